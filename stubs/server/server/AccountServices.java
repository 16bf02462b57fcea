// Stand-in for the app's backend (which can't be had here): SMS codes, login, password reset, user info, verification checks.
package server;

import java.util.Map;
import java.util.regex.Pattern;

import static server.StubServer.obj;

/**
 * The account services. Code types the app sends to getCode: "1" registration (RegistActivity),
 * "2" code login (LoginCodeActivity), "4" password reset (ForgetPassActivity). A checked code yields
 * a one-use captcha_access_token that userLogin (type "1") or resetDriverPassword then spends
 * together with the same phone and code.
 */
final class AccountServices {
    private AccountServices() {
    }

    static final String TYPE_REGISTER = "1";
    static final String TYPE_LOGIN = "2";
    static final String TYPE_RESET = "4";
    /** Car verification status meaning "verified" (AuthCenterActivity draws car status 2 as confirmed). */
    static final int VERIFIED = 2;
    /** Identity status meaning "verified" (AuthCenterActivity draws identity status 0 as confirmed). */
    static final int IDENTITY_VERIFIED = Identity.APPROVED;

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    static void register(StubServer s) {
        s.openService("Common.Gateway.Permission.getCode", AccountServices::getCode);
        s.openService("Common.Captcha.Number.check", AccountServices::checkCode);
        s.openService("Common.Gateway.Permission.userLogin", AccountServices::userLogin);
        s.openService("Common.Gateway.Permission.resetDriverPassword", AccountServices::resetPassword);
        s.service("Common.Gateway.Permission.userLoginOut", AccountServices::logout);
        s.service("Common.Gateway.Permission.changePasswordByOld", AccountServices::changePassword);
        s.service("Common.User.User.viewUserInfo", AccountServices::viewUserInfo);
        s.service("Common.User.User.userDriverInfoState", AccountServices::driverState);
        s.service("Common.User.User.identityTrue", AccountServices::identityTrue);
    }

    private static String phone(Call c, String field) {
        String p = c.need(field, "请输入手机号码");
        if (!PHONE.matcher(p).matches()) throw new Refusal("手机号码格式不正确");
        return p;
    }

    /** phone, type → GetVerifyCodeModel {captcha_token}; the code itself goes to the log. */
    static Object getCode(Call c) {
        String phone = phone(c, "phone");
        String type = c.need("type", "缺少验证码类型");
        State.User u = c.state.userByPhone(phone);
        if (TYPE_REGISTER.equals(type) && u != null) throw new Refusal("该手机号已注册，请直接登录");
        if (TYPE_RESET.equals(type) && u == null) throw new Refusal("该手机号未注册");
        return obj("captcha_token", c.state.issueCode(phone, type));
    }

    /** captcha_token, captcha_code → CodeCheckModel {captcha_access_token, checkRes}. */
    static Object checkCode(Call c) {
        String captchaToken = c.get("captcha_token");
        State.CodeTicket t = captchaToken == null ? null : c.state.captchas.get(captchaToken);
        if (t == null || System.currentTimeMillis() > t.expiresAt) {
            if (t != null) c.state.dropCaptcha(captchaToken);
            throw new Refusal("验证码已失效，请重新获取");
        }
        String code = c.need("captcha_code", "请输入验证码");
        if (!code.equals(t.code)) {
            if (++t.failures >= State.CODE_MAX_TRIES) {
                c.state.dropCaptcha(captchaToken);
                throw new Refusal("验证码错误次数过多，请重新获取");
            }
            throw new Refusal("验证码错误");
        }
        c.state.dropCaptcha(captchaToken);
        return obj("captcha_access_token", c.state.issueAccess(t), "checkRes", true);
    }

    /** Spends an access ticket for (phone, code); refuses when it does not fit. */
    private static State.AccessTicket spendAccess(Call c, String phone) {
        State.AccessTicket t = c.state.takeAccess(c.get("access_token"));
        if (t == null) throw new Refusal("验证码已失效，请重新获取");
        if (!t.phone.equals(phone)) throw new Refusal("手机号与验证码不匹配");
        if (!t.code.equals(c.get("code"))) throw new Refusal("验证码错误");
        return t;
    }

    /**
     * account, access_token, code, password, type → LoginModel. Type "1": code login (a login code
     * makes a new phone an account) or registration (a registration code plus a password); type "7":
     * password login.
     */
    static Object userLogin(Call c) {
        String type = c.need("type", "缺少登录方式");
        String account = phone(c, "account");
        State.User u = c.state.userByPhone(account);
        if ("1".equals(type)) {
            State.AccessTicket t = spendAccess(c, account);
            if (TYPE_REGISTER.equals(t.type)) {
                if (u != null) throw new Refusal("该手机号已注册，请直接登录");
                u = newAccount(c, account, c.need("password", "请输入密码"));
            } else if (TYPE_LOGIN.equals(t.type)) {
                if (u == null) u = newAccount(c, account, blankToNull(c.get("password")));
            } else {
                throw new Refusal("验证码类型不正确");
            }
        } else if ("7".equals(type)) {
            String password = c.need("password", "请输入密码");
            if (u == null) throw new Refusal("该账号未注册");
            if (!c.state.passwordMatches(u, password)) throw new Refusal("账号或密码错误");
        } else {
            throw new Refusal("不支持的登录方式: " + type);
        }
        State.Session s = c.state.newSession(u);
        return obj("expire_in", State.TOKEN_TTL_S, "token", s.token, "userInfo", u);
    }

    /** Creates the account and writes it the welcome message. */
    private static State.User newAccount(Call c, String phone, String password) {
        State.User u = c.state.createUser(phone, password);
        c.state.messages.write(u.accountId, "欢迎加入",
                "欢迎您注册成为平台司机！请先在认证中心完成身份和车辆认证，认证通过后即可接单运输。");
        return u;
    }

    /** phone, access_token (from a type "4" code check), code, password → null; ends the user's sessions. */
    static Object resetPassword(Call c) {
        String phone = phone(c, "phone");
        State.User u = c.state.userByPhone(phone);
        if (u == null) throw new Refusal("该手机号未注册");
        String password = c.need("password", "请输入新密码");
        State.AccessTicket t = spendAccess(c, phone);
        if (!TYPE_RESET.equals(t.type)) throw new Refusal("验证码类型不正确");
        c.state.setPassword(u, password);
        c.state.endSessions(u);
        return null;
    }

    /**
     * edit_item_id (the account id; must be the token's user), old_password, password → null: the
     * password becomes the new one (the old one no longer logs in); the user's sessions stay valid.
     */
    static Object changePassword(Call c) {
        State.User u = c.user;
        String editId = c.need("edit_item_id", "用户信息不匹配");
        if (!editId.equals(u.accountId)) throw new Refusal("用户信息不匹配");
        String old = c.need("old_password", "请输入原密码");
        String password = c.need("password", "请输入新密码");
        if (!u.hasPassword()) throw new Refusal("尚未设置密码，请通过忘记密码设置");
        if (!c.state.passwordMatches(u, old)) throw new Refusal("原密码错误");
        c.state.setPassword(u, password);
        return null;
    }

    static Object logout(Call c) {
        c.state.sessions.remove(c.token);
        return null;
    }

    /** condition (the user id), identity_type → UserInfoModel of the token's user. */
    static Object viewUserInfo(Call c) {
        return c.user;
    }

    /**
     * → DriverStateModel {state, msg, info, car, bank}. info follows the identity's audit state
     * ({@link Identity}): approved (or approved and re-opened) → state true, status 0, "已认证";
     * nothing filled in → status -1 "未认证"; under review → 1 "待审核"; refused → 2 "审核未通过";
     * filled in, not submitted → 3 "资料未提交". car follows the default car, else the car added
     * last ({@link CarServices#section}: -1 none, 2 verified, else the car's state, e.g. 1 "待审核");
     * bank is true once the driver has a bank card ({@link BankServices#section}).
     */
    static Object driverState(Call c) {
        State.User u = c.user;
        Identity identity = c.state.identityOf(u);
        boolean info = identity.verified();
        Map<String, Object> car = CarServices.section(c.state, u);
        Map<String, Object> bank = BankServices.section(c.state, u);
        boolean all = info && (Boolean) car.get("state") && (Boolean) bank.get("state");
        return obj("state", all,
                "msg", all ? "已认证" : "未认证",
                "info", obj("state", info, "msg", identity.stateText(), "status", info ? IDENTITY_VERIFIED : identity.auditState),
                "car", car,
                "bank", bank);
    }

    /** IdentityAuthModel.all: the driver and the car are verified (the take-order screens test == 5). */
    static final int IDENTITY_PASSED = 5;
    /** IdentityAuthModel.all: checked, not passed (the take-order screens test == 3). */
    static final int IDENTITY_NOT_PASSED = 3;

    /**
     * driver_id (the account id; must be the token's user when sent), car_num → IdentityAuthModel:
     * all 5 / state true when the driver's identity is verified, the driver is not frozen and the car
     * (car_num: one of the driver's cars; none sent: the default car) is verified; else all 3 /
     * state false. userAuditState is the driver's auditState ({@link Identity}: -1 nothing filled
     * in), carAuditState the car's status as text ({@link Car#status}: "2" verified, "1" under
     * review …; "-1" when the driver has no such car), roadNum the car's road permit number.
     */
    static Object identityTrue(Call c) {
        State.User u = c.user;
        String driverId = blankToNull(c.get("driver_id"));
        if (driverId != null && !driverId.equals(u.accountId)) throw new Refusal("司机信息不匹配");
        String carNum = blankToNull(c.get("car_num"));
        Car ownCar = carNum == null ? CarServices.defaultCar(c.state, u) : CarServices.byPlate(c.state, u, carNum);
        boolean identity = c.state.identityOf(u).verified() && u.frozenState == 0;
        boolean car = ownCar != null && ownCar.verified();
        boolean all = identity && car;
        return obj("all", all ? IDENTITY_PASSED : IDENTITY_NOT_PASSED,
                "carAuditState", String.valueOf(ownCar == null ? -1 : ownCar.status()),
                "carFrozenState", "0",
                "qualificationCertificateCode", u.qualificationCertificateCode,
                "roadNum", ownCar == null ? "" : ownCar.roadNum,
                "state", all,
                "userAuditState", u.auditState,
                "userFrozenState", u.frozenState);
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }
}
