// Stand-in for the app's backend (which can't be had here): the fleet captains and the drivers' applications to them.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The fleet captains ("miroro") come from data.json's {@code captains} (only captains create them);
 * the drivers' applications are this server's state. A driver has at most one application: pending
 * ({@link #APPLIED}) until the captain (another party; tests: {@link StubServer#acceptDriver})
 * accepts it, then {@link #JOINED}. Kept per {@link State} (callers hold its lock).
 */
final class Miroro {
    /** The driver's join state with a captain, as the app reads driverInfo.is_join / isJoin. */
    static final int APPLIED = 1, JOINED = 2, NOT_APPLIED = 3;

    /** A captain, named as the app's MiroroSearchModel names its fields (Gson writes it as that). */
    static class Captain {
        String accountId;
        String accountPhone;
        String businessName;
        String businessPhone;
        String captainName; // the fleet's name
        String contactName;
        String contactPhone;
        String credit;
        String creditCode;
        String date;
        Map<String, Object> driverInfo; // the asking driver's application (set per reply)
        int driverNumber; // data.json: drivers already in the fleet; a reply adds the accepted ones
        String idCardBack;
        String idCardFace;
        String itemId;
        String legalCode; // the fleet's code
        String legalName; // the captain's name
        String name;
        String phone;
        String taxAuthority;
        int type; // 1 enterprise fleet, else personal
        List<Map<String, Object>> carList;
    }

    /** A driver's application to a captain. */
    static class Application {
        int id;
        String itemId;
        String driverId;
        Captain captain;
        int isJoin = APPLIED;
        String createdAt;
        String joinedAt;
    }

    private static final Map<State, Miroro> BOOKS = Collections.synchronizedMap(new WeakHashMap<>());

    final List<Captain> captains = new ArrayList<>();
    /** Account id of the driver → their application. */
    final Map<String, Application> applications = new HashMap<>();
    private int nextId = 1;

    private Miroro(State state) {
        Gson gson = new Gson();
        for (JsonElement e : state.list("captains")) {
            Captain c = gson.fromJson(e, Captain.class);
            if (c.accountPhone == null) c.accountPhone = c.phone;
            if (c.carList == null) c.carList = new ArrayList<>();
            for (Map<String, Object> car : c.carList) car.put("captain_item_id", c.itemId);
            captains.add(c);
        }
    }

    static Miroro of(State state) {
        return BOOKS.computeIfAbsent(state, Miroro::new);
    }

    Captain byAccountId(String accountId) {
        for (Captain c : captains) if (c.accountId.equals(accountId)) return c;
        return null;
    }

    Captain byPhone(String phone) {
        for (Captain c : captains) if (c.phone.equals(phone)) return c;
        return null;
    }

    /** Captains whose phone is {@code condition}, or whose fleet or captain name contains it, in file order. */
    List<Captain> search(String condition) {
        List<Captain> out = new ArrayList<>();
        for (Captain c : captains) {
            if (c.phone.equals(condition) || c.captainName.contains(condition) || c.legalName.contains(condition)) out.add(c);
        }
        return out;
    }

    Application apply(State state, State.User driver, Captain captain) {
        Application a = new Application();
        a.id = nextId++;
        a.itemId = state.newItemId();
        a.driverId = driver.accountId;
        a.captain = captain;
        a.createdAt = State.now();
        applications.put(driver.accountId, a);
        return a;
    }

    /** The captain accepts the driver's pending application to it. */
    void accept(Captain captain, State.User driver) {
        Application a = applications.get(driver.accountId);
        if (a == null || a.captain != captain || a.isJoin != APPLIED) {
            throw new IllegalStateException(driver.phone + " has no pending application to " + captain.phone);
        }
        a.isJoin = JOINED;
        a.joinedAt = State.now();
    }

    /** The captain as MiroroSearchModel for {@code driver}: the fleet's size now and the driver's join state with it. */
    Captain view(Captain c, State.User driver) {
        Captain v = new Gson().fromJson(new Gson().toJson(c), Captain.class);
        for (Application a : applications.values()) if (a.captain == c && a.isJoin == JOINED) v.driverNumber++;
        Application mine = applications.get(driver.accountId);
        boolean withThis = mine != null && mine.captain == c;
        v.driverInfo = StubServer.obj(
                "applyItemId", withThis ? mine.itemId : "",
                "is_join", withThis ? mine.isJoin : NOT_APPLIED,
                "join_time", !withThis ? "" : mine.isJoin == JOINED ? mine.joinedAt : mine.createdAt);
        return v;
    }
}
