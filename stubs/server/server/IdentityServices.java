// Stand-in for the app's backend (which can't be had here): identity verification. There is no OCR provider and no face-matching provider here: both read the uploaded PNG's own text chunks (PngText).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import static server.Documents.optFile;
import static server.Documents.ownFile;
import static server.StubServer.blank;
import static server.StubServer.obj;

/**
 * The driver's identity verification (IdentityAuthActivity, DriverVerifyPresenter): the screen's
 * set-up (documents, review state, storage credentials), the stand-in OCR of the ID card sides and
 * the driving licence, the face check, the qualification-certificate register lookup, filling in,
 * submitting for review and re-certifying. Audit states: see {@link Identity}. The review itself is
 * the platform's (another party): tests decide it with {@link StubServer#approveIdentity} /
 * {@link StubServer#rejectIdentity}.
 * <p>
 * <b>No OCR provider here.</b> A document's "printed text" is the keyword → text pairs of its PNG
 * text chunks ({@link PngText}): ID front {@code name}, {@code num}; ID back {@code issue},
 * {@code start_date}, {@code end_date} (yyyyMMdd); driving licence {@code type} (e.g. "A2") and
 * optionally {@code start_date}, {@code end_date}, {@code issue_date}, {@code name}, {@code num},
 * {@code sex}, {@code nation}, {@code birth_date}, {@code addr}. An image without the needed
 * text (or not a PNG) is "not recognised": success false, still status 200. The app then shows no
 * message of its own: on success false the ID sides fill nothing (the fields keep their text) and
 * the driving licence's type field is emptied, which keeps "next" disabled; a refusal would be
 * dropped silently too (the presenters toast only transport errors), so success false is what the
 * stand-in answers.
 * <p>
 * <b>No face-matching provider here.</b> The face photo matches when its PNG text {@code person}
 * equals the ID number read from the ID front ({@code num}).
 */
final class IdentityServices {
    private IdentityServices() {
    }

    static final Pattern ID_NUMBER = Pattern.compile("\\d{17}[\\dX]");
    static final String MATCH_SCORE = "95.00";
    static final String NO_MATCH_SCORE = "0.00";

    static void register(StubServer s) {
        String p = "Common.User.User.";
        s.service(p + "userDriverFillInit", IdentityServices::fillInit);
        s.service(p + "verifyIdCard", IdentityServices::verifyIdCard);
        s.service(p + "verifyDrivingCard", IdentityServices::verifyDrivingCard);
        s.service(p + "verifyFace", IdentityServices::verifyFace);
        s.service(p + "userDriverFill", IdentityServices::fill);
        s.service(p + "userDriverToCheck", IdentityServices::toCheck);
        s.service(p + "driverSelfEdit", IdentityServices::selfEdit);
        s.service("Common.Track.Track.getJob", IdentityServices::job);
    }

    // ---- helpers -----------------------------------------------------------------------

    private static String text(Map<String, String> t, String key) {
        return blank(t.get(key));
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static Map<String, String> printed(ObjectStore.StoredFile f) {
        return PngText.read(f.bytes);
    }

    private static String idNumber(Map<String, String> t) {
        String n = text(t, "num").toUpperCase(Locale.ROOT);
        return ID_NUMBER.matcher(n).matches() ? n : "";
    }

    private static boolean isDate(String s) {
        return Identity.parseDate(s) != null;
    }

    private static void setState(State.User u, Identity id, int auditState) {
        id.auditState = auditState;
        u.auditState = auditState;
    }

    // ---- the screen's set-up -----------------------------------------------------------------

    /**
     * → DriverInfoInitModel {user_info: the driver's documents (AuthInitModel), authorize: the
     * storage credentials (OssBaseInfoModel, endpoint = this server), msg: the state in words,
     * apply: the documents still missing before a submission, step: 0 nothing filled, 1 filled,
     * 2 under review, 3 approved}.
     */
    static Object fillInit(Call c) {
        Identity id = c.state.identityOf(c.user);
        return obj("user_info", id.initModel(c.user, c.state.storage, c.baseUrl),
                "msg", id.stateText(),
                "authorize", c.state.storage.credentials(c.user.accountId, c.baseUrl),
                "apply", id.missing(),
                "step", id.step());
    }

    // ---- stand-in OCR --------------------------------------------------------------------

    /**
     * image (an item id of the driver), side "face" → IdcardFrontCheckModel {success, name, num};
     * side "back" → IdcardBackCheckModel {success, issue, start_date, end_date, request_id}.
     */
    static Object verifyIdCard(Call c) {
        ObjectStore.StoredFile f = ownFile(c, c.need("image", "请上传身份证照片"));
        String side = c.need("side", "缺少参数side");
        Map<String, String> t = printed(f);
        if ("face".equals(side)) {
            String name = text(t, "name"), num = idNumber(t);
            boolean ok = !name.isEmpty() && !num.isEmpty();
            return obj("success", ok, "name", ok ? name : "", "num", ok ? num : "");
        }
        if ("back".equals(side)) {
            String issue = text(t, "issue"), start = text(t, "start_date"), end = text(t, "end_date");
            boolean ok = !issue.isEmpty() && isDate(start) && isDate(end) && start.compareTo(end) < 0;
            return obj("end_date", ok ? end : "", "issue", ok ? issue : "", "request_id", requestId(),
                    "start_date", ok ? start : "", "success", ok);
        }
        throw new Refusal("参数side不正确");
    }

    /**
     * image (an item id of the driver), side "face" → DriverFrontCheckModel: vehicle_type (the
     * licence class, text {@code type}), its dates and holder; url the picture's address; ck 1 when
     * recognised, else 0 with success false.
     */
    static Object verifyDrivingCard(Call c) {
        ObjectStore.StoredFile f = ownFile(c, c.need("image", "请上传驾驶证照片"));
        String side = c.need("side", "缺少参数side");
        if (!"face".equals(side)) throw new Refusal("参数side不正确");
        Map<String, String> t = printed(f);
        String type = text(t, "type").toUpperCase(Locale.ROOT);
        String start = text(t, "start_date"), end = text(t, "end_date"), issued = text(t, "issue_date");
        boolean ok = !type.isEmpty() && (start.isEmpty() || isDate(start)) && (end.isEmpty() || isDate(end))
                && (issued.isEmpty() || isDate(issued));
        return obj("addr", ok ? text(t, "addr") : "",
                "birth_date", ok ? text(t, "birth_date") : "",
                "ck", ok ? 1 : 0,
                "end_date", ok ? end : "",
                "issue_date", ok ? issued : "",
                "name", ok ? text(t, "name") : "",
                "nation", ok ? text(t, "nation") : "",
                "num", ok ? idNumber(t) : "",
                "request_id", requestId(),
                "sex", ok ? text(t, "sex") : "",
                "start_date", ok ? start : "",
                "success", ok,
                "url", f.url(c.baseUrl),
                "vehicle_type", ok ? type : "");
    }

    // ---- stand-in face check -----------------------------------------------------------------

    /**
     * srca (the ID front's item id), srcb (the face photo's item id) → UploadAuthModel {score,
     * state, tip}. Matches when the face photo's text {@code person} is the ID number read from the
     * ID front. The result is kept: a submission needs a match against the ID front it submits.
     */
    static Object verifyFace(Call c) {
        String frontId = c.need("srca", "请先上传身份证正面");
        String faceId = c.need("srcb", "请上传人脸照片");
        ObjectStore.StoredFile front = ownFile(c, frontId);
        ObjectStore.StoredFile face = ownFile(c, faceId);
        String num = idNumber(printed(front));
        String person = text(printed(face), "person").toUpperCase(Locale.ROOT);
        boolean match;
        String tip;
        if (num.isEmpty()) {
            match = false;
            tip = "身份证正面无法识别，请重新上传";
        } else if (person.isEmpty()) {
            match = false;
            tip = "未检测到人脸，请重新拍摄";
        } else if (!person.equals(num)) {
            match = false;
            tip = "人脸比对不一致";
        } else {
            match = true;
            tip = "人脸比对成功";
        }
        Identity id = c.state.identityOf(c.user);
        id.faceFront = frontId;
        id.faceImg = faceId;
        id.faceScore = match ? MATCH_SCORE : NO_MATCH_SCORE;
        id.facePassed = match;
        return obj("score", id.faceScore, "state", match, "tip", tip);
    }

    // ---- qualification-certificate register ------------------------------------------------------

    /** data.json's qualifications entry for name + ID number (+ code when given), or null. */
    static JsonObject qualification(State state, String name, String idNumber, String code) {
        for (JsonElement e : state.list("qualifications")) {
            JsonObject q = e.getAsJsonObject();
            if (!name.equals(str(q, "name")) || !idNumber.equalsIgnoreCase(str(q, "idNumber"))) continue;
            if (code != null && !code.equalsIgnoreCase(str(q, "certificateNumber"))) continue;
            return q;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * name, card_num (ID number), area_num (the ID's province + "0000") → CheckJobModel from the
     * register (data.json {@code qualifications}: other parties' data); refused "未查询到从业资格证"
     * when no entry has that name and ID number (in that province).
     */
    static Object job(Call c) {
        String name = c.need("name", "请输入姓名");
        String num = c.need("card_num", "请输入身份证号").toUpperCase(Locale.ROOT);
        String area = blank(c.get("area_num"));
        JsonObject q = qualification(c.state, name, num, null);
        if (q == null || (area.length() >= 2 && !num.startsWith(area.substring(0, 2)))) throw new Refusal("未查询到从业资格证");
        String id = str(q, "idNumber");
        String birthday = id.length() == 18 ? id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14) : "";
        String sex = id.length() == 18 ? ((id.charAt(16) - '0') % 2 == 1 ? "男" : "女") : "";
        return obj("birthday", birthday,
                "endTime", str(q, "end"),
                "firstFecth", q.has("firstIssue") ? str(q, "firstIssue") : str(q, "start"),
                "idCardNmber", id,
                "issueDartp", str(q, "issuer"),
                "licenceCodeType", str(q, "type"),
                "licenceo", str(q, "certificateNumber"),
                "sex", sex,
                "startTime", str(q, "start"),
                "userName", str(q, "name"),
                "userPhone", str(q, "phone"));
    }

    // ---- filling in, review, re-certifying ------------------------------------------------------

    /**
     * name, id_card_number, id_card_face, id_card_back, driving_face, driving_back, driving_type,
     * qualification_certificate_code, qualification_certificate → null. Stores the documents on the
     * driver (an item id left out keeps the one stored; each sent one must be the driver's file);
     * the ID card and licence dates come from their pictures' printed text, the certificate's type
     * and dates from the register when the code is there. Nothing filled yet → {@link Identity#DRAFT};
     * other editable states stay. Refused under review or once approved (re-certify first).
     */
    static Object fill(Call c) {
        State.User u = c.user;
        Identity id = c.state.identityOf(u);
        if (id.auditState == Identity.REVIEWING) throw new Refusal("身份资料审核中，请勿重复提交");
        if (id.auditState == Identity.APPROVED) throw new Refusal("身份已认证，如需更新证件请先重新认证");
        String name = c.need("name", "请输入姓名");
        String num = c.need("id_card_number", "请输入身份证号").toUpperCase(Locale.ROOT);
        if (name.length() > 30) throw new Refusal("姓名格式不正确");
        if (!ID_NUMBER.matcher(num).matches()) throw new Refusal("身份证号格式不正确");
        String face = optFile(c, "id_card_face");
        String back = optFile(c, "id_card_back");
        String drivingFace = optFile(c, "driving_face");
        String drivingBack = optFile(c, "driving_back");
        String certificate = optFile(c, "qualification_certificate");
        String drivingType = blank(c.get("driving_type")).toUpperCase(Locale.ROOT);
        String code = blank(c.get("qualification_certificate_code"));

        id.name = name;
        id.idCardNumber = num;
        if (face != null) id.idCardFace = face;
        if (back != null) id.idCardBack = back;
        if (drivingFace != null) id.drivingFace = drivingFace;
        if (drivingBack != null) id.drivingBack = drivingBack;
        if (certificate != null) id.qualificationCertificate = certificate;
        if (!drivingType.isEmpty()) id.drivingType = drivingType;
        id.qualificationCertificateCode = code;

        ObjectStore.StoredFile b = c.state.storage.file(id.idCardBack);
        Map<String, String> bt = b == null ? Map.of() : printed(b);
        id.idCardIssue = text(bt, "issue");
        id.idCardStart = isDate(text(bt, "start_date")) ? text(bt, "start_date") : "";
        id.idCardEnd = isDate(text(bt, "end_date")) ? text(bt, "end_date") : "";
        ObjectStore.StoredFile d = c.state.storage.file(id.drivingFace);
        Map<String, String> dt = d == null ? Map.of() : printed(d);
        id.drivingStart = isDate(text(dt, "start_date")) ? text(dt, "start_date") : "";
        id.drivingEnd = isDate(text(dt, "end_date")) ? text(dt, "end_date") : "";
        JsonObject q = code.isEmpty() ? null : qualification(c.state, name, num, code);
        id.qualificationCertificateType = q == null ? "" : str(q, "type");
        id.qualificationCertificateStart = q == null ? "" : str(q, "start");
        id.qualificationCertificateEnd = q == null ? "" : str(q, "end");

        if (id.auditState == Identity.NONE) setState(u, id, Identity.DRAFT);
        return null;
    }

    /**
     * → null: the filled-in documents go to review ({@link Identity#REVIEWING}, "待审核"). Needs the
     * name, ID number, both ID sides, the driving licence and its class, and a face check that
     * matched the submitted ID front; an ID card or licence past its end date is refused.
     */
    static Object toCheck(Call c) {
        State.User u = c.user;
        Identity id = c.state.identityOf(u);
        if (id.auditState == Identity.REVIEWING) throw new Refusal("身份资料审核中，请勿重复提交");
        if (id.auditState == Identity.APPROVED) throw new Refusal("身份已认证");
        if (id.auditState == Identity.NONE) throw new Refusal("请先填写身份资料");
        List<String> missing = id.missing();
        if (!missing.isEmpty()) throw new Refusal("请先完成" + String.join("、", missing));
        Integer idDays = Identity.daysFromToday(id.idCardEnd);
        if (idDays != null && idDays < 0) throw new Refusal("身份证已过期，请上传有效证件");
        Integer drivingDays = Identity.daysFromToday(id.drivingEnd);
        if (drivingDays != null && drivingDays < 0) throw new Refusal("驾驶证已过期，请上传有效证件");
        setState(u, id, Identity.REVIEWING);
        id.remark = "";
        id.submittedAt = State.now();
        c.state.messages.write(u.accountId, "身份认证已提交", "您的身份认证资料已提交，平台将尽快审核，请耐心等待。");
        return null;
    }

    /**
     * → null: an approved identity opens again for re-certifying ({@link Identity#RECERTIFYING},
     * selfEdit 1); the approval stands until the new documents are submitted. Already open: nothing
     * changes. Refused under review or when never approved.
     */
    static Object selfEdit(Call c) {
        State.User u = c.user;
        Identity id = c.state.identityOf(u);
        if (id.auditState == Identity.RECERTIFYING) return null;
        if (id.auditState == Identity.REVIEWING) throw new Refusal("身份资料审核中，暂不能重新认证");
        if (id.auditState != Identity.APPROVED) throw new Refusal("身份尚未认证，请直接提交认证资料");
        setState(u, id, Identity.RECERTIFYING);
        id.selfEdit = Identity.SELF_EDIT_OPEN;
        return null;
    }

    // ---- the platform's review (tests) ----------------------------------------------------------

    /** Approves the documents under review: the driver's identity is verified from now on. */
    static void approve(State state, State.User u) {
        Identity id = state.identityOf(u);
        if (id.auditState != Identity.REVIEWING) throw new IllegalStateException("identity of " + u.phone + " is not under review (auditState " + id.auditState + ")");
        setState(u, id, Identity.APPROVED);
        id.selfEdit = Identity.SELF_EDIT_ALLOWED;
        id.remark = "";
        id.reviewedAt = State.now();
        id.copyTo(u);
        state.messages.write(u.accountId, "身份认证通过", "恭喜，您的身份认证已通过审核。");
    }

    /** Refuses the documents under review with a reason, which the identity screen shows. */
    static void reject(State state, State.User u, String reason) {
        Identity id = state.identityOf(u);
        if (id.auditState != Identity.REVIEWING) throw new IllegalStateException("identity of " + u.phone + " is not under review (auditState " + id.auditState + ")");
        setState(u, id, Identity.REJECTED);
        id.remark = reason == null ? "" : reason;
        id.reviewedAt = State.now();
        state.messages.write(u.accountId, "身份认证未通过", "您的身份认证未通过审核，原因：" + id.remark + "。请修改后重新提交。");
    }
}
