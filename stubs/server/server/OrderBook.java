// Stand-in for the app's backend (which can't be had here): the drivers' orders, their to-dos, tracks and freight reports.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Orders (a driver taking a waybill) and what hangs on them, in memory; part of {@link State} and
 * used under its lock.
 *
 * <p>Order state codes, on the scale the app's screens read (OrderDetailActivity offers cancelling
 * below 6; OrderListAdapter shows the unloading time for 6/7, the completion time for 10 and the
 * cancel time for 12; StatementActivity labels 8–12 as payment states):
 * <ul>
 * <li>{@link #LOADING} 1 待装货: taken, the loading receipt not signed yet (to-do step 1);</li>
 * <li>{@link #TRANSIT} 3 运输中: loaded (signReceipt step 2), on the way (to-do step 2);</li>
 * <li>{@link #COMPLETED} 6 已完成: unloading contract signed, freight not settled yet;</li>
 * <li>{@link #PAID} 10 已结算: freight paid (set by the later settlement work);</li>
 * <li>{@link #CANCELED} 12 已取消.</li>
 * </ul>
 * Orders in 1 and 3 are "unfinished": a driver holds at most one of them.
 */
public class OrderBook {
    public static final int LOADING = 1;
    public static final int TRANSIT = 3;
    public static final int COMPLETED = 6;
    public static final int PAID = 10;
    public static final int CANCELED = 12;

    /** To-do steps: 1 go load and upload the loading receipt, 2 go unload and upload the unloading receipt. */
    public static final int STEP_LOAD = 1;
    public static final int STEP_UNLOAD = 2;

    public static String stateZh(int state) {
        switch (state) {
            case LOADING: return "待装货";
            case TRANSIT: return "运输中";
            case COMPLETED: return "已完成";
            case PAID: return "已结算";
            case CANCELED: return "已取消";
            default: return "";
        }
    }

    /** A reported position (a track point, a sign-in, the unloading contract). */
    public static class Point {
        public final double lng, lat;
        /** The text as the app sent it, handed back unchanged. */
        public final String lngText, latText;
        public final String position;
        public final String at;

        Point(double[] p, String lngText, String latText, String position) {
            this.lng = p[0];
            this.lat = p[1];
            this.lngText = lngText;
            this.latText = latText;
            this.position = position;
            this.at = State.now();
        }

        public double[] ll() {
            return new double[]{lng, lat};
        }
    }

    /** A signReceipt call: step 2 loading receipt signed, 3/4 signed in at taking time outside/inside the loading fence. */
    public static class Sign {
        public final int step;
        public final Point point;

        Sign(int step, Point point) {
            this.step = step;
            this.point = point;
        }
    }

    /** The photo values stored for one pvg_field of an order (pvgAdd). */
    public static class Photos {
        public String pvgValue, poundValue, amountValue, updatedAt;
    }

    public static class Order {
        public int id;
        public String itemId;
        public String number;
        public int waybillId;
        public String driverId;
        public String carNum;
        public String phone;
        public String username;
        public boolean certification;
        /** 7-argument add: is_bd; 8-argument add (an order-pool offer): number and sp_id. */
        public String isBd;
        public String poolNumber;
        public String poolId;
        public int state = LOADING;
        /** 1 once the loading receipt is signed (signReceipt step 2), else 0. */
        public int loadingSign;
        public boolean paid;
        public String createdAt, updatedAt, loadedAt, unloadedAt, canceledAt;
        public final List<Sign> signs = new ArrayList<>();
        public Point contractSign;
        public final List<Point> track = new ArrayList<>();
        /** pvg_field → stored values, e.g. "loading_pvg", "unload_pvg". */
        public final Map<String, Photos> photos = new LinkedHashMap<>();

        public boolean unfinished() {
            return state == LOADING || state == TRANSIT;
        }

        /** The to-do step the order is at: 1 while loading, 2 in transit, 0 when finished. */
        public int step() {
            return state == LOADING ? STEP_LOAD : state == TRANSIT ? STEP_UNLOAD : 0;
        }
    }

    /**
     * A to-do on the main screen. The fields are named as the app's TodoListItemModel names them, so
     * Gson writes this object as a getTodoList item.
     */
    public static class Todo {
        public int id;
        /** 0 open, 1 done. */
        public int state;
        public String name;
        public String des;
        public String userItemId;
        public String updatedAt;
        public String createdAt;
        public int waybillId;
        public int step;
        public String carNum;
        public String button;
        public int orderId;
        public int forensicsWay;
    }

    /** A freight/start or freight/stop report for a shipping note. */
    public static class FreightReport {
        public String kind; // "start" / "stop"
        public String driverId;
        public Map<String, String> fields;
        public String at;
    }

    private int nextOrderId = 5001;
    private int nextTodoId = 1;

    public final List<Order> orders = new ArrayList<>();
    public final List<Todo> todos = new ArrayList<>();
    /** Car number → its last reported position (gpsAdd). */
    public final Map<String, Point> carPositions = new HashMap<>();
    public final List<FreightReport> freightReports = new ArrayList<>();

    public Order create(State.User driver, Waybill w) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.itemId = UUID.randomUUID().toString().replace("-", "");
        o.number = "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", o.id - 5000);
        o.waybillId = w.id;
        o.driverId = driver.accountId;
        o.createdAt = State.now();
        o.updatedAt = o.createdAt;
        orders.add(o);
        return o;
    }

    public Order byId(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    public List<Order> ofDriver(String driverId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) if (o.driverId.equals(driverId)) out.add(o);
        return out;
    }

    public Order unfinishedOf(String driverId) {
        for (Order o : orders) if (o.driverId.equals(driverId) && o.unfinished()) return o;
        return null;
    }

    /** The order's open to-do, or null. */
    public Todo openTodo(Order o) {
        for (Todo t : todos) if (t.orderId == o.id && t.state == 0) return t;
        return null;
    }

    /** Opens a to-do for the order at the step. */
    public Todo addTodo(Order o, Waybill w, int step) {
        Todo t = new Todo();
        t.id = nextTodoId++;
        t.state = 0;
        t.step = step;
        if (step == STEP_LOAD) {
            t.name = "去装货";
            t.des = "请到" + w.loadingFullAddress() + "装货后上传装货单";
            t.button = "上传装货单";
        } else {
            t.name = "去卸货";
            t.des = "请到" + w.unloadFullAddress() + "卸货后上传卸货单";
            t.button = "上传卸货单";
        }
        t.orderId = o.id;
        t.waybillId = w.id;
        t.carNum = o.carNum;
        t.forensicsWay = w.forensicsWay;
        t.userItemId = o.driverId;
        t.createdAt = State.now();
        t.updatedAt = t.createdAt;
        todos.add(t);
        return t;
    }

    /** Marks the order's open to-dos at the step done. */
    public void closeTodos(Order o, int step) {
        for (Todo t : todos) {
            if (t.orderId == o.id && t.step == step && t.state == 0) {
                t.state = 1;
                t.updatedAt = State.now();
            }
        }
    }

    /** The driver's open to-dos, newest first. */
    public List<Todo> openTodos(String driverId) {
        List<Todo> out = new ArrayList<>();
        for (int i = todos.size() - 1; i >= 0; i--) {
            Todo t = todos.get(i);
            if (t.state == 0 && t.userItemId.equals(driverId)) out.add(t);
        }
        return out;
    }
}
