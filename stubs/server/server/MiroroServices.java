// Stand-in for the app's backend (which can't be had here): fleet captains, applying to one, the driver's fleet state and being findable.
package server;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.obj;

/**
 * The fleet-captain services (MiroroManageActivity, AddMiroroActivity, MiroroDetailActivity) over
 * {@link Miroro}: search captains, one captain's detail, apply to a captain, the driver's fleet
 * state, and whether captains may find the driver (the user's isFind, also login's userInfo.isFind).
 */
final class MiroroServices {
    private MiroroServices() {
    }

    static void register(StubServer s) {
        String p = "Common.User.User.";
        s.service(p + "captainSearch", MiroroServices::search);
        s.service(p + "userCaptain", MiroroServices::captain);
        s.service(p + "driverApply", MiroroServices::apply);
        s.service(p + "driverIsInCaptain", MiroroServices::state);
        s.service(p + "driverIsFind", MiroroServices::isFind);
    }

    /**
     * condition (a captain's phone, or part of the fleet's or the captain's name) → BaseListModel
     * {list: the matching captains as MiroroSearchModel, totalPage}; an empty list when none matches.
     */
    static Object search(Call c) {
        String condition = c.need("condition", "请输入车队长手机号或姓名");
        Miroro m = Miroro.of(c.state);
        List<Miroro.Captain> list = new ArrayList<>();
        for (Miroro.Captain cap : m.search(condition)) list.add(m.view(cap, c.user));
        return obj("list", list, "totalPage", list.isEmpty() ? 0 : 1);
    }

    /** condition (the captain's phone) → MiroroSearchModel with the driver's join state (driverInfo) and the fleet's cars. */
    static Object captain(Call c) {
        Miroro m = Miroro.of(c.state);
        Miroro.Captain cap = m.byPhone(c.need("condition", "未找到该车队"));
        if (cap == null) throw new Refusal("未找到该车队");
        return m.view(cap, c.user);
    }

    /**
     * captain_id (the captain's accountId) → null: the driver's application, pending until the
     * captain accepts it. Refused when the driver is in a fleet or has an application pending.
     */
    static Object apply(Call c) {
        Miroro m = Miroro.of(c.state);
        Miroro.Captain cap = m.byAccountId(c.need("captain_id", "请选择车队"));
        if (cap == null) throw new Refusal("车队不存在");
        Miroro.Application a = m.applications.get(c.user.accountId);
        if (a != null && a.isJoin == Miroro.JOINED) throw new Refusal("您已加入车队");
        if (a != null && a.captain == cap) throw new Refusal("您已申请该车队，请等待车队长审核");
        if (a != null) throw new Refusal("您已申请其他车队，请等待车队长审核");
        m.apply(c.state, c.user, cap);
        return null;
    }

    /**
     * driver_id (the account id; must be the token's user) → DriverIsMiroroStateModel {captainId,
     * captain_info, createdAt (applied at), driverId, isJoin 1 applied / 2 joined, …}, or null when
     * the driver has no application.
     */
    static Object state(Call c) {
        String driverId = c.get("driver_id");
        if (driverId != null && !driverId.trim().isEmpty() && !driverId.trim().equals(c.user.accountId)) {
            throw new Refusal("司机信息不匹配");
        }
        Miroro m = Miroro.of(c.state);
        Miroro.Application a = m.applications.get(c.user.accountId);
        if (a == null) return null;
        return obj("bankId", "",
                "captainId", a.captain.accountId,
                "captain_info", m.view(a.captain, c.user),
                "createdAt", a.createdAt,
                "driverId", a.driverId,
                "frozenState", 0,
                "id", a.id,
                "isJoin", a.isJoin,
                "itemId", a.itemId);
    }

    /** edit_item_id (the account id; must be the token's user), is_find (0 captains may find the driver, 1 not) → null. */
    static Object isFind(Call c) {
        State.User u = c.user;
        if (!u.accountId.equals(c.need("edit_item_id", "用户信息不匹配"))) throw new Refusal("用户信息不匹配");
        int isFind = c.getInt("is_find", -1);
        if (isFind != 0 && isFind != 1) throw new Refusal("参数is_find格式不正确");
        u.isFind = isFind;
        u.updatedAt = State.now();
        return null;
    }

    /** The captain (by phone) accepts the driver's pending application (see {@link StubServer#acceptDriver}). */
    static void accept(State state, String captainPhone, State.User driver) {
        Miroro m = Miroro.of(state);
        Miroro.Captain cap = m.byPhone(captainPhone);
        if (cap == null) throw new IllegalArgumentException("no captain " + captainPhone);
        m.accept(cap, driver);
    }
}
