// Stand-in for the app's backend (which can't be had here): the freight-monitoring reports (POST freight/init|start|stop).
package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.obj;

/**
 * The freight-monitoring host's three calls (no {@code service} field; the same token fields as the
 * zyzx calls). init hands out where the location reports go; start/stop record that a shipping note
 * (an order number, with its serial number) set off / arrived. Nothing is forwarded anywhere.
 */
final class FreightServices {
    private FreightServices() {
    }

    static final String[] REPORT_FIELDS = {"sendUrl", "publicKey", "shippingNoteNumber", "serialNumber",
            "startCountrySubdivisionCode", "endCountrySubdivisionCode", "longitude", "latitude", "adCode",
            "locationText", "remark"};

    static void register(StubServer s) {
        s.service("freight/init", FreightServices::init);
        s.service("freight/start", c -> report(c, "start"));
        s.service("freight/stop", c -> report(c, "stop"));
    }

    /** isRelaese → NetGoodsInitModel {time: now in seconds, urlInfoList: [{publicKey, url, weight}]}. */
    static Object init(Call c) {
        int now = (int) (System.currentTimeMillis() / 1000);
        return obj("time", now, "urlInfoList", List.of(
                obj("publicKey", c.state.freightPublicKey, "url", c.baseUrl + "freight/report", "weight", 1)));
    }

    /**
     * The eleven report fields → null. The shipping note must be one of the driver's orders; a stop
     * needs a start of the same note and serial number before it.
     */
    static Object report(Call c, String kind) {
        String note = c.need("shippingNoteNumber", "缺少运单号");
        String serial = c.get("serialNumber") == null ? "" : c.get("serialNumber").trim();
        OrderBook.Order order = null;
        for (OrderBook.Order o : c.state.orders.ofDriver(c.user.accountId)) if (o.number.equals(note)) order = o;
        if (order == null) throw new Refusal("运单不存在");
        if ("stop".equals(kind) && find(c, note, serial, "start") == null) throw new Refusal("该运单尚未上报发车");
        OrderBook.FreightReport r = new OrderBook.FreightReport();
        r.kind = kind;
        r.driverId = c.user.accountId;
        r.fields = new LinkedHashMap<>();
        for (String f : REPORT_FIELDS) r.fields.put(f, c.get(f));
        r.fields.put("serialNumber", serial);
        r.at = State.now();
        c.state.orders.freightReports.add(r);
        return null;
    }

    /** The latest report of that kind for the note and serial number, or null. */
    static OrderBook.FreightReport find(Call c, String note, String serial, String kind) {
        List<OrderBook.FreightReport> all = c.state.orders.freightReports;
        for (int i = all.size() - 1; i >= 0; i--) {
            OrderBook.FreightReport r = all.get(i);
            Map<String, String> f = r.fields;
            if (r.kind.equals(kind) && note.equals(f.get("shippingNoteNumber")) && serial.equals(f.get("serialNumber"))) return r;
        }
        return null;
    }
}
