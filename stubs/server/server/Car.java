// Stand-in for the app's backend (which can't be had here): one car of a driver — its licence, road permit, trailer and review state.
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import static server.StubServer.obj;

/**
 * One car on a driver's list (a driver keeps up to {@link #MAX_PER_DRIVER}). {@link #itemId} is
 * the driver–car record (AddCarModel.caruser_itemId, the list's item_id), {@link #carItemId} the
 * vehicle (the same for one plate on every driver's list). The review states are strings, as
 * AddCarActivity.showCarDetail compares them:
 * <ul>
 * <li>{@link #DRAFT} "5": filled in (carFill), not submitted. Licence re-uploadable, plate editable, submit offered.</li>
 * <li>{@link #REVIEWING} "1": submitted (carInfoToCheck), under review ("待审核"). Read-only.</li>
 * <li>{@link #APPROVED} "2": approved. Read-only; set-default/delete offered when use_car is "1" (not the car in use);
 *     with selfEdit 2 the expiry warnings and the re-certify link show.</li>
 * <li>{@link #REJECTED} "3": refused; check_msg (the reason) shown, documents editable, submit offered.</li>
 * <li>{@link #RECERTIFYING} "4": approved and re-opened (carSelfEdit); the approval stands until the new submission.</li>
 * </ul>
 * use_car: {@link #IN_USE} "2" for the driver's default car, {@link #NOT_IN_USE} "1" otherwise
 * (CarManageAdapter shows its badge for any non-empty value but "1"). Dates are yyyyMMdd.
 */
public class Car {
    public static final String REVIEWING = "1";
    public static final String APPROVED = "2";
    public static final String REJECTED = "3";
    public static final String RECERTIFYING = "4";
    public static final String DRAFT = "5";

    public static final String NOT_IN_USE = "1";
    public static final String IN_USE = "2";

    public static final int MAX_PER_DRIVER = 3;

    /** A plate: province, city letter, then 5 (6 for new-energy) letters/digits, or 4 and 挂 for a trailer. */
    static final Pattern PLATE = Pattern.compile(
            "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-HJ-NP-Z](?:[A-HJ-NP-Z0-9]{4}挂|[A-HJ-NP-Z0-9]{5,6})");

    /** Text fields of the licence as the car form sends them (form field = model key). */
    static final String[] LICENCE_FIELDS = {"owner", "use_character", "vehicle_type", "vin", "issue_date", "register_date",
            "gross_mass", "unladen_mass", "approved_load", "traction_mass", "energy_type", "brand", "axle_num", "addr",
            "people_num", "car_size", "file_no"};
    /** The keys of the trailer's licence part (DriverCarModelDetail.TrailerBean.TrailerDriver). */
    static final String[] TRAILER_DRIVER_FIELDS = {"addr", "approved_load", "axle_num", "brand", "car_num", "car_size",
            "energy_type", "gross_mass", "issue_date", "owner", "people_num", "register_date", "traction_mass",
            "unladen_mass", "use_character", "vehicle_type", "vin"};
    /** The keys of the trailer's road-permit part (TrailerRoad). */
    static final String[] TRAILER_ROAD_FIELDS = {"car_num", "road_end_date", "road_num", "road_transport_permit"};

    public int id;
    public String itemId, carItemId, accountId;
    public String carNum;
    public String state = DRAFT;
    /** The refusal reason (state {@link #REJECTED}); "" otherwise. */
    public String remark = "";
    public int selfEdit = Identity.SELF_EDIT_NONE;
    public boolean inUse;
    /** Whether the plate typed in matches the plate read from the licence picture. */
    public boolean plateMatchesLicence;

    /** Licence text fields by form name ({@link #LICENCE_FIELDS}). */
    public final Map<String, String> licence = new LinkedHashMap<>();
    /** The licence's inspection validity (read from the licence pictures), yyyyMMdd or "". */
    public String endTime = "";

    /** File item ids ("" when none). */
    public String vehicleLicense = "", vehicleBackLicense = "";
    public String roadTransportPermit = "", roadTransportPermitNew = "";
    public String trailerLicense = "", trailerBackLicense = "";
    public String trailerRoadTransportPermit = "", trailerRoadTransportPermitNew = "";

    public String roadItemId = "", roadNum = "", roadStartDate = "", roadEndDate = "", roadOffice = "";
    public final Map<String, String> trailerDriver = new LinkedHashMap<>();
    public final Map<String, String> trailerRoad = new LinkedHashMap<>();

    public String createdAt, updatedAt, uploadDate = "";

    Car() {
        for (String f : LICENCE_FIELDS) licence.put(f, "");
        for (String f : TRAILER_DRIVER_FIELDS) trailerDriver.put(f, "");
        for (String f : TRAILER_ROAD_FIELDS) trailerRoad.put(f, "");
    }

    /** Whether the car counts as verified: approved, or approved and re-opened by the driver. */
    public boolean verified() {
        return APPROVED.equals(state) || RECERTIFYING.equals(state);
    }

    /** Whether the driver may change the documents (carFill). */
    public boolean editable() {
        return DRAFT.equals(state) || REJECTED.equals(state) || RECERTIFYING.equals(state);
    }

    /** The verification centre's status code: 2 verified, else the state ("1" under review …). */
    public int status() {
        return verified() ? AccountServices.VERIFIED : Integer.parseInt(state);
    }

    /** The state in words (the car list's line, the verification centre's badge). */
    public String stateText() {
        switch (state) {
            case APPROVED:
                return "已认证";
            case RECERTIFYING:
                return "重新认证中";
            case REVIEWING:
                return "待审核";
            case REJECTED:
                return remark.isEmpty() ? "审核未通过" : "审核未通过：" + remark;
            default:
                return "资料未提交";
        }
    }

    /** Gross mass in kg from the licence text ("18000kg", "18吨", "18t"), or -1 when unreadable. */
    public double grossMassKg() {
        String s = licence.getOrDefault("gross_mass", "").trim().toLowerCase();
        java.util.regex.Matcher m = Pattern.compile("(\\d+(?:\\.\\d+)?)").matcher(s);
        if (!m.find()) return -1;
        double v = Double.parseDouble(m.group(1));
        return s.contains("吨") || s.endsWith("t") ? v * 1000 : v;
    }

    /**
     * Whether the car needs a road transport permit: a goods vehicle over 4.5 t gross mass, a
     * tractor (it has a traction mass) or one pulling a trailer.
     */
    public boolean needsRoadPermit() {
        return grossMassKg() > 4500 || !licence.getOrDefault("traction_mass", "").trim().isEmpty()
                || !trailerDriver.getOrDefault("car_num", "").isEmpty();
    }

    /** Plate colour: green for a new-energy plate (8 characters), yellow for a heavy vehicle or trailer, else blue. */
    public String numColor() {
        if (carNum.length() == 8) return "渐变绿";
        return carNum.endsWith("挂") || grossMassKg() > 4500 ? "黄色" : "蓝色";
    }

    /**
     * The car as the list (DriverCarModel) or the detail (DriverCarModelDetail, {@code detail}) has
     * it: every text field a string ("" when unknown: the detail screen trims and compares some of
     * them), the pictures as item ids with their URLs on {@code baseUrl}.
     */
    public Map<String, Object> model(ObjectStore store, String baseUrl, boolean detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(id));
        m.put("item_id", itemId);
        m.put("car_item_id", carItemId);
        m.put("user_item_id", accountId);
        m.put("car_num", carNum);
        m.putAll(licence);
        m.put("num_color", numColor());
        m.put("state", state);
        m.put("check_state", state);
        m.put("check_msg", stateText());
        m.put("car_state", "0");
        m.put("data_consistency", plateMatchesLicence ? "1" : "0");
        m.put("use_car", inUse ? IN_USE : NOT_IN_USE);
        m.put("selfEdit", selfEdit);
        m.put("end_time", endTime);
        m.put("carExpire", Identity.expire(endTime));
        m.put("vehicle_license", vehicleLicense);
        m.put("vehicle_license_url", store.fileUrl(vehicleLicense, baseUrl));
        m.put("vehicle_back_license", vehicleBackLicense);
        m.put("vehicle_back_url", store.fileUrl(vehicleBackLicense, baseUrl));
        m.put("vehicle_license_office", "");
        m.put("road_item_id", roadItemId);
        m.put("road_num", roadNum);
        m.put("road_start_date", roadStartDate);
        m.put("road_end_date", roadEndDate);
        m.put("roadExpire", Identity.expire(roadEndDate));
        m.put("road_transport_permit", roadTransportPermit);
        m.put("road_transport_permit_url", store.fileUrl(roadTransportPermit, baseUrl));
        m.put("road_transport_permit_new", roadTransportPermitNew);
        m.put("road_transport_permit_new_url", store.fileUrl(roadTransportPermitNew, baseUrl));
        m.put("trailer_license", trailerLicense);
        m.put("trailer_license_url", store.fileUrl(trailerLicense, baseUrl));
        m.put("trailer_back_license", trailerBackLicense);
        m.put("trailer_back_license_url", store.fileUrl(trailerBackLicense, baseUrl));
        m.put("upload_date", uploadDate);
        m.put("upload_info", "");
        m.put("created_at", createdAt);
        m.put("updated_at", updatedAt);
        if (detail) {
            m.put("trailer_road_transport_permit", trailerRoadTransportPermit);
            m.put("trailer_road_transport_permit_url", store.fileUrl(trailerRoadTransportPermit, baseUrl));
            m.put("trailer_road_transport_permit_new", trailerRoadTransportPermitNew);
            m.put("trailer_road_transport_permit_new_url", store.fileUrl(trailerRoadTransportPermitNew, baseUrl));
            m.put("trailer", obj("trailerDriver", new LinkedHashMap<>(trailerDriver), "trailerRoad", new LinkedHashMap<>(trailerRoad)));
        }
        return m;
    }
}
