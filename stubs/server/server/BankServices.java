// Stand-in for the app's backend (which can't be had here): the driver's bank cards, the bank-branch lookup and the accounts tenants opened for the driver.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static server.StubServer.blank;
import static server.StubServer.obj;

/**
 * The driver's bank cards (AddBankCardActivity, SelectBankActivity, BankCardManageActivity,
 * BankCardDelActivity, BankcardDetailtActivity, WalletActivity). A card is bound to a branch from
 * data.json {@code branches} ({bank, branchName, branchNo}); the first card is the default one;
 * the default card cannot be deleted (make another card the default first). The accounts tenants
 * opened for a driver are other parties' data: data.json {@code tenantAccounts}, an object keyed by
 * the driver's phone.
 */
final class BankServices {
    private BankServices() {
    }

    static final Pattern CARD_NUMBER = Pattern.compile("\\d{16,19}");
    static final Pattern PHONE = Pattern.compile("1\\d{10}");
    /** The card type the form sends: "1" a debit card (freight is paid out to debit cards only). */
    static final String DEBIT = "1";

    /** One bound card. */
    public static class Card {
        public String itemId, accountId;
        public String name, idCardNumber, phone, type, taxSourceId;
        public String bank, branchName, branchNo, cardNumber;
        public boolean isDefault;
        public String createdAt;

        /** BankCardManageModel: the number masked but its first and last four digits; isDefault "1"/"0". */
        Map<String, Object> model() {
            return obj("itemId", itemId,
                    "accountId", accountId,
                    "name", name,
                    "bankName", bank,
                    "bankEntityCard", branchNo,
                    "cardNumber", mask(cardNumber),
                    "isDefault", isDefault ? "1" : "0",
                    "createdAt", createdAt);
        }
    }

    static void register(StubServer s) {
        String p = "Common.User.User.";
        s.service(p + "branchInfo", BankServices::branches);
        s.service(p + "bankList", BankServices::list);
        s.service(p + "bankCardCreate", BankServices::create);
        s.service(p + "bankCardDelete", BankServices::delete);
        s.service(p + "bankCardSetDefault", BankServices::setDefault);
        s.service(p + "tenantDriverAccount", BankServices::tenantAccounts);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static String mask(String number) {
        if (number.length() <= 8) return number;
        StringBuilder sb = new StringBuilder(number.substring(0, 4));
        for (int i = 4; i < number.length() - 4; i++) sb.append('*');
        return sb.append(number.substring(number.length() - 4)).toString();
    }

    /** The field, when sent, must be the driver's account id. */
    private static void requireSelf(Call c, String field) {
        String v = blank(c.get(field));
        if (!v.isEmpty() && !v.equals(c.user.accountId)) throw new Refusal("用户信息不匹配");
    }

    /** A page of {@code all} as BaseListModel {list, totalPage}. */
    private static Map<String, Object> page(Call c, List<?> all) {
        int page = Math.max(1, c.getInt("page", 1));
        int size = Math.max(1, c.getInt("pageSize", 10));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return obj("list", out, "totalPage", (all.size() + size - 1) / size);
    }

    /** The driver's card with that item id; a refusal when there is none. */
    private static Card own(Call c, String itemId) {
        for (Card card : c.state.bankCardsOf(c.user)) if (card.itemId.equals(itemId)) return card;
        throw new Refusal("银行卡不存在");
    }

    // ---- branches ------------------------------------------------------------------------

    /** data.json's branch with that number, or null. */
    static JsonObject branch(State state, String branchNo) {
        for (JsonElement e : state.list("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (branchNo.equals(str(b, "branchNo"))) return b;
        }
        return null;
    }

    /**
     * search → List&lt;BankInfoModel&gt; {branchName, branchNo}: the branches whose name, bank or
     * number contains the text (every branch for a blank search).
     */
    static Object branches(Call c) {
        String q = blank(c.get("search")).toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (JsonElement e : c.state.list("branches")) {
            JsonObject b = e.getAsJsonObject();
            String name = str(b, "branchName"), no = str(b, "branchNo");
            if (q.isEmpty() || name.toLowerCase(Locale.ROOT).contains(q) || str(b, "bank").toLowerCase(Locale.ROOT).contains(q) || no.contains(q)) {
                out.add(obj("branchName", name, "branchNo", no));
            }
        }
        return out;
    }

    // ---- cards -----------------------------------------------------------------------------

    /** account_id (the driver's own), page, pageSize → BaseListModel&lt;BankCardManageModel&gt;: the default card first, then newest first. */
    static Object list(Call c) {
        requireSelf(c, "account_id");
        List<Card> cards = new ArrayList<>(c.state.bankCardsOf(c.user));
        Collections.reverse(cards);
        cards.sort(Comparator.comparing((Card x) -> !x.isDefault));
        List<Object> models = new ArrayList<>();
        for (Card card : cards) models.add(card.model());
        return page(c, models);
    }

    /**
     * name, type, id_card_number, bank_name (the branch's name), bank_no (its number), card_number,
     * phone, tax_source_id → {itemId, isDefault} (not null: the add-card screen reports success only
     * for a result). Refused: a card type other than debit, a card number not of 16–19 digits, a
     * holder or ID number other than the driver's verified identity (when verified), a bad ID or
     * phone number, an unknown branch or one whose name does not match, a card already bound.
     * The driver's first card becomes the default.
     */
    static Object create(Call c) {
        State.User u = c.user;
        String name = c.need("name", "请输入持卡人");
        String idNumber = c.need("id_card_number", "请输入持卡人身份证号").toUpperCase(Locale.ROOT);
        String bankName = c.need("bank_name", "请选择开户行");
        String branchNo = c.need("bank_no", "请选择开户行");
        String number = c.need("card_number", "请输入银行卡号").replace(" ", "");
        String phone = c.need("phone", "请输入联系电话");
        String type = blank(c.get("type"));
        if (!type.isEmpty() && !DEBIT.equals(type)) throw new Refusal("仅支持绑定借记卡");
        if (!CARD_NUMBER.matcher(number).matches()) throw new Refusal("银行卡号格式不正确");
        if (!IdentityServices.ID_NUMBER.matcher(idNumber).matches()) throw new Refusal("身份证号格式不正确");
        if (!PHONE.matcher(phone).matches()) throw new Refusal("手机号码格式不正确");
        Identity identity = c.state.identityOf(u);
        if (identity.verified()) {
            if (!name.equals(identity.name)) throw new Refusal("持卡人须与实名认证姓名一致");
            if (!idNumber.equals(identity.idCardNumber)) throw new Refusal("持卡人身份证号须与实名认证一致");
        }
        JsonObject branch = branch(c.state, branchNo);
        if (branch == null) throw new Refusal("开户行不存在，请重新选择");
        if (!bankName.equals(str(branch, "branchName")) && !bankName.equals(str(branch, "bank"))) throw new Refusal("开户行信息不匹配，请重新选择");
        for (List<Card> cards : c.state.bankCards.values()) {
            for (Card other : cards) {
                if (!other.cardNumber.equals(number)) continue;
                throw new Refusal(other.accountId.equals(u.accountId) ? "该银行卡已绑定" : "该银行卡已被其他账号绑定");
            }
        }
        Card card = new Card();
        card.itemId = c.state.newItemId();
        card.accountId = u.accountId;
        card.name = name;
        card.idCardNumber = idNumber;
        card.phone = phone;
        card.type = type.isEmpty() ? DEBIT : type;
        card.taxSourceId = blank(c.get("tax_source_id"));
        card.bank = str(branch, "bank");
        card.branchName = str(branch, "branchName");
        card.branchNo = branchNo;
        card.cardNumber = number;
        card.createdAt = State.now();
        List<Card> mine = c.state.bankCardsOf(u);
        card.isDefault = mine.isEmpty();
        mine.add(card);
        c.state.messages.write(u.accountId, "银行卡绑定成功", "您已成功绑定" + card.bank + "银行卡（尾号"
                + number.substring(number.length() - 4) + "），运费将结算至默认银行卡。");
        return obj("itemId", card.itemId, "isDefault", card.isDefault ? "1" : "0");
    }

    /**
     * card_item_id (one id, or several joined by commas: the delete screen sends the selected
     * cards so) → null. All or nothing: refused when one is not the driver's or is the default card.
     */
    static Object delete(Call c) {
        Set<Card> gone = new LinkedHashSet<>();
        for (String id : c.need("card_item_id", "请至少选择一张银行卡").split(",")) {
            if (blank(id).isEmpty()) continue;
            Card card = own(c, blank(id));
            if (card.isDefault) throw new Refusal("默认银行卡不能删除");
            gone.add(card);
        }
        if (gone.isEmpty()) throw new Refusal("请至少选择一张银行卡");
        c.state.bankCardsOf(c.user).removeAll(gone);
        return null;
    }

    /** card_item_id → null: the card becomes the driver's default card. */
    static Object setDefault(Call c) {
        Card card = own(c, c.need("card_item_id", "银行卡不存在"));
        for (Card other : c.state.bankCardsOf(c.user)) other.isDefault = other == card;
        return null;
    }

    /** userDriverInfoState's bank section: state true when the driver has a card. */
    static Map<String, Object> section(State state, State.User u) {
        boolean bound = !state.bankCardsOf(u).isEmpty();
        return obj("state", bound, "msg", bound ? "已绑定" : "未认证", "status", bound ? 1 : -1);
    }

    // ---- tenants' accounts ---------------------------------------------------------------------

    /**
     * view_item_id (the driver's own account id), page, pageSize →
     * BaseListModel&lt;BankCardManageWangShangModel&gt;: the accounts tenants opened for the driver
     * (data.json {@code tenantAccounts}[the driver's phone]; empty when none), account_id being the
     * driver's account.
     */
    static Object tenantAccounts(Call c) {
        requireSelf(c, "view_item_id");
        JsonElement all = c.state.data.get("tenantAccounts");
        JsonElement mine = all != null && all.isJsonObject() ? all.getAsJsonObject().get(c.user.phone) : null;
        List<Object> out = new ArrayList<>();
        if (mine != null && mine.isJsonArray()) {
            for (JsonElement e : (JsonArray) mine) {
                JsonObject a = e.getAsJsonObject();
                Map<String, Object> m = obj("id", str(a, "id"), "account_id", c.user.accountId);
                for (String k : new String[]{"bank_entity_id", "type", "item_id", "name", "certificate_type", "certificate_no",
                        "created_at", "updated_at", "frozen_state", "bank_name", "unified_social_credit_code",
                        "collection_code", "member_name", "tax_source_id"}) {
                    m.put(k, str(a, k));
                }
                out.add(m);
            }
        }
        return page(c, out);
    }
}
