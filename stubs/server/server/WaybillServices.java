// Stand-in for the app's backend (which can't be had here): the transport offers (shippers' waybills) and the order pool offered to drivers.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.StubServer.blank;
import static server.StubServer.obj;

/**
 * The offers a driver browses and takes (Common.Transport.WaybillClient.get / detail) and the order pool
 * (WAZApi.pool). Waybills and pool entries are platform data that shippers and the platform create:
 * data.json's {@code shippers[].waybills} and {@code pool}. Taking an offer or a pooled order is
 * OrderClient.add ({@link OrderServices#add}): it creates the order; this file only reads.
 * <p>
 * A pool entry is {@code {id, number, waybillId, startYmd, endYmd}} plus, optionally, {@code phone} (the
 * driver it is offered to; without it every driver gets it) and {@code carNum} (the car it is meant for;
 * without it the driver's default car).
 */
final class WaybillServices {
    private WaybillServices() {
    }

    /** The service the app's pool call (WaitTranslateActivity) names. */
    static final String POOL = "Common.Transport.OrderClient.pool";
    /** Waybill state "1": open for taking. */
    static final String OPEN = "1";

    static void register(StubServer s) {
        String p = "Common.Transport.WaybillClient.";
        // offers can be browsed before logging in (the offer list asks for the driver's state only when logged in)
        s.openService(p + "get", WaybillServices::list);
        s.openService(p + "detail", WaybillServices::detail);
        s.service(POOL, WaybillServices::pool);
    }

    // ---- the offer list ------------------------------------------------------------------

    /**
     * The prefix of district codes an area code stands for: a province code (xx0000) its 2 digits, a
     * city code (xxxx00) its 4, a district code all 6; "" for no code. Refused when it is not 6 digits.
     */
    static String areaPrefix(String code) {
        String c = blank(code);
        if (c.isEmpty()) return "";
        if (!c.matches("\\d{6}")) throw new Refusal("地区编码不正确");
        if (c.endsWith("0000")) return c.substring(0, 2);
        if (c.endsWith("00")) return c.substring(0, 4);
        return c;
    }

    /**
     * page (from 1), pageSize (default 10), loading_area_code, unload_area_code (6-digit codes; a
     * province or city code matches its districts; blank: any), shipper (a shipper's item id or name;
     * blank: any), contract_type (blank: any) → BaseListModel&lt;TranSportListModel&gt; {list: that page
     * of the open waybills that match, newest first; totalPage: ceil(count / pageSize)}. A page past
     * the end has an empty list.
     */
    static Object list(Call c) {
        String load = areaPrefix(c.get("loading_area_code"));
        String unload = areaPrefix(c.get("unload_area_code"));
        String shipper = blank(c.get("shipper"));
        String contractType = blank(c.get("contract_type"));
        List<Waybill> found = new ArrayList<>();
        for (Waybill w : c.state.waybills) {
            if (!OPEN.equals(blank(w.state))) continue;
            if (!blank(w.loadingAreaCode).startsWith(load) || !blank(w.unloadAreaCode).startsWith(unload)) continue;
            if (!shipper.isEmpty() && !shipper.equals(w.shipperItemId) && !shipper.equals(w.shipperName)) continue;
            if (!contractType.isEmpty() && !contractType.equals(blank(w.contract_type))) continue;
            found.add(w);
        }
        found.sort(Comparator.comparing((Waybill w) -> blank(w.createdAt)).thenComparingInt(w -> w.id).reversed());
        int page = Math.max(1, c.getInt("page", 1));
        int size = Math.max(1, c.getInt("pageSize", 10));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) out.add(item(found.get(i)));
        return obj("list", out, "totalPage", (found.size() + size - 1) / size);
    }

    /** The list item, named as TranSportListModel reads it. */
    static Map<String, Object> item(Waybill w) {
        return obj("id", String.valueOf(w.id),
                "itemId", w.itemId,
                "state", w.state,
                "shipper", w.shipperName,
                "userItemId", w.shipperItemId,
                "goods", w.goods,
                "goodsPrice", w.goodsPrice,
                "unit", w.unit,
                "freightPrice", w.freightPrice,
                "loadingWay", w.loadingWay,
                "contract", w.contract,
                "forensicsWay", w.forensicsWay,
                "loadingAreaName", w.loadingAreaName,
                "loadingAreaP", w.loadingAreaP,
                "loadingAreaC", w.loadingAreaC,
                "loadingAreaA", w.loadingAreaA,
                "loadingAreaAddress", w.loadingAreaAddress,
                "unloadAreaName", w.unloadAreaName,
                "unloadAreaP", w.unloadAreaP,
                "unloadAreaC", w.unloadAreaC,
                "unloadAreaA", w.unloadAreaA,
                "unloadAreaAddress", w.unloadAreaAddress,
                "createdAt", w.createdAt);
    }

    // ---- the offer's detail --------------------------------------------------------------------

    /** The whole number OrderDetailModel's int fields read (state; money in whole yuan: goodsPrice, loadingMoney, unloadMoney). */
    private static int whole(String money) {
        try {
            return new BigDecimal(blank(money)).setScale(0, RoundingMode.HALF_UP).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * waybill_id (user_item_id, waybill_number, freight_price: the app sends none of them) →
     * OrderDetailModel: the waybill's terms, places, contacts, fine rules and times. Refused when
     * there is no such waybill.
     */
    static Object detail(Call c) {
        Waybill w;
        try {
            w = c.state.waybill(Integer.parseInt(c.need("waybill_id", "运单不存在")));
        } catch (NumberFormatException e) {
            w = null;
        }
        if (w == null) throw new Refusal("运单不存在");
        return obj("id", w.id,
                "itemId", w.itemId,
                "state", whole(w.state),
                "shipper", w.shipperName,
                "shipperItemId", w.shipperItemId,
                "userItemId", w.shipperItemId,
                "goods", w.goods,
                "goodsPrice", whole(w.goodsPrice),
                "unit", w.unit,
                "freightPrice", w.freightPrice,
                "loadingWay", w.loadingWay,
                "loadingMoney", whole(w.loadingMoney),
                "unloadMoney", whole(w.unloadMoney),
                "contract", w.contract,
                "forensicsWay", w.forensicsWay,
                "poundAmount", w.poundAmount,
                "distance", w.distance,
                "loadingAreaName", w.loadingAreaName,
                "loadingAreaP", w.loadingAreaP,
                "loadingAreaC", w.loadingAreaC,
                "loadingAreaA", w.loadingAreaA,
                "loadingAreaAddress", w.loadingAreaAddress,
                "loadingContact", w.loadingContact,
                "loadingContactNumber", w.loadingContactNumber,
                "unloadAreaName", w.unloadAreaName,
                "unloadAreaP", w.unloadAreaP,
                "unloadAreaC", w.unloadAreaC,
                "unloadAreaA", w.unloadAreaA,
                "unloadAreaAddress", w.unloadAreaAddress,
                "unloadContact", w.unloadContact,
                "unloadContactNumber", w.unloadContactNumber,
                "fineRise", w.fineRise,
                "fineRiseInfo", w.fineRiseInfo,
                "fineDeficit", w.fineDeficit,
                "fineDeficitInfo", w.fineDeficitInfo,
                "createdAt", w.createdAt,
                "endAt", w.endAt,
                "receiveValidity", w.receiveValidity,
                "arriveValidity", w.arriveValidity);
    }

    // ---- the order pool ---------------------------------------------------------------------------

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** Whether the date "yyyy-MM-dd" is before today (a blank or unreadable one is not). */
    private static boolean past(String ymd) {
        try {
            return !ymd.isEmpty() && LocalDate.parse(ymd).isBefore(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /**
     * → List&lt;OrderPoolModel&gt;: the pool entries offered to this driver (by phone, or to every
     * driver) whose waybill is open and whose end date has not passed, less those the driver has
     * already taken (an order with that sp_id), in data-file order. carNum is the entry's car, else the
     * driver's default car; phone and username are the driver's.
     */
    static Object pool(Call c) {
        State.User u = c.user;
        List<Object> out = new ArrayList<>();
        for (JsonElement e : c.state.list("pool")) {
            JsonObject entry = e.getAsJsonObject();
            String phone = text(entry, "phone");
            if (!phone.isEmpty() && !phone.equals(u.phone)) continue;
            int id = entry.get("id").getAsInt();
            if (taken(c, u, id)) continue;
            Waybill w = c.state.waybill(entry.get("waybillId").getAsInt());
            if (w == null || !OPEN.equals(blank(w.state)) || past(text(entry, "endYmd"))) continue;
            String carNum = text(entry, "carNum");
            out.add(obj("id", id,
                    "number", text(entry, "number"),
                    "waybillId", w.id,
                    "carNum", carNum.isEmpty() ? blank(u.carNum) : carNum,
                    "phone", u.phone,
                    "username", u.name,
                    "startYmd", text(entry, "startYmd"),
                    "endYmd", text(entry, "endYmd"),
                    "loadingAreaName", w.loadingAreaName,
                    "unloadAreaName", w.unloadAreaName,
                    "freightPrice", w.freightPrice,
                    "unit", w.unit));
        }
        return out;
    }

    private static boolean taken(Call c, State.User u, int poolId) {
        for (OrderBook.Order o : c.state.orders.ofDriver(u.accountId)) {
            if (String.valueOf(poolId).equals(blank(o.poolId))) return true;
        }
        return false;
    }
}
