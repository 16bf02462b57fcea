// Stand-in for the app's backend (which can't be had here): the driver's cars. There is no OCR provider here: the licence "OCR" reads the uploaded PNG's own text chunks (PngText).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static server.Documents.optFile;
import static server.Documents.ownFile;
import static server.StubServer.blank;
import static server.StubServer.obj;

/**
 * The driver's cars (CarManageActivity, AddCarActivity, CarPresenter): the list, the detail,
 * filling in (carFill, both the 20- and the 29-field form), submitting for review, re-certifying,
 * the default car, deleting, the storage set-up, the licence OCR and the road-permit register.
 * Review states: see {@link Car}. The review is the platform's (another party): tests decide it
 * with {@link StubServer#approveCar} / {@link StubServer#rejectCar}. The first approved car
 * becomes the driver's default car; the default car's plate is {@link State.User#carNum}.
 * <p>
 * Car ids: the app sends the driver–car record's id (item_id) in some fields and the vehicle's id
 * (car_item_id) in others, and the presenters put USERID and the car id in either order, so every
 * service finds the car by whichever sent value names one of the driver's cars.
 * <p>
 * <b>No OCR provider here.</b> A licence picture's "printed text" is the keyword → text pairs of its
 * PNG text chunks ({@link PngText}), keys as DrivingLicenseOcrModel names them: main page
 * {@code car_num}, {@code owner}, {@code vehicle_type}, {@code vin}, {@code use_character},
 * {@code issue_date}, {@code register_date} (yyyyMMdd), {@code brand}, {@code addr},
 * {@code engine_num}; back page {@code file_no}, {@code gross_mass}, {@code unladen_mass},
 * {@code approved_load}, {@code traction_mass}, {@code people_num}, {@code car_size},
 * {@code overall_dimension}, {@code energy_type}, {@code inspection_record}, and {@code end_date}
 * (the inspection validity, yyyyMMdd, which carFill stores as the car's end_time). The app sends
 * type 1 (main page) for the car's and the trailer's licence front; type 2 reads a back page.
 */
final class CarServices {
    private CarServices() {
    }

    static final String[] OCR_FIELDS = {"car_num", "owner", "vehicle_type", "vin", "use_character", "issue_date",
            "register_date", "brand", "addr", "engine_num", "file_no", "gross_mass", "unladen_mass", "approved_load",
            "traction_mass", "people_num", "car_size", "overall_dimension", "energy_type", "inspection_record"};
    static final int OCR_FACE = 1;
    static final int OCR_BACK = 2;

    static void register(StubServer s) {
        String p = "Common.Car.Car.";
        s.service(p + "getUserCarList", CarServices::list);
        s.service(p + "getCarInfo", CarServices::detail);
        s.service(p + "carInit", CarServices::init);
        s.service(p + "checkOCR", CarServices::ocr);
        s.service(p + "carFill", CarServices::fill);
        s.service(p + "carInfoToCheck", CarServices::toCheck);
        s.service(p + "carSelfEdit", CarServices::selfEdit);
        s.service(p + "setUseCar", CarServices::setDefault);
        s.service(p + "userCarDelete", CarServices::delete);
        s.service("Common.Track.Track.getRoad", CarServices::road);
    }

    // ---- lookups -----------------------------------------------------------------------

    static String plate(String s) {
        return blank(s).toUpperCase(Locale.ROOT);
    }

    static boolean isPlate(String s) {
        return Car.PLATE.matcher(s).matches();
    }

    /**
     * The driver's car that one of the sent fields names (by item_id or car_item_id); a refusal
     * when none does. Any other of those fields sent must name the same car or be the driver's
     * account id.
     */
    private static Car own(Call c, String... fields) {
        Car found = null;
        for (String f : fields) {
            String v = blank(c.get(f));
            for (Car car : c.state.carsOf(c.user)) {
                if (found == null && !v.isEmpty() && (v.equals(car.itemId) || v.equals(car.carItemId))) found = car;
            }
        }
        if (found == null) throw new Refusal("车辆不存在");
        for (String f : fields) {
            String v = blank(c.get(f));
            if (!v.isEmpty() && !v.equals(found.itemId) && !v.equals(found.carItemId) && !v.equals(c.user.accountId)) {
                throw new Refusal("用户信息不匹配");
            }
        }
        return found;
    }

    /** The driver's car with that plate, or null. */
    static Car byPlate(State state, State.User u, String carNum) {
        for (Car car : state.carsOf(u)) if (car.carNum.equalsIgnoreCase(blank(carNum))) return car;
        return null;
    }

    /** The driver's default car, or null. */
    static Car defaultCar(State state, State.User u) {
        for (Car car : state.carsOf(u)) if (car.inUse) return car;
        return null;
    }

    /** The car the verification centre shows: the default car, else the one added last; null when none. */
    static Car shownCar(State state, State.User u) {
        Car d = defaultCar(state, u);
        if (d != null) return d;
        List<Car> cars = state.carsOf(u);
        return cars.isEmpty() ? null : cars.get(cars.size() - 1);
    }

    /** Keeps the account's default plate (the take-order fallback) in step with the cars. */
    static void sync(State state, State.User u) {
        Car d = defaultCar(state, u);
        u.carNum = d == null ? "" : d.carNum;
    }

    /** userDriverInfoState's car section: the shown car's status (-1 none, 2 verified, else its state) and plate. */
    static Map<String, Object> section(State state, State.User u) {
        Car car = shownCar(state, u);
        if (car == null) return obj("state", false, "msg", "未认证", "status", -1, "carNum", "");
        boolean ok = car.verified();
        return obj("state", ok, "msg", ok ? "已认证" : car.stateText(), "status", car.status(), "carNum", car.carNum);
    }

    private static Map<String, String> printed(State state, String itemId) {
        ObjectStore.StoredFile f = state.storage.file(itemId);
        return f == null ? Map.of() : PngText.read(f.bytes);
    }

    /** data.json's roadLicenses entry for the plate, or null. */
    static JsonObject roadLicence(State state, String carNum) {
        for (JsonElement e : state.list("roadLicenses")) {
            JsonObject o = e.getAsJsonObject();
            if (carNum.equalsIgnoreCase(str(o, "carNum"))) return o;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String vehicleId(State state, String carNum) {
        return state.vehicleIds.computeIfAbsent(carNum, k -> state.newItemId());
    }

    // ---- reading -----------------------------------------------------------------------

    /** page, pageSize → BaseListModel&lt;DriverCarModel&gt; {list, totalPage}: the default car first, then newest first. */
    static Object list(Call c) {
        List<Car> cars = new ArrayList<>(c.state.carsOf(c.user));
        cars.sort(Comparator.comparing((Car x) -> !x.inUse).thenComparing((Car x) -> -x.id));
        int page = Math.max(1, c.getInt("page", 1));
        int size = Math.max(1, c.getInt("pageSize", 10));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(cars.size(), page * size); i++) {
            out.add(cars.get(i).model(c.state.storage, c.baseUrl, false));
        }
        return obj("list", out, "totalPage", (cars.size() + size - 1) / size);
    }

    /** user_item_id, carItemId (either order) → DriverCarModelDetail. */
    static Object detail(Call c) {
        return own(c, "carItemId", "user_item_id").model(c.state.storage, c.baseUrl, true);
    }

    /** → OssInfoModel: the driver's storage credentials (the same as the identity screen's), spaces empty. */
    static Object init(Call c) {
        Map<String, Object> m = c.state.storage.credentials(c.user.accountId, c.baseUrl);
        m.put("spaces", new ArrayList<String>());
        return m;
    }

    /**
     * item_id (a licence picture of the driver), type (1 main page, 2 back page) →
     * DrivingLicenseOcrModel: every licence field the picture's text carries ("" otherwise),
     * success true. Not recognised (main page: no valid plate; back page: no valid plate or no
     * file number; a date not yyyyMMdd) → refused "行驶证识别失败…", which the car screen toasts.
     */
    static Object ocr(Call c) {
        ObjectStore.StoredFile f = ownFile(c, c.need("item_id", "请上传行驶证照片"));
        int type = c.getInt("type", OCR_FACE);
        if (type != OCR_FACE && type != OCR_BACK) throw new Refusal("参数type不正确");
        Map<String, String> t = PngText.read(f.bytes);
        String carNum = plate(t.get("car_num"));
        boolean ok = isPlate(carNum) && (type == OCR_FACE || !blank(t.get("file_no")).isEmpty());
        for (String d : new String[]{"issue_date", "register_date"}) {
            String v = blank(t.get(d));
            if (!v.isEmpty() && Identity.parseDate(v) == null) ok = false;
        }
        if (!ok) throw new Refusal(type == OCR_FACE ? "行驶证主页识别失败，请重新上传清晰照片" : "行驶证副页识别失败，请重新上传清晰照片");
        Map<String, Object> m = obj("success", true, "request_id", UUID.randomUUID().toString().replace("-", ""));
        for (String k : OCR_FIELDS) m.put(k, blank(t.get(k)));
        m.put("car_num", carNum);
        m.put("approved_passenger_capacity", blank(t.get("people_num")));
        m.put("appproved_passenger_capacity", blank(t.get("people_num")));
        return m;
    }

    /**
     * car_num, status → GetRoadLicenseModel {roadTransport: the permit number, vdtTm: its end
     * date} from the road-permit register (data.json {@code roadLicenses}: other parties' data);
     * refused when the register has no permit for the plate.
     */
    static Object road(Call c) {
        String carNum = plate(c.need("car_num", "请先上传行驶证"));
        if (!isPlate(carNum)) throw new Refusal("车牌号格式不正确");
        JsonObject r = roadLicence(c.state, carNum);
        if (r == null) throw new Refusal("未查询到该车辆的道路运输证信息");
        return obj("roadTransport", str(r, "roadNum"), "vdtTm", str(r, "endDate"));
    }

    // ---- filling in ----------------------------------------------------------------------

    /**
     * carFill, both forms: car_num and the licence text fields, vehicle_license,
     * vehicle_back_license (item ids); the long form also road_transport_permit(_new), road_num,
     * road_end_date, trailer_license, trailer_back_license, trailer (JSON {trailerDriver,
     * trailerRoad}), trailer_road_transport_permit(_new) → AddCarModel {car_itemId,
     * caruser_itemId}. The plate names the car: a plate already on the driver's list updates that
     * car (refused under review or once approved: re-certify first), else a new car ({@link
     * Car#DRAFT}, at most {@link Car#MAX_PER_DRIVER}). A field left out or a blank picture id keeps
     * what is stored. Refused: a bad plate or trailer plate, a plate that differs from the one on
     * the licence picture, a picture that is not the driver's, no licence main or back page. The
     * road number is checked against the register (which also gives its dates) when it knows the plate.
     */
    static Object fill(Call c) {
        State.User u = c.user;
        String carNum = plate(c.need("car_num", "请输入车牌号"));
        if (!isPlate(carNum) || carNum.endsWith("挂")) throw new Refusal("车牌号格式不正确");
        Car car = byPlate(c.state, u, carNum);
        if (car != null && Car.REVIEWING.equals(car.state)) throw new Refusal("车辆审核中，请勿重复提交");
        if (car != null && Car.APPROVED.equals(car.state)) throw new Refusal("车辆已认证，如需更新证件请先重新认证");
        if (car == null && c.state.carsOf(u).size() >= Car.MAX_PER_DRIVER) throw new Refusal("司机最多可以添加三辆车");

        String front = optFile(c, "vehicle_license");
        String back = optFile(c, "vehicle_back_license");
        String permit = optFile(c, "road_transport_permit");
        String permitNew = optFile(c, "road_transport_permit_new");
        String trailerFront = optFile(c, "trailer_license");
        String trailerBack = optFile(c, "trailer_back_license");
        String trailerPermit = optFile(c, "trailer_road_transport_permit");
        String trailerPermitNew = optFile(c, "trailer_road_transport_permit_new");
        String licenceFront = front != null ? front : car == null ? "" : car.vehicleLicense;
        String licenceBack = back != null ? back : car == null ? "" : car.vehicleBackLicense;
        if (licenceFront.isEmpty()) throw new Refusal("请上传行驶证主页照片");
        if (licenceBack.isEmpty()) throw new Refusal("请上传行驶证副页照片");
        String readPlate = plate(printed(c.state, licenceFront).get("car_num"));
        if (isPlate(readPlate) && !readPlate.equals(carNum)) throw new Refusal("车牌号与行驶证不一致，请核对");
        JsonObject trailer = trailerForm(c);
        List<Map<String, String>> trailerParts = trailer == null ? null
                : trailerParts(c, trailer, trailerFront != null ? trailerFront : car == null ? "" : car.trailerLicense);

        String roadNum = blank(c.get("road_num"));
        JsonObject register = roadLicence(c.state, carNum);
        if (!roadNum.isEmpty() && register != null && !roadNum.equalsIgnoreCase(str(register, "roadNum"))) {
            throw new Refusal("道路运输证号与登记信息不一致");
        }

        boolean added = car == null;
        if (added) {
            car = new Car();
            car.id = c.state.nextCarId++;
            car.itemId = c.state.newItemId();
            car.carItemId = vehicleId(c.state, carNum);
            car.accountId = u.accountId;
            car.carNum = carNum;
            car.createdAt = State.now();
        }
        for (String f : Car.LICENCE_FIELDS) if (c.get(f) != null) car.licence.put(f, blank(c.get(f)));
        car.vehicleLicense = licenceFront;
        car.vehicleBackLicense = licenceBack;
        if (permit != null) car.roadTransportPermit = permit;
        if (permitNew != null) car.roadTransportPermitNew = permitNew;
        if (trailerFront != null) car.trailerLicense = trailerFront;
        if (trailerBack != null) car.trailerBackLicense = trailerBack;
        if (trailerPermit != null) car.trailerRoadTransportPermit = trailerPermit;
        if (trailerPermitNew != null) car.trailerRoadTransportPermitNew = trailerPermitNew;
        car.plateMatchesLicence = readPlate.equals(carNum);
        String end = blank(printed(c.state, licenceBack).get("end_date"));
        if (Identity.parseDate(end) == null) end = blank(printed(c.state, licenceFront).get("end_date"));
        car.endTime = Identity.parseDate(end) == null ? "" : end;

        boolean hasPermit = !car.roadTransportPermit.isEmpty() || !car.roadTransportPermitNew.isEmpty();
        if (roadNum.isEmpty() && register != null && hasPermit) roadNum = str(register, "roadNum");
        if (!roadNum.isEmpty()) {
            car.roadNum = roadNum;
            if (car.roadItemId.isEmpty()) car.roadItemId = c.state.newItemId();
            if (register != null) {
                car.roadStartDate = str(register, "startDate");
                car.roadEndDate = str(register, "endDate");
                car.roadOffice = str(register, "office");
            } else {
                String sentEnd = blank(c.get("road_end_date"));
                if (Identity.parseDate(sentEnd) != null) car.roadEndDate = sentEnd;
            }
        }
        if (trailerParts != null) {
            car.trailerDriver.putAll(trailerParts.get(0));
            car.trailerRoad.putAll(trailerParts.get(1));
        }
        car.updatedAt = State.now();
        if (added) c.state.carsOf(u).add(car);
        return obj("car_itemId", car.carItemId, "caruser_itemId", car.itemId);
    }

    /** The long form's trailer JSON, or null when it was not sent; a refusal when it is not a JSON object. */
    private static JsonObject trailerForm(Call c) {
        String t = blank(c.get("trailer"));
        if (t.isEmpty()) return null;
        try {
            JsonElement e = new JsonParser().parse(t);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException | IllegalStateException bad) {
            // falls through to the refusal
        }
        throw new Refusal("挂车信息格式不正确");
    }

    /**
     * The trailer's licence and road-permit parts (in that order) from the trailer JSON, checked
     * before anything is stored: its plate (trailerDriver.car_num, which must be a trailer plate)
     * decides whether there is one; without it both parts come back empty (the add form fills the
     * trailer's licence fields from the main car's OCR even when there is no trailer). A trailer
     * needs its licence main page ({@code trailerLicence}); its road number is checked against the
     * register, which also gives the end date, when the register knows the trailer.
     */
    private static List<Map<String, String>> trailerParts(Call c, JsonObject trailer, String trailerLicence) {
        JsonObject driver = trailer.has("trailerDriver") && trailer.get("trailerDriver").isJsonObject()
                ? trailer.getAsJsonObject("trailerDriver") : new JsonObject();
        JsonObject road = trailer.has("trailerRoad") && trailer.get("trailerRoad").isJsonObject()
                ? trailer.getAsJsonObject("trailerRoad") : new JsonObject();
        Map<String, String> d = new LinkedHashMap<>(), r = new LinkedHashMap<>();
        String trailerNum = plate(str(driver, "car_num"));
        for (String f : Car.TRAILER_DRIVER_FIELDS) d.put(f, trailerNum.isEmpty() ? "" : str(driver, f));
        for (String f : Car.TRAILER_ROAD_FIELDS) r.put(f, trailerNum.isEmpty() ? "" : str(road, f));
        if (!trailerNum.isEmpty()) {
            if (!isPlate(trailerNum) || !trailerNum.endsWith("挂")) throw new Refusal("挂车车牌号格式不正确");
            if (trailerLicence.isEmpty()) throw new Refusal("请上传挂车行驶证主页照片");
            if (!r.get("road_transport_permit").isEmpty()) ownFile(c, r.get("road_transport_permit"));
            d.put("car_num", trailerNum);
            r.put("car_num", trailerNum);
            JsonObject register = roadLicence(c.state, trailerNum);
            if (register != null) {
                String sent = r.get("road_num");
                if (!sent.isEmpty() && !sent.equalsIgnoreCase(str(register, "roadNum"))) throw new Refusal("挂车道路运输证号与登记信息不一致");
                r.put("road_num", str(register, "roadNum"));
                r.put("road_end_date", str(register, "endDate"));
            } else if (Identity.parseDate(r.get("road_end_date")) == null) {
                r.put("road_end_date", "");
            }
        }
        return List.of(d, r);
    }

    // ---- review, re-certifying, default, delete ---------------------------------------------

    /**
     * car_item_id (the app sends the driver–car record's id here) → {car_item_id, item_id, state}:
     * the car goes to review ({@link Car#REVIEWING}, "待审核"). The result is not null: the app
     * ignores a null one. Needs the licence main and back pages, and for a goods vehicle over 4.5 t,
     * a tractor or a car with a trailer the road permit picture and number; an expired licence or
     * permit is refused.
     */
    static Object toCheck(Call c) {
        Car car = own(c, "car_item_id");
        if (Car.REVIEWING.equals(car.state)) throw new Refusal("车辆审核中，请勿重复提交");
        if (Car.APPROVED.equals(car.state)) throw new Refusal("车辆已认证");
        if (car.vehicleLicense.isEmpty()) throw new Refusal("请上传行驶证主页照片");
        if (car.vehicleBackLicense.isEmpty()) throw new Refusal("请上传行驶证副页照片");
        if (car.needsRoadPermit()) {
            if (car.roadTransportPermit.isEmpty() && car.roadTransportPermitNew.isEmpty()) throw new Refusal("请上传道路运输证照片");
            if (car.roadNum.isEmpty()) throw new Refusal("请填写道路运输证号");
        }
        Integer days = Identity.daysFromToday(car.endTime);
        if (days != null && days < 0) throw new Refusal("行驶证已过期，请上传有效证件");
        days = Identity.daysFromToday(car.roadEndDate);
        if (days != null && days < 0) throw new Refusal("道路运输证已过期，请上传有效证件");
        car.state = Car.REVIEWING;
        car.remark = "";
        car.uploadDate = State.now();
        car.updatedAt = car.uploadDate;
        c.state.messages.write(c.user.accountId, "车辆认证已提交", "您的车辆" + car.carNum + "认证资料已提交，平台将尽快审核，请耐心等待。");
        return obj("car_item_id", car.carItemId, "item_id", car.itemId, "state", car.state);
    }

    /**
     * user_id, car_item_id → null: an approved car opens again for re-certifying ({@link
     * Car#RECERTIFYING}, selfEdit 1); it stays verified until the new documents are submitted.
     * Already open: nothing changes. Refused under review or when never approved.
     */
    static Object selfEdit(Call c) {
        Car car = own(c, "car_item_id", "user_id");
        if (Car.RECERTIFYING.equals(car.state)) return null;
        if (Car.REVIEWING.equals(car.state)) throw new Refusal("车辆审核中，暂不能重新认证");
        if (!Car.APPROVED.equals(car.state)) throw new Refusal("车辆尚未认证，请直接提交认证资料");
        car.state = Car.RECERTIFYING;
        car.selfEdit = Identity.SELF_EDIT_OPEN;
        car.updatedAt = State.now();
        return null;
    }

    /** user_item_id, carItemId (either order) → null: the car becomes the default; it must be verified. */
    static Object setDefault(Call c) {
        Car car = own(c, "carItemId", "user_item_id");
        if (!car.verified()) throw new Refusal("车辆未通过认证，不能设为默认车辆");
        for (Car other : c.state.carsOf(c.user)) other.inUse = other == car;
        sync(c.state, c.user);
        return null;
    }

    /** car_user_item_id → null: the car leaves the driver's list. Refused for the default car and a car on an unfinished order. */
    static Object delete(Call c) {
        Car car = own(c, "car_user_item_id");
        if (car.inUse) throw new Refusal("默认车辆不能删除");
        for (OrderBook.Order o : c.state.orders.ofDriver(c.user.accountId)) {
            if (o.unfinished() && car.carNum.equalsIgnoreCase(blank(o.carNum))) throw new Refusal("该车辆有未完成的运单，不能删除");
        }
        c.state.carsOf(c.user).remove(car);
        sync(c.state, c.user);
        return null;
    }

    // ---- the platform's review (tests) ----------------------------------------------------------

    private static Car underReview(State state, State.User u, String carNum) {
        Car car = byPlate(state, u, carNum);
        if (car == null) throw new IllegalArgumentException(u.phone + " has no car " + carNum);
        if (!Car.REVIEWING.equals(car.state)) throw new IllegalStateException("car " + carNum + " of " + u.phone + " is not under review (state " + car.state + ")");
        return car;
    }

    /** Approves the car under review; the driver's first approved car becomes the default. */
    static void approve(State state, State.User u, String carNum) {
        Car car = underReview(state, u, carNum);
        car.state = Car.APPROVED;
        car.selfEdit = Identity.SELF_EDIT_ALLOWED;
        car.remark = "";
        car.updatedAt = State.now();
        if (defaultCar(state, u) == null) car.inUse = true;
        sync(state, u);
        state.messages.write(u.accountId, "车辆认证通过", "恭喜，您的车辆" + car.carNum + "已通过审核。");
    }

    /** Refuses the car under review with a reason, which the car screens show. */
    static void reject(State state, State.User u, String carNum, String reason) {
        Car car = underReview(state, u, carNum);
        car.state = Car.REJECTED;
        car.remark = reason == null ? "" : reason.trim();
        car.updatedAt = State.now();
        state.messages.write(u.accountId, "车辆认证未通过", "您的车辆" + car.carNum + "未通过审核，原因：" + car.remark + "。请修改后重新提交。");
    }
}
