package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.obj;

/**
 * MY ORDERS (OrderListActivity and the screens it opens): the shippers of the driver's orders for the
 * list's filter (Common.Transport.OrderClient.shippers), cancelling an order (…OrderClient.cancel), the
 * rating state of an order's shipper shown in the list (rateData, kept by the StarRate services), and an
 * order's track (Common.Track.Track.getPoints by the order's item id, …OrderClient.getGpsPoints by its id):
 * the positions the app reported through gpsAdd. The list itself is SettlementServices.list. Also the
 * places the map's reverse geocoding (the Baidu GeoCoder stand-in) answers from: {@link #addressAt}.
 */
public final class MyOrderServices {
    private MyOrderServices() {
    }

    /** The launch_identity and accept_identity EvaluateActivity rates an order's shipper under. */
    static final String DRIVER = "driver";

    static void register(StubServer s) {
        String p = "Common.Transport.OrderClient.";
        s.service(p + "shippers", MyOrderServices::shippers);
        s.service(p + "cancel", MyOrderServices::cancel);
        s.service(p + "getGpsPoints", MyOrderServices::gpsPoints);
        s.service("Common.Track.Track.getPoints", MyOrderServices::locus);
    }

    /** → List&lt;ShipperItemBean&gt; {shipperItemId, name}: each shipper of the driver's orders once, in order taken. */
    static Object shippers(Call c) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (OrderBook.Order o : c.state.orders.ofDriver(c.user.accountId)) {
            Waybill w = c.state.waybill(o.waybillId);
            if (w.shipperItemId != null && !out.containsKey(w.shipperItemId)) {
                out.put(w.shipperItemId, obj("shipperItemId", w.shipperItemId, "name", w.shipperName));
            }
        }
        return new ArrayList<>(out.values());
    }

    /**
     * order_id, operator → null. Only the driver's own order, and only while it may be cancelled (待装货,
     * the detail's cancel 1); it then becomes 12 已取消 with its cancel time.
     */
    static Object cancel(Call c) {
        OrderBook.Order o = OrderServices.own(c);
        if (o.state != OrderBook.LOADING) throw new Refusal("当前运单状态不可取消");
        c.state.orders.closeTodos(o, OrderBook.STEP_LOAD);
        o.state = OrderBook.CANCELED;
        o.canceledAt = State.now();
        o.updatedAt = o.canceledAt;
        return null;
    }

    /** The rateData of a list row: the driver's rate of the order's shipper, isRate 0 and zeros when none. */
    static Map<String, Object> rateData(State state, OrderBook.Order o, Waybill w) {
        for (State.Rate r : state.rates) {
            if (o.itemId != null && o.itemId.equals(r.custom) && DRIVER.equals(r.launchIdentity)
                    && r.acceptId != null && r.acceptId.equals(w.shipperItemId) && o.driverId.equals(r.launchId)) {
                return obj("isRate", 1, "multiple", r.multiple, "serviceScore", r.serviceScore,
                        "interflowSafe", r.interflowSafe, "payTransport", r.payTransport);
            }
        }
        return obj("isRate", 0, "multiple", 0, "serviceScore", 0, "interflowSafe", 0, "payTransport", 0);
    }

    /** way_id (the order's item id) → BaiduLineBean: the order's track, see {@link #line}. */
    static Object locus(Call c) {
        String itemId = c.need("way_id", "运单不存在");
        for (OrderBook.Order o : c.state.orders.ofDriver(c.user.accountId)) {
            if (itemId.equals(o.itemId)) return line(o);
        }
        throw new Refusal("运单不存在");
    }

    /** order_id → GpsLineBean: the order's track, see {@link #line}. */
    static Object gpsPoints(Call c) {
        return line(OrderServices.own(c));
    }

    /**
     * {points: [[lng, lat] …] as the app sent them through gpsAdd, loadingLl/unloadLl "lng,lat" of the
     * first and last point with their times (loadingLlTime, unloadLlTime); "" when there are none}.
     */
    private static Object line(OrderBook.Order o) {
        List<List<String>> points = new ArrayList<>();
        for (OrderBook.Point p : o.track) {
            List<String> pair = new ArrayList<>();
            pair.add(p.lngText);
            pair.add(p.latText);
            points.add(pair);
        }
        OrderBook.Point first = o.track.isEmpty() ? null : o.track.get(0);
        OrderBook.Point last = o.track.isEmpty() ? null : o.track.get(o.track.size() - 1);
        return obj("points", points,
                "loadingLl", first == null ? "" : first.lngText + "," + first.latText,
                "loadingLlTime", first == null || first.at == null ? "" : first.at,
                "unloadLl", last == null ? "" : last.lngText + "," + last.latText,
                "unloadLlTime", last == null || last.at == null ? "" : last.at);
    }

    /**
     * The address of the known place nearest to the point, within 5 km, else null. The places are the
     * waybills' loading and unloading points (loadingLl / unloadLl) with their full addresses.
     */
    public static String addressAt(State state, double lat, double lng) {
        double[] at = {lng, lat};
        String best = null;
        double bestKm = 5;
        for (Waybill w : state.waybills) {
            double[] load = Geo.parseLl(w.loadingLl), unload = Geo.parseLl(w.unloadLl);
            if (load != null && Geo.distanceKm(at, load) <= bestKm) {
                bestKm = Geo.distanceKm(at, load);
                best = w.loadingFullAddress();
            }
            if (unload != null && Geo.distanceKm(at, unload) <= bestKm) {
                bestKm = Geo.distanceKm(at, unload);
                best = w.unloadFullAddress();
            }
        }
        return best;
    }
}
