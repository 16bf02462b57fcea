// Stand-in for the app's backend (which can't be had here): orders — taking a waybill, to-dos, receipts, contract, position checks.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StubServer.blank;
import static server.StubServer.obj;

/**
 * The ORDERS domain (Common.Transport.OrderClient.*). A driver (the token's user) takes a waybill
 * (add) and gets an order in state 待装货 with a to-do "去装货" (addTodoList step 1, or a sign-in at
 * taking time: signReceipt step 3/4). Signing the loading receipt (signReceipt step 2) moves it to
 * 运输中 with the to-do "去卸货"; signing the unloading contract (contract) completes it (已完成,
 * unsettled). State codes: see {@link OrderBook}. Every order service refuses an order that is not
 * the driver's as if it did not exist.
 */
final class OrderServices {
    private OrderServices() {
    }

    /** Radius of a loading/unloading fence. */
    static final double FENCE_KM = 3.0;

    static void register(StubServer s) {
        String p = "Common.Transport.OrderClient.";
        s.service(p + "add", OrderServices::add);
        s.service(p + "addTodoList", OrderServices::addTodo);
        s.service(p + "getTodoList", OrderServices::todoList);
        s.service(p + "signReceipt", OrderServices::signReceipt);
        s.service(p + "contract", OrderServices::contract);
        s.service(p + "supplementTodoList", OrderServices::supplementTodoList);
        s.service(p + "detail", OrderServices::detail);
        s.service(p + "getOrderCount", OrderServices::orderCount);
        s.service(p + "unsettledMoney", OrderServices::unsettledMoney);
        s.service(p + "isBeidouNormal", OrderServices::beidou);
        s.service(p + "isInsideFence", OrderServices::insideFence);
        s.service(p + "gpsAdd", OrderServices::gpsAdd);
        s.service(p + "pvgFormInit", OrderServices::pvgFormInit);
        s.service(p + "pvgAdd", OrderServices::pvgAdd);
    }

    // ---- lookups -----------------------------------------------------------------------

    private static int id(Call c, String field, String whenBad) {
        String v = c.need(field, whenBad);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Refusal(whenBad);
        }
    }

    /** The driver's order named by the form field order_id. */
    static OrderBook.Order own(Call c) {
        OrderBook.Order o = c.state.orders.byId(id(c, "order_id", "运单不存在"));
        if (o == null || !o.driverId.equals(c.user.accountId)) throw new Refusal("运单不存在");
        return o;
    }

    static Waybill waybillOf(Call c, OrderBook.Order o) {
        return c.state.waybill(o.waybillId);
    }

    private static Waybill waybill(Call c) {
        Waybill w = c.state.waybill(id(c, "waybill_id", "运单不存在"));
        if (w == null) throw new Refusal("运单不存在");
        return w;
    }

    /** "天津市滨海新区 → 北京市大兴区": the waybill's loading and unloading city and district. */
    static String route(Waybill w) {
        return place(w.loadingAreaC, w.loadingAreaA, w.loadingAreaName) + " → " + place(w.unloadAreaC, w.unloadAreaA, w.unloadAreaName);
    }

    private static String place(String city, String district, String whenNone) {
        String s = blank(city) + blank(district);
        return s.isEmpty() ? blank(whenNone) : s;
    }

    private static void requireUnfinished(OrderBook.Order o) {
        if (!o.unfinished()) throw new Refusal("运单" + OrderBook.stateZh(o.state));
    }

    // ---- taking a waybill and the to-dos -----------------------------------------------------

    /**
     * waybill_id, car_num, phone, username, is_certification, then is_bd (taking an offer) or number,
     * sp_id (taking an order-pool offer) → AddOrderSuccessModel {orderId}. A blank car number, phone or
     * name falls back to the driver's own. The driver gets the message "接单成功" with the route.
     */
    static Object add(Call c) {
        Waybill w = waybill(c);
        State.User u = c.user;
        if (c.state.orders.unfinishedOf(u.accountId) != null) throw new Refusal("您有未完成的运单");
        OrderBook.Order o = c.state.orders.create(u, w);
        o.carNum = blank(c.get("car_num")).isEmpty() ? u.carNum : c.get("car_num").trim();
        o.phone = blank(c.get("phone")).isEmpty() ? u.phone : c.get("phone").trim();
        o.username = blank(c.get("username")).isEmpty() ? u.name : c.get("username").trim();
        o.certification = "true".equalsIgnoreCase(blank(c.get("is_certification"))) || "1".equals(blank(c.get("is_certification")));
        o.isBd = c.get("is_bd");
        o.poolNumber = c.get("number");
        o.poolId = c.get("sp_id");
        c.state.messages.write(u.accountId, "接单成功", "您已成功接单，运单号" + o.number + "，线路：" + route(w)
                + "，货物：" + w.goods + "。请按时前往装货地点装货。");
        return obj("orderId", o.id);
    }

    /**
     * order_id, step (1 go load, 2 go unload) → null. The step must be the one the order is at; an
     * open to-do of that step is kept rather than doubled.
     */
    static Object addTodo(Call c) {
        OrderBook.Order o = own(c);
        int step = c.getInt("step", 0);
        if (step != OrderBook.STEP_LOAD && step != OrderBook.STEP_UNLOAD) throw new Refusal("待办步骤不正确");
        requireUnfinished(o);
        if (step != o.step()) throw new Refusal("运单当前为" + OrderBook.stateZh(o.state) + "，不能添加该待办");
        OrderBook.Todo open = c.state.orders.openTodo(o);
        if (open == null) c.state.orders.addTodo(o, waybillOf(c, o), step);
        return null;
    }

    /** → List&lt;TodoListItemModel&gt;: the driver's open to-dos, newest first. */
    static Object todoList(Call c) {
        return c.state.orders.openTodos(c.user.accountId);
    }

    /** Re-opens the current step's to-do of every unfinished order of the driver that has none. → null. */
    static Object supplementTodoList(Call c) {
        for (OrderBook.Order o : c.state.orders.ofDriver(c.user.accountId)) {
            if (o.unfinished() && c.state.orders.openTodo(o) == null) {
                c.state.orders.addTodo(o, waybillOf(c, o), o.step());
            }
        }
        return null;
    }

    /**
     * order_id, longitude, latitude, position, step → null. Step 2: the loading receipt is signed —
     * the "去装货" to-do closes, the order goes 运输中 and gets the "去卸货" to-do. Steps 3/4: signed in
     * when taking the order, outside/inside the loading fence — the position is kept and the "去装货"
     * to-do opens unless the order has one.
     */
    static Object signReceipt(Call c) {
        OrderBook.Order o = own(c);
        int step = c.getInt("step", 0);
        if (step != 2 && step != 3 && step != 4) throw new Refusal("签收步骤不正确");
        double[] p = Geo.fromForm(c, "longitude", "latitude");
        requireUnfinished(o);
        if (o.state != OrderBook.LOADING) throw new Refusal("运单已装货");
        OrderBook.Point at = new OrderBook.Point(p, c.get("longitude").trim(), c.get("latitude").trim(), blank(c.get("position")));
        o.signs.add(new OrderBook.Sign(step, at));
        o.updatedAt = at.at;
        Waybill w = waybillOf(c, o);
        if (step == 2) {
            c.state.orders.closeTodos(o, OrderBook.STEP_LOAD);
            o.state = OrderBook.TRANSIT;
            o.loadingSign = 1;
            o.loadedAt = at.at;
            c.state.orders.addTodo(o, w, OrderBook.STEP_UNLOAD);
        } else if (c.state.orders.openTodo(o) == null) {
            c.state.orders.addTodo(o, w, OrderBook.STEP_LOAD);
        }
        return null;
    }

    /**
     * order_id, longitude, latitude → null: the unloading contract is signed; the "去卸货" to-do closes
     * and the order is completed (已完成), its freight not settled yet; the driver gets the message "运单已完成".
     */
    static Object contract(Call c) {
        OrderBook.Order o = own(c);
        double[] p = Geo.fromForm(c, "longitude", "latitude");
        requireUnfinished(o);
        if (o.state != OrderBook.TRANSIT) throw new Refusal("请先完成装货");
        o.contractSign = new OrderBook.Point(p, c.get("longitude").trim(), c.get("latitude").trim(), "");
        c.state.orders.closeTodos(o, OrderBook.STEP_UNLOAD);
        o.state = OrderBook.COMPLETED;
        o.unloadedAt = o.contractSign.at;
        o.updatedAt = o.unloadedAt;
        Waybill w = waybillOf(c, o);
        c.state.messages.write(o.driverId, "运单已完成", "运单" + o.number + "（" + route(w)
                + "）已完成卸货，运费待结算。");
        return null;
    }

    // ---- reading orders ------------------------------------------------------------------

    /** order_id → TranslateOrderDetailModel: the waybill's terms with the order's number, state and times. */
    static Object detail(Call c) {
        OrderBook.Order o = own(c);
        Waybill w = waybillOf(c, o);
        Map<String, Object> m = obj(
                "itemId", o.itemId,
                "number", o.number,
                "serialNumber", "0000",
                "state", o.state,
                "stateZh", OrderBook.stateZh(o.state),
                // 1: the driver may still cancel (while 待装货), 2: no longer
                "cancel", o.state == OrderBook.LOADING ? 1 : 2,
                "loadingSign", o.loadingSign,
                "unloadedAt", o.unloadedAt == null ? "" : o.unloadedAt,
                "shipperName", w.shipperName,
                "goods", w.goods,
                "goodsPrice", w.goodsPrice,
                "unit", w.unit,
                "freightPrice", w.freightPrice,
                "carrierFreightPrice", blank(w.carrierFreightPrice),
                "eraseZero", w.eraseZero,
                "forensicsWay", w.forensicsWay,
                "loadingWay", w.loadingWay,
                "loadingMoney", w.loadingMoney,
                "unloadMoney", w.unloadMoney,
                "loadingAreaName", w.loadingAreaName,
                "smallLoadingAreaName", w.loadingFullAddress(),
                "loadingAreaCode", w.loadingAreaCode,
                "loadingLl", w.loadingLl,
                "loadingContact", w.loadingContact,
                "loadingContactNumber", w.loadingContactNumber,
                "unLoadAreaName", w.unloadAreaName,
                "smallUnloadAreaName", w.unloadFullAddress(),
                "unloadAreaCode", w.unloadAreaCode,
                "unloadLl", w.unloadLl,
                "unLoadContact", w.unloadContact,
                "unLoadContactNumber", w.unloadContactNumber,
                "fineRiseInfo", w.fineRiseInfo,
                "fineDeficitInfo", w.fineDeficitInfo);
        return m;
    }

    /** → StatisticsModel {applying: unfinished, canceled, completed (completed or paid), total}. */
    static Object orderCount(Call c) {
        int applying = 0, canceled = 0, completed = 0, total = 0;
        for (OrderBook.Order o : c.state.orders.ofDriver(c.user.accountId)) {
            total++;
            if (o.unfinished()) applying++;
            else if (o.state == OrderBook.CANCELED) canceled++;
            else if (o.state == OrderBook.COMPLETED || o.state == OrderBook.PAID) completed++;
        }
        return obj("applying", applying, "canceled", canceled, "completed", completed, "total", total);
    }

    /**
     * → UnsettledMoneyModel {money}: the sum, with 2 decimals, of the freight payable (as each order's
     * statement computes it) over the driver's completed orders not paid yet.
     */
    static Object unsettledMoney(Call c) {
        BigDecimal sum = BigDecimal.ZERO;
        for (OrderBook.Order o : c.state.orders.ofDriver(c.user.accountId)) {
            if (o.state != OrderBook.COMPLETED || o.paid) continue;
            // the freight payable as the order's statement computes it
            sum = sum.add(new BigDecimal(SettlementServices.bill(c.state, o).shouldPay));
        }
        return obj("money", sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    // ---- positions -------------------------------------------------------------------------

    /** order_id, longitude, latitude → null: a track point of the order, and the last position of its car. */
    static Object gpsAdd(Call c) {
        OrderBook.Order o = own(c);
        double[] p = Geo.fromForm(c, "longitude", "latitude");
        requireUnfinished(o);
        OrderBook.Point at = new OrderBook.Point(p, c.get("longitude").trim(), c.get("latitude").trim(), "");
        o.track.add(at);
        if (o.carNum != null && !o.carNum.isEmpty()) c.state.orders.carPositions.put(carKey(o.carNum), at);
        return null;
    }

    static String carKey(String carNum) {
        return carNum.trim().toUpperCase();
    }

    /**
     * car_num, waybill_id, phone, type → StatusModel. There is no satellite-positioning (Beidou)
     * provider here: the car's position is the last one its orders reported through gpsAdd. Known:
     * status true with that latitude/longitude, and insideFence = whether it lies within the
     * waybill's loading fence (type "load") or unloading fence (other types), address then the
     * fence's address. Unknown car: status false.
     */
    static Object beidou(Call c) {
        String carNum = blank(c.get("car_num"));
        OrderBook.Point at = carNum.isEmpty() ? null : c.state.orders.carPositions.get(carKey(carNum));
        if (at == null) return obj("status", false, "insideFence", false, "latitude", "", "longitude", "", "address", "");
        boolean inside = false;
        String address = "";
        String wid = blank(c.get("waybill_id"));
        Waybill w = null;
        try {
            if (!wid.isEmpty()) w = c.state.waybill(Integer.parseInt(wid));
        } catch (NumberFormatException ignored) {
            // no fence to compare with
        }
        if (w != null) {
            boolean load = isLoad(c);
            double[] fence = w.fencePoint(load);
            inside = fence != null && Geo.distanceKm(at.ll(), fence) <= FENCE_KM;
            if (inside) address = load ? w.loadingFullAddress() : w.unloadFullAddress();
        }
        return obj("status", true, "insideFence", inside, "latitude", at.latText, "longitude", at.lngText, "address", address);
    }

    private static boolean isLoad(Call c) {
        return "load".equals(blank(c.get("type")));
    }

    /**
     * waybill_id, longitude, latitude, phone, type → StatusModel {status true, insideFence: the point is
     * within {@link #FENCE_KM} (great-circle) of the waybill's loading point (type "load") or unloading
     * point (other types); latitude/longitude/address: that fence point and its address}.
     */
    static Object insideFence(Call c) {
        Waybill w = waybill(c);
        double[] p = Geo.fromForm(c, "longitude", "latitude");
        boolean load = isLoad(c);
        double[] fence = w.fencePoint(load);
        if (fence == null) throw new Refusal("运单未设置电子围栏");
        String ll = load ? w.loadingLl : w.unloadLl;
        String[] parts = ll.split(",");
        return obj("status", true,
                "insideFence", Geo.distanceKm(p, fence) <= FENCE_KM,
                "latitude", parts[1].trim(),
                "longitude", parts[0].trim(),
                "address", load ? w.loadingFullAddress() : w.unloadFullAddress());
    }

    // ---- receipt photos ---------------------------------------------------------------------

    /**
     * order_id, pvg_field, pvg_value, and (receipt upload) amount_value, pound_value → null: stores the
     * values for that field of the order ("loading_pvg" for the loading receipt, "unload_pvg" for the
     * unloading one; pvg_value the person-car-goods photo, pound_value the receipt photo, amount_value
     * the quantity).
     */
    static Object pvgAdd(Call c) {
        OrderBook.Order o = own(c);
        String field = c.need("pvg_field", "缺少照片类型");
        String pvg = c.need("pvg_value", "请上传照片");
        String amount = blank(c.get("amount_value"));
        if (!amount.isEmpty()) {
            try {
                if (new BigDecimal(amount).signum() <= 0) throw new Refusal("数量必须大于0");
            } catch (NumberFormatException e) {
                throw new Refusal("数量格式不正确");
            }
        }
        requireUnfinished(o);
        OrderBook.Photos ph = o.photos.computeIfAbsent(field, k -> new OrderBook.Photos());
        ph.pvgValue = pvg;
        if (c.get("pound_value") != null) ph.poundValue = blank(c.get("pound_value"));
        if (!amount.isEmpty()) ph.amountValue = amount;
        ph.updatedAt = State.now();
        o.updatedAt = ph.updatedAt;
        return null;
    }

    /**
     * order_id, pvg_field → LoadUnloadOrderInitModel {init, oss, spaces}: the order's goods terms and
     * the photo values stored so far (loading_pvg → loadingPvg/loadingPound/loadingWeight, unload_pvg →
     * unload*; the pound photos as the addresses their pictures are served at, "" when none is stored).
     * The storage credentials (oss, spaces) are empty: uploads are not served yet.
     */
    static Object pvgFormInit(Call c) {
        OrderBook.Order o = own(c);
        Waybill w = waybillOf(c, o);
        OrderBook.Photos load = o.photos.get("loading_pvg");
        OrderBook.Photos unload = o.photos.get("unload_pvg");
        Map<String, Object> init = obj(
                "createdAt", o.createdAt,
                "freight_price", w.freightPrice,
                "goods", w.goods,
                "goods_price", w.goodsPrice,
                "itemId", o.itemId,
                "license_plate", o.carNum,
                "loadingPound", load == null ? "" : c.state.storage.fileUrl(load.poundValue, c.baseUrl),
                "loadingPvg", load == null ? "" : blank(load.pvgValue),
                "loadingWeight", load == null ? "" : blank(load.amountValue),
                "operator", o.username,
                "poundAmount", w.poundAmount,
                "shipper", w.shipperName,
                "shipperItemId", w.shipperItemId,
                "state", o.state,
                "unit", w.unitCode,
                "unitZh", w.unit,
                "unloadPound", unload == null ? "" : c.state.storage.fileUrl(unload.poundValue, c.baseUrl),
                "unloadPvg", unload == null ? "" : blank(unload.pvgValue),
                "unloadWeight", unload == null ? "" : blank(unload.amountValue));
        Map<String, Object> oss = obj("AccessKeyId", "", "AccessKeySecret", "", "bucket", "", "callbackBody", "",
                "callbackBodyType", "", "callbackUrl", "", "endpoint", "", "Expiration", "", "SecurityToken", "");
        List<String> spaces = new ArrayList<>();
        return obj("init", init, "oss", oss, "spaces", spaces);
    }
}
