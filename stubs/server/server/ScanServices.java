// Stand-in for the app's backend (which can't be had here): what the scanner's QR codes lead to — a shipper's
// waybills (Common.Transport.WaybillClient.waybill) and the binding of a carrier's bank card
// (Common.User.User.carrierModifyUsers).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.StubServer.blank;
import static server.StubServer.obj;

/**
 * The QR codes the scanner reads (ScanActiviy.onScanQRCodeSuccess):
 * <ul>
 * <li>a shipper's code {@code {"qr_code_type":1,"shipper_item_id":…}}: the app lists that shipper's open
 * waybills ({@link #shipperWaybills});</li>
 * <li>a waybill's code {@code {"id":…,"item_id":…}}: the waybill's detail (WaybillClient.detail) and the
 * take-order services, which live in their own files;</li>
 * <li>a carrier's bank-card code {@code {"carrierItemId":…,"backCardItemId":…}}: the driver is bound to
 * that carrier, whose freight goes to that card ({@link #carrierModifyUsers}). The carriers are the fleet
 * captains of data.json {@code captains} (only the platform creates them); the card is the carrier's, so
 * it is recorded as the code gives it.</li>
 * </ul>
 */
public final class ScanServices {
    private ScanServices() {
    }

    /** One driver's carrier binding. */
    public static final class Binding {
        public final String driverId, carrierId, carrierName, bankId, boundAt;

        Binding(String driverId, String carrierId, String carrierName, String bankId, String boundAt) {
            this.driverId = driverId;
            this.carrierId = carrierId;
            this.carrierName = carrierName;
            this.bankId = bankId;
            this.boundAt = boundAt;
        }
    }

    /** Per server state: driver account id → its binding. */
    private static final Map<State, Map<String, Binding>> BINDINGS = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(StubServer s) {
        s.service("Common.Transport.WaybillClient.waybill", ScanServices::shipperWaybills);
        s.service("Common.User.User.carrierModifyUsers", ScanServices::carrierModifyUsers);
    }

    /** The driver's carrier binding in this state, or null. */
    public static Binding bindingOf(State state, String driverAccountId) {
        return bindings(state).get(driverAccountId);
    }

    private static Map<String, Binding> bindings(State state) {
        return BINDINGS.computeIfAbsent(state, k -> new HashMap<>());
    }

    private static boolean has(String field, String keyword) {
        return field != null && field.contains(keyword);
    }

    /**
     * keyword (blank: any; else a part of the loading or unloading place — area names or address — or
     * the goods), shipper_item_id (required), page (from 1), pageSize (default 10) →
     * BaseListModel&lt;OrderItemModel&gt;: that page of the shipper's open waybills that match, newest
     * first; totalPage. Refused when the shipper is unknown.
     */
    static Object shipperWaybills(Call c) {
        String shipper = c.need("shipper_item_id", "货主不存在");
        boolean known = false;
        for (JsonElement e : c.state.list("shippers")) {
            if (shipper.equals(blank(e.getAsJsonObject().get("itemId").getAsString()))) known = true;
        }
        if (!known) throw new Refusal("货主不存在");
        String keyword = blank(c.get("keyword"));
        List<Waybill> found = new ArrayList<>();
        for (Waybill w : c.state.waybills) {
            if (!shipper.equals(w.shipperItemId) || !WaybillServices.OPEN.equals(blank(w.state))) continue;
            if (!keyword.isEmpty() && !(has(w.loadingAreaName, keyword) || has(w.loadingAreaP, keyword)
                    || has(w.loadingAreaC, keyword) || has(w.loadingAreaA, keyword) || has(w.loadingAreaAddress, keyword)
                    || has(w.unloadAreaName, keyword) || has(w.unloadAreaP, keyword) || has(w.unloadAreaC, keyword)
                    || has(w.unloadAreaA, keyword) || has(w.unloadAreaAddress, keyword) || has(w.goods, keyword))) continue;
            found.add(w);
        }
        found.sort(Comparator.comparing((Waybill w) -> blank(w.createdAt)).thenComparingInt(w -> w.id).reversed());
        int page = Math.max(1, c.getInt("page", 1));
        int size = Math.max(1, c.getInt("pageSize", 10));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) out.add(WaybillServices.item(found.get(i)));
        return obj("list", out, "totalPage", (found.size() + size - 1) / size);
    }

    /**
     * driver_id (the caller's account id), carrier_id (a carrier's item id), bank_id (the carrier's card
     * item id) → null; records the binding, replacing the driver's earlier one. Refused when the driver is
     * not the caller, the carrier is unknown or no card is given.
     */
    static Object carrierModifyUsers(Call c) {
        String driver = c.need("driver_id", "司机信息有误");
        if (!driver.equals(c.user.accountId)) throw new Refusal("司机信息有误");
        String carrier = c.need("carrier_id", "承运人不存在");
        String bank = c.need("bank_id", "银行卡信息有误");
        String name = null;
        for (JsonElement e : c.state.list("captains")) {
            JsonObject o = e.getAsJsonObject();
            // a personal captain has no business name: the captain's own name stands for it
            if (carrier.equals(blank(o.get("itemId").getAsString()))) name = blank(o.get(o.has("businessName") ? "businessName" : "legalName").getAsString());
        }
        if (name == null) throw new Refusal("承运人不存在");
        bindings(c.state).put(driver, new Binding(driver, carrier, name, bank, java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        return null;
    }
}
