/*
 * Exercises feedback reached from settings against the test server, with a fresh random account
 * per test instance. openFeedback logs in and waits until the form's five reasons are laid out;
 * submit fills the form in the order reason, text, photos and sends it, with addPhoto playing the
 * photo picker; feedbackByService creates items straight through the work-order service to fill
 * the history cheaply. Tests check the history list, the detail screen and the rating against both
 * the app's views and the server's state, with server.replyFeedback giving the platform's answer.
 */
package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alberen.driver.bean.remote.SuggestItemModel;
import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.setting.SettingActivity;
import com.alberen.driver.module.suggest.SuggestActivity;
import com.alberen.driver.module.suggest.SuggestDetailActivity;
import com.alberen.driver.module.suggest.SuggestFrag;
import com.alberen.driver.module.suggest.SuggestHistoryFrag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Feedback, from settings: submitting it with photos, my history and a detail, rating the platform's reply. */
public class FeedbackTest extends AppTest {
    /**
     * The prefix plus eight zero-padded random digits gives eleven digits, a distinct account each
     * time.
     */
    private final String phone = "136" + String.format("%08d", new Random().nextInt(100_000_000));

    private SuggestActivity openFeedback() throws Exception {
        MainActivity main = logInByCode(phone);
        tap(main.findViewById(R.id.setting_lin));
        SettingActivity settings = next(main, SettingActivity.class);
        tap(settings.suggest_lin);
        SuggestActivity feedback = next(settings, SuggestActivity.class);
        // Tests tap reason rows by position, so the adapter must be set and all five rows laid out
        // first.
        waitFor(() -> feedback.suggestFrag.adapter != null && feedback.suggestFrag.reason_rv.getChildCount() == 5);
        return feedback;
    }

    /** Plays the photo picker's part for the form's add button: it returns one picture. */
    private void addPhoto(SuggestActivity feedback, String name) throws Exception {
        SuggestFrag form = feedback.suggestFrag;
        int before = form.picIds.size();
        File file = picture(phone, name, "photo", name);
        Thread.sleep(1100); // the add button takes one tap a second
        tap(form.add_pic_iv);
        ShadowActivity.IntentForResult request = shadowOf(feedback).getNextStartedActivityForResult();
        answerPicker(feedback, request.intent, file);
        // A photo joins picIds only once uploaded, so waiting for one more id keeps the next tap
        // from racing the upload.
        waitFor(() -> form.picIds.size() == before + 1); // uploaded and registered
    }

    /** Fills the form (the reason at that row, the text, the photos) and submits it. */
    private void submit(SuggestActivity feedback, int reasonRow, String text, String... photos) throws Exception {
        SuggestFrag form = feedback.suggestFrag;
        // reasonRow counts from zero among the laid-out rows.
        tap(form.reason_rv.getChildAt(reasonRow));
        form.content_et.setText(text);
        for (String photo : photos) addPhoto(feedback, photo);
        // The submit button ignores a second tap within a second of the last.
        Thread.sleep(1100);
        tap(form.submit_tv);
        // Waiting for the success toast means callers see the form only after the server accepted
        // it.
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static SuggestHistoryFrag openHistory(SuggestActivity feedback, int rows) throws Exception {
        tap(feedback.history_lin);
        // Both the row count and a laid-out child are needed, since callers tap getChildAt(0)
        // next.
        waitFor(() -> feedback.suggestHistoryFrag.adapter != null && feedback.suggestHistoryFrag.adapter.getData().size() == rows
                && feedback.suggestHistoryFrag.list_rv.getChildCount() > 0);
        return feedback.suggestHistoryFrag;
    }

    /** Submits feedback the way the form does, straight to the server; returns its item id. */
    private String feedbackByService(String reason, String text) throws Exception {
        // Type 4 with an empty picture list; the reason code is passed through as given.
        String reply = post(token(), "service", "Common.Workorder.Workorder.create_work",
                "type", "4", "question_type", reason, "question_content", text, "question_pic", "");
        JsonObject result = new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("result");
        // The new item's id is read from the reply's result object.
        return result.get("item_id").getAsString();
    }

    @Test
    public void submittedFeedbackWithPhotosAppearsInMyHistory() throws Exception {
        SuggestActivity feedback = openFeedback();
        SuggestFrag form = feedback.suggestFrag;
        assertEquals("运费结算", form.adapter.getData().get(1).getName());
        tap(form.submit_tv);
        // Submitting with no reason chosen stops at the prompt and sends nothing.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        submit(feedback, 1, "上周的运费还没有到账", "slip", "bank");
        assertTrue(form.picIds.isEmpty() && form.content_et.length() == 0 && form.reason == null); // the form starts over

        SuggestHistoryFrag history = openHistory(feedback, 1);
        SuggestItemModel mine = history.adapter.getData().get(0);
        assertEquals("运费结算", mine.getName());
        assertEquals("上周的运费还没有到账", mine.getQuestion_content());
        assertEquals("1", mine.getStatus());
        String detail = post(token(), "service", "Common.Workorder.Workorder.feedbackInfo", "item_id", mine.getItem_id());
        JsonObject pictures = new JsonParser().parse(detail).getAsJsonObject().getAsJsonObject("result").getAsJsonObject("question_pic");
        // Two photos give two question_pic entries, each keyed by a file id the server must hold.
        assertEquals(2, pictures.size());
        for (String fileId : pictures.keySet()) assertNotNull(server.storedFile(fileId));
    }

    @Test
    public void historyPagesAndAFeedbackShowsItsPicturesAndTheReply() throws Exception {
        SuggestActivity feedback = openFeedback();
        for (int i = 0; i < 11; i++) feedbackByService("5", "建议" + i);
        submit(feedback, 2, "身份证认证一直不通过", "idcard");
        // Eleven items by service and one by the form make twelve; the first page shows ten,
        // newest first, so row 0 is the form's item.
        SuggestHistoryFrag history = openHistory(feedback, 10);
        String itemId = history.adapter.getData().get(0).getItem_id();
        server.replyFeedback(phone, itemId, "已为您重新审核，请查看");
        // The second page is requested directly; it brings the last two, the oldest item ending
        // the list.
        history.adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> history.adapter.getData().size() == 12);
        assertEquals("建议0", history.adapter.getData().get(11).getQuestion_content());

        // Row 0 is the answered form item; its detail shows the reason, text, reply and its one
        // photo under the server's driver-docs path.
        tap(history.list_rv.getChildAt(0));
        SuggestDetailActivity detail = next(feedback, SuggestDetailActivity.class);
        waitFor(() -> detail.feed_back_content_tv.length() > 0);
        assertEquals("证件认证", detail.type_tv.getText().toString());
        assertEquals("身份证认证一直不通过", detail.content_tv.getText().toString());
        assertEquals("已为您重新审核，请查看", detail.feed_back_content_tv.getText().toString());
        List<?> pictures = ((BaseQuickAdapter<?, ?>) detail.pic_rv.getAdapter()).getData();
        assertEquals(1, pictures.size());
        assertTrue(pictures.get(0).toString(), pictures.get(0).toString().startsWith(server.url() + "driver-docs/idcard-"));
        assertEquals(View.VISIBLE, detail.service_satisfaction_lin.getVisibility()); // handled: the reply may be rated
    }

    @Test
    public void ratingTheReplyIsStoredAndShownLocked() throws Exception {
        SuggestActivity feedback = openFeedback();
        String itemId = feedbackByService("2", "运费少算了一百元");
        SuggestHistoryFrag history = openHistory(feedback, 1);
        tap(history.list_rv.getChildAt(0));
        SuggestDetailActivity unanswered = next(feedback, SuggestDetailActivity.class);
        waitFor(() -> unanswered.content_tv.length() > 0);
        assertEquals(View.GONE, unanswered.service_satisfaction_lin.getVisibility()); // nothing to rate before the reply

        server.replyFeedback(phone, itemId, "已核实，差额已补发");
        // A new detail is opened after the reply, since the earlier one loaded before it existed.
        tap(history.list_rv.getChildAt(0));
        SuggestDetailActivity detail = next(feedback, SuggestDetailActivity.class);
        waitFor(() -> detail.submit_tv.getVisibility() == View.VISIBLE); // not rated yet
        tap(detail.service_mid_lin);
        tap(detail.submit_tv);
        waitFor(() -> detail.submit_tv.getVisibility() == View.GONE);
        // After rating, only the chosen option stays visible, and it is disabled.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.GONE), Arrays.asList(detail.service_high_lin.getVisibility(),
                detail.service_mid_lin.getVisibility(), detail.service_low_lin.getVisibility()));
        assertFalse(detail.service_mid_lin.isEnabled());
        State.Rate stored = null;
        // If several rates match the item, the last one found is checked.
        for (State.Rate r : server.state().rates) if (itemId.equals(r.custom)) stored = r;
        assertNotNull(stored);
        assertEquals(60, stored.multiple);
        assertEquals("work_order", stored.acceptIdentity);
        // The rate records the chosen middle option as 60, the work-order target and the user id
        // the app saved in MMKV.
        assertEquals(MMKV.defaultMMKV().decodeString("USERID"), stored.launchId);

        // opened again, the stored rating shows and can't be changed
        tap(history.list_rv.getChildAt(0));
        SuggestDetailActivity again = next(feedback, SuggestDetailActivity.class);
        waitFor(() -> again.service_high_lin.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.service_mid_lin.getVisibility());
        assertEquals(View.GONE, again.submit_tv.getVisibility());
        assertFalse(again.service_mid_lin.isEnabled());
    }
}
