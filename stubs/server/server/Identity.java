// Stand-in for the app's backend (which can't be had here): a driver's identity verification — documents, review state, face check.
package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.StubServer.obj;

/**
 * One driver's identity documents (file item ids, see {@link ObjectStore#file}) and where their
 * review stands. The audit states, as IdentityAuthActivity.showDriverInfoInit lays them out:
 * <ul>
 * <li>{@link #NONE} -1: nothing filled in yet. No branch of the screen matches, so it keeps its
 *     own empty, editable layout (State.User's "-1 not submitted").</li>
 * <li>{@link #APPROVED} 0: approved. Every field read-only, no submit button; with selfEdit 2 the
 *     expiry warnings and the re-certify link show. The verification centre draws identity status 0
 *     as confirmed.</li>
 * <li>{@link #REVIEWING} 1: submitted, under review ("待审核"). Read-only, no re-certify link.</li>
 * <li>{@link #REJECTED} 2: the review refused it. Fields editable, every card re-uploadable, the
 *     stored item ids kept, the remark (the reason) shown as the status title, the face step and the
 *     submit button offered.</li>
 * <li>{@link #DRAFT} 3: filled in (userDriverFill) but not yet submitted for review. The ID card
 *     sides shown, the licence and certificate only when there is an image, fields editable.</li>
 * <li>{@link #RECERTIFYING} 4: approved and re-opened by the driver (driverSelfEdit). Read-only
 *     except documents expiring within 30 days, which open again; face step and submit offered,
 *     the re-certify link hidden. The earlier approval still counts until the new submission.</li>
 * </ul>
 * selfEdit: 2 once approved (re-certifying is allowed; the screen's expiry warnings need it), 1
 * while re-certifying, 0 before any approval. Dates are yyyyMMdd, as the app's DateUtils reads them.
 */
public class Identity {
    public static final int NONE = -1;
    public static final int APPROVED = 0;
    public static final int REVIEWING = 1;
    public static final int REJECTED = 2;
    public static final int DRAFT = 3;
    public static final int RECERTIFYING = 4;

    public static final int SELF_EDIT_NONE = 0;
    public static final int SELF_EDIT_OPEN = 1;
    public static final int SELF_EDIT_ALLOWED = 2;

    /** Days before an end date from which a document counts as expiring. */
    public static final int EXPIRY_WARNING_DAYS = 30;

    public final String accountId;
    public int auditState = NONE;
    public int selfEdit = SELF_EDIT_NONE;
    public String remark = "";

    public String name = "";
    public String idCardNumber = "";
    public String idCardFace = "", idCardBack = "";
    public String idCardStart = "", idCardEnd = "", idCardIssue = "";
    public String drivingFace = "", drivingBack = "";
    public String drivingType = "", drivingStart = "", drivingEnd = "";
    public String qualificationCertificate = "", qualificationCertificateCode = "";
    public String qualificationCertificateType = "", qualificationCertificateStart = "", qualificationCertificateEnd = "";

    /** The last face check: the ID front it compared with, the face photo, its score, and whether it matched. */
    public String faceFront = "", faceImg = "", faceScore = "";
    public boolean facePassed;

    public String submittedAt = "", reviewedAt = "";

    Identity(String accountId) {
        this.accountId = accountId;
    }

    /** Whether the driver counts as verified: approved, or approved and re-opened by the driver. */
    public boolean verified() {
        return auditState == APPROVED || auditState == RECERTIFYING;
    }

    /** The words the verification centre shows for the state. */
    public String stateText() {
        switch (auditState) {
            case APPROVED:
            case RECERTIFYING:
                return "已认证";
            case REVIEWING:
                return "待审核";
            case REJECTED:
                return "审核未通过";
            case DRAFT:
                return "资料未提交";
            default:
                return "未认证";
        }
    }

    /** The documents still missing before a submission for review, in the screen's order. */
    public List<String> missing() {
        List<String> m = new ArrayList<>();
        if (name.isEmpty() || idCardNumber.isEmpty() || idCardFace.isEmpty()) m.add("身份证正面");
        if (idCardBack.isEmpty()) m.add("身份证反面");
        if (drivingFace.isEmpty() || drivingType.isEmpty()) m.add("驾驶证");
        if (!facePassed || !faceFront.equals(idCardFace)) m.add("人脸识别");
        return m;
    }

    /** The screen's progress step: 0 nothing filled, 1 filled, 2 under review, 3 approved. */
    public int step() {
        switch (auditState) {
            case APPROVED:
                return 3;
            case REVIEWING:
                return 2;
            case NONE:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * The user_info of userDriverFillInit (AuthInitModel): item ids with their picture URLs on
     * {@code baseUrl}; every text field a string ("" when unknown: the screen trims some of them).
     * *Expire: 0 valid, 1 ends within 30 days, 2 ended (0 when there is no date).
     */
    public Map<String, Object> initModel(State.User u, ObjectStore store, String baseUrl) {
        Map<String, Object> m = obj(
                "accountId", accountId,
                "auditState", auditState,
                "avatar", u.avatar == null ? "" : u.avatar,
                "drivingAuthority", "",
                "drivingBack", drivingBack,
                "drivingBackImg", store.fileUrl(drivingBack, baseUrl),
                "drivingEnd", drivingEnd,
                "drivingExpire", expire(drivingEnd),
                "drivingFace", drivingFace,
                "drivingFaceImg", store.fileUrl(drivingFace, baseUrl),
                "drivingStart", drivingStart,
                "drivingType", drivingType,
                "faceImg", faceImg,
                "faceImgImg", store.fileUrl(faceImg, baseUrl),
                "faceScore", faceScore,
                "idCardBack", idCardBack,
                "idCardBackImg", store.fileUrl(idCardBack, baseUrl),
                "idCardEnd", idCardEnd,
                "idCardExpire", expire(idCardEnd),
                "idCardFace", idCardFace,
                "idCardFaceImg", store.fileUrl(idCardFace, baseUrl),
                "idCardNumber", idCardNumber,
                "idCardStart", idCardStart,
                "name", name);
        m.put("qualificationCertificate", qualificationCertificate);
        m.put("qualificationCertificateCode", qualificationCertificateCode);
        m.put("qualificationCertificateEnd", qualificationCertificateEnd);
        m.put("qualificationCertificateExpire", expire(qualificationCertificateEnd));
        m.put("qualificationCertificateImg", store.fileUrl(qualificationCertificate, baseUrl));
        m.put("qualificationCertificateStart", qualificationCertificateStart);
        m.put("qualificationCertificateType", qualificationCertificateType);
        m.put("remark", remark);
        m.put("selfEdit", selfEdit);
        m.put("signName", u.signName == null ? "" : u.signName);
        m.put("signNameImg", "");
        return m;
    }

    /** 0 valid (or no date), 1 ends within {@value #EXPIRY_WARNING_DAYS} days, 2 ended. */
    static int expire(String yyyymmdd) {
        Integer days = daysFromToday(yyyymmdd);
        if (days == null) return 0;
        return days < 0 ? 2 : days <= EXPIRY_WARNING_DAYS ? 1 : 0;
    }

    /** Whole days from today to the date, or null when it is not a yyyyMMdd date. */
    static Integer daysFromToday(String yyyymmdd) {
        Date d = parseDate(yyyymmdd);
        if (d == null) return null;
        Date today = parseDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        return (int) Math.round((d.getTime() - today.getTime()) / 86_400_000.0);
    }

    /** A strict yyyyMMdd date, or null. */
    static Date parseDate(String s) {
        if (s == null || !s.matches("\\d{8}")) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        try {
            return f.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Copies the approved documents onto the account (viewUserInfo reads them there). */
    void copyTo(State.User u) {
        u.name = name;
        u.idCardNumber = idCardNumber;
        u.idCardFace = idCardFace;
        u.idCardBack = idCardBack;
        u.drivingFace = drivingFace;
        u.drivingBack = drivingBack;
        u.drivingType = drivingType;
        u.qualificationCertificate = qualificationCertificate;
        u.qualificationCertificateCode = qualificationCertificateCode;
        u.qualificationCertificateType = qualificationCertificateType;
        u.updatedAt = State.now();
    }
}
