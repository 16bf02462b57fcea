// Stand-in for the app's backend (which can't be had here): freight settlement — the driver's finished orders by payment state, an order's statement, the platform paying an order.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.StubServer.blank;
import static server.StubServer.obj;

/**
 * SETTLEMENT of the drivers' orders (FreightActivity, StatementActivity): the freight list
 * (Common.Transport.OrderClient.get), an order's statement (billDetail), and paying an order, which is
 * the platform's act ({@link #pay}, for tests through {@link StubServer#payOrder}).
 *
 * <p>An order's freight: the carrier's unit price (the waybill's carrierFreightPrice, else its
 * freightPrice) times the amount carried — the unloaded amount of the unloading receipt (pvgAdd
 * "unload_pvg" amount_value), else the loaded amount ("loading_pvg"), else 0. The fine: when both amounts
 * are known and they differ by more than the waybill's exempt amount (fineRiseInfo for a gain,
 * fineDeficitInfo for a loss), the excess times its money per unit (rule type 1, the only one data.json
 * has). The waybill's eraseZero is the amount taken off (抹零). Payable = freight − fine − eraseZero (not
 * below 0); no subsidy is granted here (0.00); paid = payable + subsidy. A cancelled order's amounts are 0.
 */
final class SettlementServices {
    private SettlementServices() {
    }

    /**
     * The state code the freight list's tabs send (FreightActivity: 7 wait_pay 待支付, 10 had_pay 已支付,
     * 9 pay_fail 支付失败) → the order state it lists ({@link OrderBook}): 7 → 6 COMPLETED (unloaded, the
     * freight not paid yet), 10 → 10 PAID; 9 → none, as the platform here pays into the driver's bank
     * card at once and no payment fails. Other codes are refused.
     */
    static final Map<Integer, Integer> TAB_STATES = new HashMap<>();

    static {
        TAB_STATES.put(7, OrderBook.COMPLETED);
        TAB_STATES.put(10, OrderBook.PAID);
        TAB_STATES.put(9, null);
        // My orders (OrderListActivity): 1 运输中 → every unfinished order (1 LOADING or 3 TRANSIT),
        // 2 → 6 COMPLETED (unloaded), 3 → 10 PAID (finished), 12 → 12 CANCELED.
        TAB_STATES.put(1, OrderBook.LOADING);
        TAB_STATES.put(2, OrderBook.COMPLETED);
        TAB_STATES.put(3, OrderBook.PAID);
        TAB_STATES.put(12, OrderBook.CANCELED);
    }

    /** A payment made for an order: when, its trade number, the amount and the card it went to. */
    static final class Payment {
        String paidAt, tradeNo, amount, bank, holder, cardNumber;
    }

    /** Each server state's payments, by order id (this domain's own record, beside the State). */
    private static final Map<State, Map<Integer, Payment>> PAYMENTS = new WeakHashMap<>();

    private static Map<Integer, Payment> payments(State state) {
        synchronized (PAYMENTS) {
            return PAYMENTS.computeIfAbsent(state, k -> new HashMap<>());
        }
    }

    static void register(StubServer s) {
        String p = "Common.Transport.OrderClient.";
        s.service(p + "get", SettlementServices::list);
        s.service(p + "billDetail", SettlementServices::billDetail);
        MyOrderServices.register(s);
    }

    private static BigDecimal number(String s) {
        try {
            return blank(s).isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The amount stored with the receipt photos of that field, or null. */
    private static BigDecimal amount(OrderBook.Order o, String field) {
        OrderBook.Photos ph = o.photos.get(field);
        return ph == null || blank(ph.amountValue).isEmpty() ? null : number(ph.amountValue);
    }

    /** The fine for a difference of {@code diff} units under a fine rule {exemptAmount, money}. */
    private static BigDecimal fine(JsonObject rule, BigDecimal diff) {
        if (rule == null) return BigDecimal.ZERO;
        BigDecimal excess = diff.subtract(number(text(rule, "exemptAmount")));
        return excess.signum() <= 0 ? BigDecimal.ZERO : excess.multiply(number(text(rule, "money")));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** An order's amounts, as the statement shows them. */
    static final class Bill {
        String unitPrice, quantity, fine, eraseZero, shouldPay, subsidy, pay;
    }

    static Bill bill(State state, OrderBook.Order o) {
        Waybill w = state.waybill(o.waybillId);
        Bill b = new Bill();
        boolean canceled = o.state == OrderBook.CANCELED;
        BigDecimal price = number(w.carrierPrice());
        BigDecimal loaded = amount(o, "loading_pvg"), unloaded = amount(o, "unload_pvg");
        BigDecimal quantity = canceled ? BigDecimal.ZERO : unloaded != null ? unloaded : loaded != null ? loaded : BigDecimal.ZERO;
        BigDecimal fine = BigDecimal.ZERO;
        if (!canceled && loaded != null && unloaded != null) {
            BigDecimal diff = unloaded.subtract(loaded);
            fine = diff.signum() > 0 ? fine(w.fineRiseInfo, diff) : fine(w.fineDeficitInfo, diff.negate());
        }
        BigDecimal erase = canceled ? BigDecimal.ZERO : number(w.eraseZero);
        BigDecimal shouldPay = price.multiply(quantity).subtract(fine).subtract(erase).max(BigDecimal.ZERO);
        BigDecimal subsidy = BigDecimal.ZERO;
        b.unitPrice = money(price);
        b.quantity = quantity.toPlainString();
        b.fine = money(fine);
        b.eraseZero = money(erase);
        b.shouldPay = money(shouldPay);
        b.subsidy = money(subsidy);
        b.pay = money(shouldPay.add(subsidy));
        return b;
    }

    /** The driver's default bank card, or null. */
    private static BankServices.Card defaultCard(State state, State.User u) {
        for (BankServices.Card card : state.bankCardsOf(u)) if (card.isDefault) return card;
        return null;
    }

    // ---- the freight list --------------------------------------------------------------------

    private static Date time(Call c, String field) {
        String v = blank(c.get(field));
        if (v.isEmpty()) return null;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setLenient(false);
            return f.parse(v);
        } catch (ParseException e) {
            throw new Refusal("时间格式不正确");
        }
    }

    /** "天津市滨海新区": province, city (left out when it repeats the province) and district. */
    private static String pca(String p, String c, String a) {
        return blank(p) + (blank(c).equals(blank(p)) ? "" : blank(c)) + blank(a);
    }

    /**
     * page, pageSize, state (a freight or my-orders tab's code, see {@link #TAB_STATES}), start_time,
     * end_time ("yyyy-MM-dd HH:mm:ss", either may be blank), shipper_item_id (optional: that shipper's
     * orders only) → BaseListModel&lt;TranslateOrderItemModel&gt;
     * {list, totalPage}: the driver's orders in that order state taken (createdAt) within the range,
     * newest first. payMoney is the freight to pay (paid orders: what was paid); receivedAt the time it
     * was paid; rateData.isRate 1 once the driver has rated the order's shipper (StarRate rate).
     */
    static Object list(Call c) {
        int tab = c.getInt("state", 7);
        if (!TAB_STATES.containsKey(tab)) throw new Refusal("运单状态不正确");
        Integer orderState = TAB_STATES.get(tab);
        Date from = time(c, "start_time"), to = time(c, "end_time");
        String shipper = blank(c.get("shipper_item_id"));
        List<Object> rows = new ArrayList<>();
        List<OrderBook.Order> mine = c.state.orders.ofDriver(c.user.accountId);
        for (int i = mine.size() - 1; i >= 0; i--) {
            OrderBook.Order o = mine.get(i);
            if (orderState == null) continue;
            if (orderState == OrderBook.LOADING ? !o.unfinished() : o.state != orderState) continue;
            if (!shipper.isEmpty() && !shipper.equals(c.state.waybill(o.waybillId).shipperItemId)) continue;
            Date taken = time(o.createdAt);
            if (from != null && taken.before(from) || to != null && taken.after(to)) continue;
            rows.add(row(c.state, o));
        }
        int page = Math.max(1, c.getInt("page", 1));
        int size = Math.max(1, c.getInt("pageSize", 10));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) out.add(rows.get(i));
        return obj("list", out, "totalPage", (rows.size() + size - 1) / size);
    }

    private static Date time(String at) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(at);
        } catch (ParseException e) {
            throw new IllegalStateException("bad time " + at, e);
        }
    }

    private static Map<String, Object> row(State state, OrderBook.Order o) {
        Waybill w = state.waybill(o.waybillId);
        Payment paid = payments(state).get(o.id);
        OrderBook.Photos unload = o.photos.get("unload_pvg");
        return obj("id", o.id,
                "itemId", o.itemId,
                "number", o.number,
                "createdAt", o.createdAt,
                "shipperItemId", w.shipperItemId,
                "shipper", w.shipperName,
                "loadingAreaName", w.loadingAreaName,
                "loadingAreaPca", pca(w.loadingAreaP, w.loadingAreaC, w.loadingAreaA),
                "unloadAreaName", w.unloadAreaName,
                "unloadAreaPca", pca(w.unloadAreaP, w.unloadAreaC, w.unloadAreaA),
                "freightPrice", money(number(w.carrierPrice())),
                "unit", w.unit,
                "payMoney", paid != null ? paid.amount : bill(state, o).pay,
                "state", o.state,
                "stateZh", OrderBook.stateZh(o.state),
                "unloadedAt", o.unloadedAt == null ? "" : o.unloadedAt,
                "receivedAt", paid != null ? paid.paidAt : "",
                "canceledAt", o.canceledAt == null ? "" : o.canceledAt,
                "whetherUploadPound", unload != null && !blank(unload.poundValue).isEmpty(),
                "rateData", MyOrderServices.rateData(state, o, w));
    }

    // ---- the statement -----------------------------------------------------------------------

    /**
     * order_id → BillDetailModel: the order's number and state, its amounts (see the class comment),
     * the bank account the freight goes to — the card it was paid into, or while unpaid the driver's
     * default card ("" when there is none; bankName, username = the card holder, cardNumber masked) —
     * and the trade number of the payment ("" while unpaid). Refused for an order not finished yet.
     */
    static Object billDetail(Call c) {
        OrderBook.Order o = OrderServices.own(c);
        if (o.unfinished()) throw new Refusal("运单未完成，暂无结算单");
        Waybill w = c.state.waybill(o.waybillId);
        Bill b = bill(c.state, o);
        Payment paid = payments(c.state).get(o.id);
        String bank = "", holder = "", card = "";
        if (paid != null) {
            bank = paid.bank;
            holder = paid.holder;
            card = paid.cardNumber;
        } else {
            BankServices.Card d = defaultCard(c.state, c.user);
            if (d != null) {
                bank = d.bank;
                holder = d.name;
                card = BankServices.mask(d.cardNumber);
            }
        }
        return obj("number", o.number,
                "state", o.state,
                "stateZh", OrderBook.stateZh(o.state),
                "unit", w.unit,
                "freightPrice", b.unitPrice,
                "unitAmount", b.quantity,
                "fineMoney", b.fine,
                "eraseZero", b.eraseZero,
                "shouldPayMoney", b.shouldPay,
                "subsidy", b.subsidy,
                "payMoney", paid != null ? paid.amount : b.pay,
                "bankName", bank,
                "username", holder,
                "cardNumber", card,
                "tradeNo", paid != null ? paid.tradeNo : "");
    }

    // ---- paying ------------------------------------------------------------------------------

    /**
     * The platform pays an order's freight into the driver's default bank card: the completed order
     * becomes paid (10 已结算) with a trade number, and the driver gets the message "运费已到账".
     * Throws when the order is not the driver's or not completed and unpaid, or the driver has no card.
     */
    static void pay(State state, State.User driver, int orderId) {
        OrderBook.Order o = state.orders.byId(orderId);
        if (o == null || !o.driverId.equals(driver.accountId)) throw new IllegalArgumentException("no order " + orderId + " of " + driver.phone);
        if (o.state != OrderBook.COMPLETED || o.paid) throw new IllegalStateException("order " + orderId + " is " + OrderBook.stateZh(o.state) + ", not completed and unpaid");
        BankServices.Card card = defaultCard(state, driver);
        if (card == null) throw new IllegalStateException(driver.phone + " has no bank card to pay into");
        Payment p = new Payment();
        p.paidAt = State.now();
        p.tradeNo = "ZF" + p.paidAt.replaceAll("\\D", "") + String.format("%06d", o.id);
        p.amount = bill(state, o).pay;
        p.bank = card.bank;
        p.holder = card.name;
        p.cardNumber = BankServices.mask(card.cardNumber);
        payments(state).put(o.id, p);
        o.state = OrderBook.PAID;
        o.paid = true;
        o.updatedAt = p.paidAt;
        state.messages.write(o.driverId, "运费已到账", "运单" + o.number + "的运费¥" + p.amount + "已支付至您的"
                + card.bank + "银行卡（尾号" + card.cardNumber.substring(card.cardNumber.length() - 4) + "）。");
    }
}
