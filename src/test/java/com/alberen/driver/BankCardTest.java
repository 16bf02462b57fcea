/*
 * Drives the app's bank-card screens end to end against the test server, starting from a driver
 * whose identity openCards gets verified. Every test first calls openCards, which logs in with
 * this instance's random phone, feeds the identity screen generated pictures, has the server
 * approve the identity and opens the card list. addCards then binds cards straight through the
 * server, so list tests skip the form. Card numbers and their masked forms derive from the phone,
 * so each test sees only its own cards, and server.state() is read to check what was actually
 * stored.
 */
package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberen.driver.module.addbankcard.AddBankCardActivity;
import com.alberen.driver.module.addbankcard.SelectBankActivity;
import com.alberen.driver.module.auth.AuthCenterActivity;
import com.alberen.driver.module.auth.IdentityAuthActivity;
import com.alberen.driver.module.bankcardmanage.BankCardDelActivity;
import com.alberen.driver.module.bankcardmanage.BankCardManageActivity;
import com.alberen.driver.module.bankcardmanage.BankcardDetailtActivity;
import com.alberen.driver.module.bankcardmanage.WalletActivity;
import com.alberen.driver.module.main.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.PngText;

/** The driver's bank cards and wallet, opened from the main screen's drawer by a verified driver. */
public class BankCardTest extends AppTest {
    /**
     * The identity the generated pictures carry on the identity screen; the add-card form, the
     * card detail and the wallet are checked against it.
     */
    private static final String NAME = "张三", NUMBER = "120101199001011234";
    /**
     * BRANCH is the text the add form shows once the single result of the branch search is chosen;
     * both go into every card bound by addCards.
     */
    private static final String BRANCH = "中国工商银行股份有限公司天津河西支行", BRANCH_NO = "102110000233";
    /**
     * Eleven digits in all, the prefix plus eight zero-padded random digits: nextInt giving 42
     * yields 13500000042. A fresh number per test instance gives every test its own account and
     * cards.
     */
    private final String phone = "135" + String.format("%08d", new Random().nextInt(100_000_000));

    /** A 16-digit card number of this driver's own, and how the list masks it. */
    private String cardNo(int i) {
        // Two prefix digits, the 11-digit phone and a 3-digit index make 16 digits: phone
        // 13500000042 and i = 7 give 6213500000042007.
        return "62" + phone + String.format("%03d", i);
    }

    private String masked(int i) {
        // Keeps the first four and last four of the 16 digits with eight stars between, so the
        // card above shows as 6213********2007; the last four are the phone's last digit plus the
        // index, which keeps cards 1..11 apart.
        return cardNo(i).substring(0, 4) + "********" + cardNo(i).substring(12);
    }

    /** Picks a picture on the identity screen, as the photo picker returns it. */
    private void pick(IdentityAuthActivity auth, View slot, String... text) throws Exception {
        Map<String, String> printed = new LinkedHashMap<>();
        // Arguments come as key/value pairs, so an odd count throws on text[i + 1]; the linked map
        // keeps them in the given order for PngText.
        for (int i = 0; i < text.length; i += 2) printed.put(text[i], text[i + 1]);
        File file = File.createTempFile("doc", ".png");
        Files.write(file.toPath(), PngText.png(printed));
        // Without this pause a second picture within the same second would be ignored by the
        // throttled buttons.
        Thread.sleep(1100); // the picker's buttons take one tap a second
        tap(slot);
        // The live-photo slot opens the picker directly; the document slots first show a popup
        // whose gallery entry launches it.
        if (slot != auth.img_camera_photo) tap(auth.takePhotoPopup.findViewById(R.id.gallery_tv));
        // Answers the picker request the tap started with the generated file, as if the driver had
        // chosen it.
        answerPicker(auth, shadowOf(auth).getNextStartedActivityForResult().intent, file);
    }

    /** Logs in, gets the identity verified (documents, face, the platform's approval) and opens the bank cards. */
    private BankCardManageActivity openCards() throws Exception {
        MainActivity main = logInByCode(phone);
        tap(main.auth_lin);
        AuthCenterActivity centre = next(main, AuthCenterActivity.class);
        tap(centre.identity_lin);
        IdentityAuthActivity auth = next(centre, IdentityAuthActivity.class);
        pick(auth, auth.idcard_front_iv, "name", NAME, "num", NUMBER);
        // Each wait holds the next picture until the screen has handled the previous one: the
        // front fills the number field, the back sets its upload URL, the licence fills its type.
        waitFor(() -> NUMBER.equals(auth.idcard_num_et.getText().toString()));
        pick(auth, auth.idcard_back_iv, "issue", "天津市公安局");
        waitFor(() -> auth.idcardBackUrl != null);
        pick(auth, auth.driver_license_iv, "type", "A2");
        waitFor(() -> "A2".equals(auth.driver_license_type_et.getText().toString()));
        pick(auth, auth.img_camera_photo, "person", NUMBER);
        // The submit button only enables once all four pictures are in.
        waitFor(() -> auth.next_tv.isEnabled());
        tap(auth.next_tv);
        waitFor(auth::isFinishing);
        // Approval is given only after the screen has finished submitting; settle lets the app's
        // pending work run before the main screen refreshes.
        server.approveIdentity(phone);
        settle();
        main.refresh(); // the driver pulls the main screen down
        // The auth card hiding shows the refreshed main screen sees the identity as verified; only
        // then is the bank card entry tapped.
        waitFor(() -> main.auth_cv.getVisibility() == View.GONE);
        tap(main.bankcard_lin);
        return next(main, BankCardManageActivity.class);
    }

    /** Binds cards 1..n through the server's add-card service (card 1 is the default) and pulls the list down. */
    private void addCards(BankCardManageActivity cards, int n) throws Exception {
        String token = token();
        for (int i = 1; i <= n; i++) {
            // Each call binds cardNo(i) under the same identity and branch; card 1, bound first,
            // is the default.
            String reply = post(token, "service", "Common.User.User.bankCardCreate", "name", NAME, "type", "1",
                    "id_card_number", NUMBER, "bank_name", BRANCH, "bank_no", BRANCH_NO, "card_number", cardNo(i),
                    "phone", phone, "tax_source_id", "t");
            // The reply is the failure message, so a refused card shows the server's answer.
            assertTrue(reply, reply.contains("\"status\":200"));
        }
        pullToRefresh(cards.srfLayout);
        // The first page holds at most ten cards, so with n = 11 the wait ends at ten and the
        // eleventh is left to loading more.
        waitFor(() -> !cards.srfLayout.isRefreshing() && cards.adapter.getData().size() == Math.min(n, 10));
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // RecyclerView binds rows in a later layout pass, so the holder may be null at first;
        // polling waits until it exists.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        // The view at id must be a TextView, or the cast throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private int cardsOnServer() {
        // Counts the cards the server holds for this driver, found by phone, independently of what
        // the app lists.
        return server.state().bankCardsOf(server.state().userByPhone(phone)).size();
    }

    @Test
    public void myCardsAreListedByPagesRefreshedAndLoadedMore() throws Exception {
        BankCardManageActivity cards = openCards();
        addCards(cards, 11);
        View first = row(cards.list_rv, 0);
        assertEquals(masked(1), text(first, R.id.number_tv));
        assertEquals("中国工商银行", text(first, R.id.bank_name_tv));
        assertEquals(View.VISIBLE, first.findViewById(R.id.default_tv).getVisibility());
        // The default card 1 comes first, then the rest newest first, so row 1 is card 11.
        assertEquals(masked(11), text(row(cards.list_rv, 1), R.id.number_tv));
        // scrolling to the end loads the next page
        cards.list_rv.scrollToPosition(cards.adapter.getItemCount() - 1);
        waitFor(() -> cards.adapter.getData().size() == 11);
        // Page one held cards 1 and 11 down to 3, so the second page brings card 2 as the eleventh
        // item.
        assertEquals(masked(2), cards.adapter.getData().get(10).getCardNumber());
    }

    @Test
    public void aCardIsAddedWithTheBranchFoundBySearch() throws Exception {
        BankCardManageActivity cards = openCards();
        tap(cards.footerView.findViewById(R.id.add_bankcard_tv));
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);
        waitFor(() -> NAME.equals(add.card_owner_et.getText().toString()));
        assertEquals(NUMBER, add.idcard_num_et.getText().toString());
        tap(add.sure_tv);
        // Submitting before a branch is chosen stops at the prompt to choose the bank.
        assertEquals("请您选择开户行", ShadowToast.getTextOfLatestToast());

        tap(add.bank_tv);
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        // Launched by hand with the intent the tap started; its result is fed back below through
        // receiveResult.
        SelectBankActivity select = launch(SelectBankActivity.class, request.intent);
        select.name_et.setText("河西");
        waitFor(() -> select.adapter.getData().size() == 1);
        tap(select.cancel_tv); // clearing the text keeps the results
        assertEquals("", select.name_et.getText().toString());
        assertEquals(1, select.adapter.getData().size());
        row(select.list_rv, 0).performClick();
        assertTrue(select.isFinishing());
        shadowOf(add).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(BRANCH, add.bank_tv.getText().toString());

        add.card_num_et.setText(cardNo(1));
        Thread.sleep(1100); // the submit button takes one tap a second
        tap(add.sure_tv);
        // With branch and number but no phone the form asks for a contact phone; use_phone_tv then
        // fills in the login phone.
        assertEquals("请你输入联系电话", ShadowToast.getTextOfLatestToast());
        tap(add.use_phone_tv);
        assertEquals(phone, add.phone_et.getText().toString());
        // a card number the server refuses: its reason is shown and the form stays open
        add.card_num_et.setText(cardNo(1).substring(0, 10));
        Thread.sleep(1100);
        tap(add.sure_tv);
        // A ten-digit prefix of the number is sent and refused with the server's format message.
        waitForToast("银行卡号格式不正确");
        assertFalse(add.isFinishing());
        add.card_num_et.setText(cardNo(1));
        Thread.sleep(1100);
        tap(add.sure_tv);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        cards.onResume(); // back on the list
        waitFor(() -> cards.adapter.getData().size() == 1);
        assertEquals(masked(1), text(row(cards.list_rv, 0), R.id.number_tv));
    }

    @Test
    public void aCardIsOpenedMadeTheDefaultAndDeleted() throws Exception {
        BankCardManageActivity cards = openCards();
        addCards(cards, 2);
        // Row 1 is card 2, since the default card 1 sorts first.
        row(cards.list_rv, 1).performClick();
        BankcardDetailtActivity second = next(cards, BankcardDetailtActivity.class);
        assertEquals(masked(2), second.number_tv.getText().toString());
        assertEquals("中国工商银行", second.bank_name_tv.getText().toString());
        assertEquals(NAME, second.company_tv.getText().toString());
        // right_tv starts making the card default behind a confirmation popup; once set it hides.
        tap(second.right_tv);
        assertTrue(second.confirmPopup.isShowing());
        tap(second.confirmPopup.confirmButton);
        waitForToast("设置成功");
        assertEquals(View.GONE, second.right_tv.getVisibility());

        cards.onResume(); // back on the list: the new default card comes first
        waitFor(() -> !cards.adapter.getData().isEmpty() && masked(2).equals(cards.adapter.getData().get(0).getCardNumber()));
        row(cards.list_rv, 0).performClick();
        BankcardDetailtActivity defaultCard = next(cards, BankcardDetailtActivity.class);
        assertEquals(View.GONE, defaultCard.right_tv.getVisibility());
        tap(defaultCard.del_tv);
        // The default card's detail hides that action and refuses deletion with a toast, sending
        // nothing.
        assertEquals("默认银行卡不能删除", ShadowToast.getTextOfLatestToast());

        // Row 1 is now card 1, no longer default, so deleting it leaves only card 2 on the server.
        row(cards.list_rv, 1).performClick();
        BankcardDetailtActivity first = next(cards, BankcardDetailtActivity.class);
        tap(first.del_tv);
        waitForToast("删除成功");
        assertTrue(first.isFinishing());
        assertEquals(1, cardsOnServer());
    }

    @Test
    public void severalCardsAreDeletedAtOnce() throws Exception {
        BankCardManageActivity cards = openCards();
        tap(cards.cancel_iv);
        // With no cards yet, cancel_iv only shows the no-cards toast.
        assertEquals("您还未添加银行卡", ShadowToast.getTextOfLatestToast());
        addCards(cards, 3);
        tap(cards.cancel_tv);
        BankCardDelActivity del = next(cards, BankCardDelActivity.class);
        waitFor(() -> del.adapter.getData().size() == 3);
        tap(del.del_tv);
        assertEquals("请至少选择一张银行卡", ShadowToast.getTextOfLatestToast());
        // Rows 1 and 2 are ticked and row 0, the default card, is left, so one card remains on the
        // server.
        for (int i = 1; i <= 2; i++) {
            View box = row(del.list_rv, i).findViewById(R.id.select_cb);
            assertEquals(View.VISIBLE, box.getVisibility());
            tap(box);
        }
        Thread.sleep(1100);
        tap(del.del_tv);
        waitForToast("删除成功");
        assertTrue(del.isFinishing());
        assertEquals(1, cardsOnServer());
        cards.onResume();
        waitFor(() -> cards.adapter.getData().size() == 1);
    }

    @Test
    public void theWalletShowsTheSubAccountATenantOpenedForTheDriver() throws Exception {
        // a tenant opens for this driver the accounts data.json holds for 13900000001 (same identity);
        // approving 13900000001's own identity would change what MainScreenTest expects of it
        var accounts = server.state().data.getAsJsonObject("tenantAccounts");
        // The shared JSON is changed while holding the state object's monitor.
        synchronized (server.state()) {
            // Keyed by this driver's phone, the copied entry makes the wallet show the accounts
            // stored for the other number.
            accounts.add(phone, accounts.get("13900000001"));
        }
        BankCardManageActivity cards = openCards();
        tap(cards.footerView.findViewById(R.id.wangshang_card_tv));
        WalletActivity wallet = next(cards, WalletActivity.class);
        // The fields fill in only after the server answers, so the number's arrival gates the
        // checks.
        waitFor(() -> wallet.number_tv.length() > 0);
        assertEquals("浙江网商银行", wallet.bank_name_tv.getText().toString());
        assertEquals(NAME, wallet.name_tv.getText().toString());
        assertEquals("8888020100051234", wallet.number_tv.getText().toString());
    }
}
