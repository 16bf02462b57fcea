// Stand-in for the app's backend (which can't be had here): the drivers' feedback (work orders), its reasons, the platform's replies and the rating of a reply.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.StubServer.blank;
import static server.StubServer.obj;

/**
 * The FEEDBACK domain (Common.Workorder.Workorder.*) as SuggestActivity's two pages and
 * SuggestDetailActivity use it: the reasons (data.json's {@code feedbackTypes}), the storage
 * set-up for the feedback pictures, submitting a work order, the driver's list, one work order's
 * detail; and the star rate of a reply (Common.StarRate.StarRate.first / rate), kept in the
 * state's rate store ({@link State#addRate}). The platform answers a work order through
 * {@link StubServer#replyFeedback}; only then (status "2", handled) may the driver rate the reply,
 * once.
 * The work orders of a server's {@link State} are kept here, one {@link Book} per state.
 */
final class FeedbackServices {
    private FeedbackServices() {
    }

    static final int MAX_PAGE_SIZE = 100;
    /** Work-order status: not yet handled / handled (the platform replied). */
    static final String OPEN = "1", HANDLED = "2";
    /** The accept_identity the detail screen rates a reply under. */
    static final String WORK_ORDER = "work_order";

    /** One piece of feedback. */
    static final class Workorder {
        int id;
        String itemId, ownerId, type, operationId, questionType, reasonName, content;
        String userName, userPhone, identityId, createTime, endTime;
        String status = OPEN;
        String reply = "";
        /** Item ids of the driver's registered files, in the order sent. */
        final List<String> pictures = new ArrayList<>();
    }

    /** The work orders of one state, oldest first. */
    static final class Book {
        final List<Workorder> all = new ArrayList<>();
        int nextId = 1;
    }

    private static final Map<State, Book> BOOKS = new WeakHashMap<>();

    static Book book(State state) {
        synchronized (BOOKS) {
            return BOOKS.computeIfAbsent(state, s -> new Book());
        }
    }

    static void register(StubServer s) {
        String p = "Common.Workorder.Workorder.";
        s.service(p + "feedbackTypeList", FeedbackServices::types);
        s.service(p + "initOss", FeedbackServices::initOss);
        s.service(p + "create_work", FeedbackServices::create);
        s.service(p + "getList", FeedbackServices::list);
        s.service(p + "feedbackInfo", FeedbackServices::info);
        s.service("Common.StarRate.StarRate.first", FeedbackServices::firstRate);
        s.service("Common.StarRate.StarRate.rate", FeedbackServices::rate);
    }

    // ---- reasons and storage -----------------------------------------------------------

    /** → List&lt;SuggestReasonItemModel&gt; {id, name, content}: data.json's feedbackTypes. */
    static Object types(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : c.state.list("feedbackTypes")) {
            JsonObject o = e.getAsJsonObject();
            out.add(obj("id", str(o, "id"), "name", str(o, "name"), "content", str(o, "content")));
        }
        return out;
    }

    /**
     * → SuggestInitModel {apply {spaces: the buckets the pictures may go to}, scrip: the driver's
     * storage set-up (OssBaseInfoModel, see {@link ObjectStore#credentials})}.
     */
    static Object initOss(Call c) {
        List<String> spaces = new ArrayList<>();
        spaces.add(ObjectStore.BUCKET);
        return obj("apply", obj("spaces", spaces),
                "scrip", c.state.storage.credentials(c.user.accountId, c.baseUrl));
    }

    // ---- work orders -------------------------------------------------------------------

    /**
     * type, operation_id, question_type (a reason's id), question_content, question_pic (item ids
     * of the driver's registered files, comma-separated; may be empty), user_name, user_phone,
     * identity_id, user_item_id (the account id; must be the token's user when sent) → {item_id}.
     */
    static Object create(Call c) {
        String userItemId = blank(c.get("user_item_id"));
        if (!userItemId.isEmpty() && !userItemId.equals(c.user.accountId)) throw new Refusal("用户信息不匹配");
        String questionType = c.need("question_type", "请选择反馈类型");
        String reasonName = null;
        for (JsonElement e : c.state.list("feedbackTypes")) {
            JsonObject o = e.getAsJsonObject();
            if (questionType.equals(str(o, "id"))) reasonName = str(o, "name");
        }
        if (reasonName == null) throw new Refusal("反馈类型不存在");
        String content = c.need("question_content", "请输入反馈内容");
        List<String> pictures = new ArrayList<>();
        for (String id : blank(c.get("question_pic")).split(",")) {
            if (id.trim().isEmpty()) continue;
            ObjectStore.StoredFile f = c.state.storage.file(id.trim());
            if (f == null || !f.ownerId.equals(c.user.accountId)) throw new Refusal("图片不存在，请重新上传");
            pictures.add(f.itemId);
        }
        Book b = book(c.state);
        Workorder w = new Workorder();
        w.id = b.nextId++;
        w.itemId = c.state.newItemId();
        w.ownerId = c.user.accountId;
        w.type = blank(c.get("type"));
        w.operationId = blank(c.get("operation_id"));
        w.questionType = questionType;
        w.reasonName = reasonName;
        w.content = content;
        w.userName = blank(c.get("user_name"));
        w.userPhone = blank(c.get("user_phone"));
        w.identityId = blank(c.get("identity_id"));
        w.createTime = State.now();
        w.pictures.addAll(pictures);
        b.all.add(w);
        return obj("item_id", w.itemId);
    }

    /**
     * page (from 1), pageSize (1–{@value #MAX_PAGE_SIZE}), role, type (when sent, only work orders
     * of that type) → BaseListModel {list: that page of the driver's work orders, newest first, as
     * SuggestItemModel; totalPage}. role (the app always sends 2) does not narrow the list: a
     * driver sees the work orders they submitted.
     */
    static Object list(Call c) {
        int page = c.getInt("page", 1);
        int pageSize = c.getInt("pageSize", 10);
        if (page < 1) throw new Refusal("参数page格式不正确");
        if (pageSize < 1 || pageSize > MAX_PAGE_SIZE) throw new Refusal("参数pageSize格式不正确");
        String type = blank(c.get("type"));
        List<Workorder> mine = new ArrayList<>();
        List<Workorder> all = book(c.state).all;
        for (int i = all.size() - 1; i >= 0; i--) {
            Workorder w = all.get(i);
            if (w.ownerId.equals(c.user.accountId) && (type.isEmpty() || type.equals(w.type))) mine.add(w);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        long from = (long) (page - 1) * pageSize;
        for (long i = from; i < Math.min(from + pageSize, mine.size()); i++) list.add(item(mine.get((int) i)));
        return obj("list", list, "totalPage", (mine.size() + pageSize - 1) / pageSize);
    }

    private static Map<String, Object> item(Workorder w) {
        return obj("id", String.valueOf(w.id), "item_id", w.itemId, "create_time", w.createTime,
                "end_time", w.endTime == null ? "" : w.endTime, "identity_id", w.identityId,
                "name", w.reasonName, "assign_time", "", "assign_id", "", "assign_name", "",
                "user_phone", w.userPhone, "user_name", w.userName, "question_type", w.questionType,
                "question_content", w.content, "status", w.status, "type", w.type, "task_name", "",
                "operation_id", w.operationId, "real_operation_id", w.operationId, "remarks", "",
                "map_id", "");
    }

    /**
     * item_id (a work order of the driver) → SuggestDetailModel {id, work_item_id, item_id, …,
     * result_content: the platform's reply ("" before it), status, name: the reason,
     * question_pic: {file item id: the picture's URL on this server}}.
     */
    static Object info(Call c) {
        Workorder w = own(c, c.need("item_id", "反馈不存在"));
        Map<String, String> pics = new LinkedHashMap<>();
        for (String id : w.pictures) pics.put(id, c.state.storage.file(id).url(c.baseUrl));
        return obj("id", String.valueOf(w.id), "work_item_id", w.itemId, "item_id", w.itemId,
                "user_phone", w.userPhone, "user_name", w.userName, "question_type", w.questionType,
                "question_content", w.content, "question_level", "", "result_content", w.reply,
                "status", w.status, "name", w.reasonName, "question_pic", pics);
    }

    private static Workorder own(Call c, String itemId) {
        Workorder w = find(c.state, itemId);
        if (w == null || !w.ownerId.equals(c.user.accountId)) throw new Refusal("反馈不存在");
        return w;
    }

    static Workorder find(State state, String itemId) {
        for (Workorder w : book(state).all) if (w.itemId.equals(itemId)) return w;
        return null;
    }

    /** The platform answers the driver's work order: the reply is stored and it is handled. */
    static void reply(State state, State.User driver, String itemId, String reply) {
        Workorder w = find(state, itemId);
        if (w == null || !w.ownerId.equals(driver.accountId)) throw new IllegalArgumentException("no feedback " + itemId + " of " + driver.phone);
        w.reply = reply;
        w.status = HANDLED;
        w.endTime = State.now();
    }

    // ---- rating a reply ----------------------------------------------------------------

    /**
     * custom (what was rated), accept_id (who or what received the rate), launch_identity →
     * EvaluateStateModel {isRate 1 with the token's user's stored rate, else 0 and zeros}.
     */
    static Object firstRate(Call c) {
        State.Rate r = rateOf(c, c.need("custom", "缺少评价对象"), c.need("accept_id", "缺少评价对象"),
                c.need("launch_identity", "缺少评价方身份"));
        return r == null ? obj("interflowSafe", 0, "isRate", 0, "multiple", 0, "payTransport", 0, "serviceScore", 0)
                : state(r);
    }

    /**
     * custom, custom_id, launch_id (the rater's account id; must be the token's user when sent),
     * launch_identity, accept_id, accept_identity, multiple, service_score, interflow_safe,
     * pay_transport, operator → the stored rate as EvaluateStateModel. One rate per rater for the
     * same custom / accept_id / launch_identity. A work order ({@value #WORK_ORDER}) is rated by
     * the driver who submitted it, only once it is handled, each score 1–100.
     */
    static Object rate(Call c) {
        String launchId = blank(c.get("launch_id"));
        if (!launchId.isEmpty() && !launchId.equals(c.user.accountId)) throw new Refusal("用户信息不匹配");
        String custom = c.need("custom", "缺少评价对象");
        String acceptId = c.need("accept_id", "缺少评价对象");
        String launchIdentity = c.need("launch_identity", "缺少评价方身份");
        String acceptIdentity = blank(c.get("accept_identity"));
        int multiple = c.getInt("multiple", 0), service = c.getInt("service_score", 0);
        int interflow = c.getInt("interflow_safe", 0), pay = c.getInt("pay_transport", 0);
        if (WORK_ORDER.equals(acceptIdentity)) {
            Workorder w = own(c, acceptId);
            if (!HANDLED.equals(w.status)) throw new Refusal("反馈尚未处理，暂不能评价");
            for (int score : new int[]{multiple, service, interflow, pay}) {
                if (score < 1 || score > 100) throw new Refusal("评分不正确");
            }
        }
        if (rateOf(c, custom, acceptId, launchIdentity) != null) throw new Refusal("您已评价过了");
        State.Rate r = c.state.addRate(acceptId, launchIdentity, multiple, service, interflow, pay);
        r.custom = custom;
        r.customId = blank(c.get("custom_id"));
        r.launchId = c.user.accountId;
        r.acceptIdentity = acceptIdentity;
        r.operator = blank(c.get("operator"));
        return state(r);
    }

    private static State.Rate rateOf(Call c, String custom, String acceptId, String launchIdentity) {
        for (State.Rate r : c.state.rates) {
            if (custom.equals(r.custom) && acceptId.equals(r.acceptId) && launchIdentity.equals(r.launchIdentity)
                    && c.user.accountId.equals(r.launchId)) return r;
        }
        return null;
    }

    private static Map<String, Object> state(State.Rate r) {
        return obj("interflowSafe", r.interflowSafe, "isRate", 1, "multiple", r.multiple,
                "payTransport", r.payTransport, "serviceScore", r.serviceScore);
    }

    // ---- helpers -----------------------------------------------------------------------

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
