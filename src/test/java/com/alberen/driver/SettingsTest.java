/*
 * Drives the settings screen and the pages around it under Robolectric, checking widgets, toasts,
 * MMKV keys and the backend that the inherited post and token helpers call. Each test logs in or
 * registers a freshly numbered phone, opens settings from the main screen, taps views and then
 * asserts on what changed. Steps that need a server round trip are followed by waitFor polls, and
 * steps checked locally are asserted at once. Several tests depend on the order of their own
 * steps, such as the password fields carried over between attempts and the token captured before
 * logout.
 */
package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alberen.driver.module.guide.GuideActivity;
import com.alberen.driver.module.login.RegistAgreementActivity;
import com.alberen.driver.module.login_code.LoginCodeActivity;
import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.message.MessageActivity;
import com.alberen.driver.module.setting.ChangePassActivity;
import com.alberen.driver.module.setting.SettingActivity;
import com.alberen.driver.module.splash.SplashActivity;
import com.alberen.driver.module.suggest.SuggestActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, the password change, logging out, the cache, messages and the guide. */
public class SettingsTest extends AppTest {
    /**
     * Eleven characters: "135" plus a zero-padded draw below 100,000,000, so nextInt giving 4521
     * yields 13500004521; JUnit builds a new instance per test, so each test uses a different
     * account unless two draws collide.
     */
    private final String phone = "135" + String.format("%08d", new Random().nextInt(100_000_000));

    /**
     * Needs a logged-in MainActivity; next returns the SettingActivity reported as started from
     * main.
     */
    private static SettingActivity openSettings(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.setting_lin));
        return next(main, SettingActivity.class);
    }

    @Test
    public void settingsShowTheVersionAndTheCacheSize() throws Exception {
        MainActivity main = logInByCode(phone);
        // Writes 3 KB of zeros into the cache directory before settings opens, so the computed
        // size cannot read 0K.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "photo.jpg"))) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity settings = openSettings(main);
        assertEquals("v1.0.0", settings.version_tv.getText().toString());
        // The text is passed as the failure message so a wrong suffix shows the actual size.
        assertTrue(settings.cache_tv.getText().toString(), settings.cache_tv.getText().toString().endsWith("K"));
        assertFalse("0K".equals(settings.cache_tv.getText().toString()));
    }

    @Test
    public void clearingTheCacheAfterConfirmingDropsItToZero() throws Exception {
        MainActivity main = logInByCode(phone);
        File photo = new File(main.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity settings = openSettings(main);
        // Clearing asks first; the latest dialog is that confirmation, and the checks after its
        // positive click run without waiting, so the label and the file removal must be done by
        // then.
        tap(settings.clean_cache_lin);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("0K", settings.cache_tv.getText().toString());
        assertFalse(photo.exists());
    }

    @Test
    public void changingThePasswordChecksTheFieldsAndTheOldPassword() throws Exception {
        MainActivity main = register(phone, "secret12");
        SettingActivity settings = openSettings(main);
        tap(settings.change_pass_lin);
        ChangePassActivity change = next(settings, ChangePassActivity.class);
        // "short" has five characters, outside the range the expected toast states, so it is
        // rejected without a server call and no waitFor is needed.
        change.old_pass_et.setText("secret12");
        change.new_pass_et.setText("short");
        change.again_pass_et.setText("short");
        tap(change.sure_tv);
        assertEquals("密码长度应在8-32位之间", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the button takes one tap a second
        // Valid new password but a wrong old one, which only the server can judge, hence the poll
        // for its error toast.
        change.old_pass_et.setText("not-my-password");
        change.new_pass_et.setText("newsecret");
        change.again_pass_et.setText("newsecret");
        tap(change.sure_tv);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(1100);
        // Only the old password is corrected; the new and again fields still hold "newsecret" from
        // the previous attempt.
        change.old_pass_et.setText("secret12");
        tap(change.sure_tv);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(change.isFinishing());
        // Logging in with the old password must now fail with the server's account-or-password
        // error, showing that the change reached the backend and not just the screen.
        assertTrue(post("", "service", "Common.Gateway.Permission.userLogin", "account", phone,
                "password", "secret12", "type", "7").contains("账号或密码错误"));
    }

    @Test
    public void loggingOutEndsTheSessionAndReturnsToTheStart() throws Exception {
        MainActivity main = logInByCode(phone);
        // The token is read before logout so it can be replayed against the server afterwards.
        String token = token();
        SettingActivity settings = openSettings(main);
        tap(settings.exit_tv);
        assertTrue(settings.exitPopup.isShowing());
        tap(settings.exitPopup.findViewById(R.id.sure_tv));
        // Polls with the old token until the server says it no longer exists; post throws checked
        // exceptions, so the lambda rethrows them as AssertionError to fail the test.
        waitFor(() -> {
            try {
                return post(token, "service", "Common.User.User.userDriverInfoState").contains("token不存在");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Logout clears LOGINSTATE and USERID but must leave HASAGREESECRET true.
        MMKV mmkv = MMKV.defaultMMKV();
        assertFalse(mmkv.decodeBool("LOGINSTATE"));
        assertEquals(null, mmkv.decodeString("USERID"));
        assertTrue(mmkv.decodeBool("HASAGREESECRET"));
        assertTrue(settings.isFinishing() && main.isFinishing());
        // the next start: no guide again, straight to the code login
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Gives the splash screen a second of idle time before checking which activity it started.
        idleFor(1000);
        next(splash, LoginCodeActivity.class);
    }

    @Test
    public void thePrivacyPolicyAndFeedbackOpenFromSettings() throws Exception {
        SettingActivity settings = openSettings(logInByCode(phone));
        tap(settings.ll_private_policy);
        RegistAgreementActivity agreement = next(settings, RegistAgreementActivity.class);
        // The WebView is the first child of the agreement page's container, and its last loaded
        // URL is compared exactly.
        assertEquals("https://image-preview.freight-app.example/asset/html/ysxy.html",
                shadowOf((WebView) agreement.ll_webView.getChildAt(0)).getLastLoadedUrl());
        // settings is still the launching activity, so next checks that feedback is started from
        // it.
        tap(settings.suggest_lin);
        next(settings, SuggestActivity.class);
    }

    @Test
    public void messagesPageFromTheServerAndATappedOneIsRead() throws Exception {
        MainActivity main = logInByCode(phone);
        tap(main.message_lin);
        MessageActivity messages = next(main, MessageActivity.class);
        // The first page holds ten messages, and one load-more call must bring the list to
        // thirteen.
        waitFor(() -> messages.adapter.getData().size() == 10);
        messages.adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> messages.adapter.getData().size() == 13);
        // The first message starts with readState 1, and tapping it must turn it to 2.
        assertEquals(1, messages.messages.get(0).getReadState());
        // A fixed 720 by 1280 measure and layout makes the RecyclerView create its rows, so
        // getChildAt(0) has a row to tap.
        messages.list_rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        messages.list_rv.layout(0, 0, 720, 1280);
        tap(messages.list_rv.getChildAt(0));
        waitFor(() -> messages.messages.get(0).getReadState() == 2);
        String token = token();
        // Page one is fetched directly with the same token, so the read state is checked as stored
        // on the server and not only in the adapter's copy.
        String firstPage = post(token, "service", "Common.Message.Message.messageMyList", "page", "1", "pageSize", "10");
        assertTrue(firstPage.contains("\"itemId\":\"" + messages.messages.get(0).getItemId() + "\""));
        // indexOf > 0 only shows that some item on the page has readState 2, not which one.
        assertTrue(firstPage.indexOf("\"readState\":2") > 0);
    }

    @Test
    public void theFirstStartShowsTheGuideOnce() throws Exception {
        // No login has happened, so this is the first start and the guide must appear.
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        idleFor(1000);
        GuideActivity guide = next(splash, GuideActivity.class);
        idleFor(6000); // the countdown runs out and enters the app
        SplashActivity again = next(guide, SplashActivity.class);
        // With a default of true, false is returned only if SHOWGUIDEV6 was written false, so the
        // guide recorded being shown.
        assertFalse(MMKV.defaultMMKV().decodeBool("SHOWGUIDEV6", true));
        idleFor(1000);
        next(again, LoginCodeActivity.class);
        // A second launch must skip the guide and go straight to the code login.
        SplashActivity later = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        idleFor(1000);
        next(later, LoginCodeActivity.class);
    }
}
