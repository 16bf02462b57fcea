/*
 * Exercises app start and SMS-code login, from the launcher screen through the guide to the code
 * login screen and on to the main screen. A first start shows the guide, and skipping it returns
 * to the splash screen, which opens code login. The tests enter a phone number and request a code
 * from the test server. They log in and check what MMKV stores and what the main screen shows.
 * They also check failure paths: a short number, a wrong code, and a token the server rejects,
 * which sends the app back to login and clears the stored session.
 */
package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alberen.driver.module.guide.GuideActivity;
import com.alberen.driver.module.login_code.LoginCodeActivity;
import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.splash.SplashActivity;
import com.tencent.mmkv.MMKV;

import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The start and the SMS-code login, from the launcher to the main screen. */
public class LoginCodeTest extends AppTest {
    /**
     * Eleven digits, a valid length for the code button, made from the prefix plus eight
     * zero-padded random digits.
     */
    private final String phone = "139" + String.format("%08d", new Random().nextInt(100_000_000));

    private LoginCodeActivity startWithoutLogin() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Gives the splash screen time to run its delayed step, which opens the next screen.
        idleFor(1000);
        // the first start shows the guide; skipping it goes back to the splash flow
        GuideActivity guide = next(splash, GuideActivity.class);
        // The splash screen finishes itself once the guide is open.
        assertTrue(splash.isFinishing());
        tap(guide.count_down_view);
        SplashActivity again = next(guide, SplashActivity.class);
        idleFor(1000);
        return next(again, LoginCodeActivity.class);
    }

    private void requestCode(LoginCodeActivity login) throws Exception {
        login.phone_et.setText(phone);
        tap(login.verify_code_tv);
        // A non-null captcha token is taken as the sign that the server answered the code request.
        waitFor(() -> login.captchaToken != null);
    }

    /** Logs in by code from the start, as a user would, and returns the main screen it opens. */
    private MainActivity logIn() throws Exception {
        return logInByCode(startWithoutLogin(), phone);
    }

    @Test
    public void startWithoutLoginShowsTheCodeLoginScreen() throws Exception {
        LoginCodeActivity login = startWithoutLogin();
        assertFalse(login.login_btn.isEnabled());
    }

    @Test
    public void askingForACodeNeedsElevenDigitsAndTheServerIssuesOne() throws Exception {
        LoginCodeActivity login = startWithoutLogin();
        // Ten digits leave the code button disabled.
        login.phone_et.setText(phone.substring(0, 10));
        assertFalse(login.verify_code_tv.isEnabled());
        requestCode(login);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.lastCode(phone));
        assertFalse("the countdown runs", login.verify_code_tv.isEnabled());
        // Changing to another number does not re-enable the button while the countdown runs.
        login.phone_et.setText("138" + phone.substring(3));
        assertFalse("another number waits for the countdown too", login.verify_code_tv.isEnabled());
    }

    @Test
    public void loggingInWithTheCodeStoresTheSessionAndShowsTheDriver() throws Exception {
        MainActivity main = logIn();
        MMKV mmkv = MMKV.defaultMMKV();
        assertTrue(mmkv.decodeBool("LOGINSTATE"));
        assertEquals(phone, mmkv.decodeString("PHONENUM"));
        assertNotNull(mmkv.decodeString("LOGINTOKEN"));
        assertNotNull(mmkv.decodeString("USERID"));
        waitFor(() -> mmkv.decodeString("USERNAME").equals(main.name_tv.getText().toString()));
        assertEquals(phone, main.phone_tv.getText().toString());
    }

    @Test
    public void aWrongCodeShowsTheServersErrorAndStaysOnLogin() throws Exception {
        LoginCodeActivity login = startWithoutLogin();
        requestCode(login);
        String code = server.lastCode(phone);
        // Picks a six-digit code that certainly differs from the one the server issued.
        login.verify_code_et.setText(code.equals("000000") ? "111111" : "000000");
        login.have_read_cb.setChecked(true);
        tap(login.login_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started, so the app stays on login.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(MMKV.defaultMMKV().decodeBool("LOGINSTATE"));
    }

    @Test
    public void startingAgainWhileLoggedInGoesStraightToTheMainScreen() throws Exception {
        logIn();
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        idleFor(1000);
        next(splash, MainActivity.class);
    }

    @Test
    public void aTokenTheServerNoLongerKnowsEndsTheSession() throws Exception {
        MainActivity main = logIn();
        MMKV mmkv = MMKV.defaultMMKV();
        waitFor(() -> mmkv.decodeString("USERNAME").equals(main.name_tv.getText().toString()));
        server.expireToken(mmkv.decodeString("LOGINTOKEN"));
        // Reloading the driver state sends the expired token, and the server's rejection ends the
        // session.
        main.presenter.loadDriverState();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginCodeActivity.class);
        assertFalse(mmkv.decodeBool("LOGINSTATE"));
        // On logout the stored token becomes "-1" and the login flag becomes false.
        assertEquals("-1", mmkv.decodeString("LOGINTOKEN"));
    }

    @Test
    public void aStoredTokenTheServerNeverIssuedEndsTheSession() throws Exception {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("LOGINSTATE", true);
        mmkv.encode("LOGINTOKEN", "never-issued");
        // Marks the guide as seen, so the splash screen follows the stored login flag straight to
        // the main screen.
        mmkv.encode("SHOWGUIDEV6", false);
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        idleFor(1000);
        MainActivity main = next(splash, MainActivity.class);
        // The main screen's first request with this token is rejected, which then opens code
        // login.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginCodeActivity.class);
        assertFalse(mmkv.decodeBool("LOGINSTATE"));
    }
}
