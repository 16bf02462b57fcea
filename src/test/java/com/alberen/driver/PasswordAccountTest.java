/*
 * Robolectric tests that drive the login and account screens against the test server that AppTest
 * provides, then check the screens started, the toasts and the values saved in MMKV. Each test
 * instance draws its own phone number, so each test registers or logs in its own account. The
 * helpers chain the screens. codeLogin opens code login and passwordLogin follows its link to
 * password login. fillRegistration asks for a code and waits for the token before it reads the
 * issued code from the server. Waits and one-second sleeps keep asynchronous replies and the
 * screens' tap throttles in order.
 */
package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alberen.driver.module.forget_pass.ForgetPassActivity;
import com.alberen.driver.module.login.LoginActivity;
import com.alberen.driver.module.login.RegistAgreementActivity;
import com.alberen.driver.module.login_code.LoginCodeActivity;
import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.regist.RegistActivity;
import com.alberen.driver.module.reset_pass.ResetPassActivity;
import com.tencent.mmkv.MMKV;

import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Password login, registration, the agreements and the forgotten password, from the code-login screen. */
public class PasswordAccountTest extends AppTest {
    /**
     * nextInt gives 0 to 99,999,999, padded to eight digits, e.g. 4521 becomes "13700004521", an
     * eleven-digit number starting 137.
     */
    private final String phone = "137" + String.format("%08d", new Random().nextInt(100_000_000));

    private LoginCodeActivity codeLogin() {
        return launch(LoginCodeActivity.class, new Intent());
    }

    /** Fills the register screen; the code is the one the server issued unless given. */
    private void fillRegistration(RegistActivity regist, String code, String password) throws Exception {
        regist.phone_et.setText(phone);
        tap(regist.verify_code_tv);
        // The token marks the code request as answered, so the code is read from the server only
        // after it was asked for.
        waitFor(() -> regist.captchaToken != null);
        // A null code means the one the server issued; a given code such as "0000" tests a
        // mismatch.
        regist.verify_code_et.setText(code != null ? code : server.lastCode(phone));
        regist.pass_et.setText(password);
        // The agreement is ticked here, so afterwards only the password decides whether the
        // register button is enabled.
        regist.have_read_cb.setChecked(true);
    }

    private LoginActivity passwordLogin() throws Exception {
        LoginCodeActivity codeLogin = codeLogin();
        tap(codeLogin.pass_login_tv);
        // next takes the screen that code login started and checks its class.
        return next(codeLogin, LoginActivity.class);
    }

    private void logIn(LoginActivity login, String password, boolean agreed) {
        login.phone_et.setText(phone);
        login.pass_et.setText(password);
        // Passing false leaves the agreement unticked, which the throttled login button answers
        // without any server call.
        login.have_read_cb.setChecked(agreed);
        tap(login.login_btn);
    }

    @Test
    public void registeringCreatesTheAccountAndOpensTheMainScreen() throws Exception {
        LoginCodeActivity codeLogin = codeLogin();
        tap(codeLogin.regist_tv);
        RegistActivity regist = next(codeLogin, RegistActivity.class);
        fillRegistration(regist, null, "secret1");
        // "secret1" has seven characters, one short; "secret12" below has eight and enables the
        // button.
        assertFalse("a password needs 8 characters", regist.regist_btn.isEnabled());
        regist.pass_et.setText("secret12");
        assertTrue(regist.regist_btn.isEnabled());
        tap(regist.regist_btn);
        // Registration answers asynchronously; peek leaves the start on the list so next can still
        // take it.
        waitFor(() -> shadowOf(regist).peekNextStartedActivity() != null);
        next(regist, MainActivity.class);
        assertEquals(phone, MMKV.defaultMMKV().decodeString("PHONENUM"));
    }

    @Test
    public void registeringWithACodeThatDoesNotMatchIsRefused() throws Exception {
        RegistActivity regist = launch(RegistActivity.class, new Intent());
        fillRegistration(regist, "0000", "secret12");
        tap(regist.regist_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // get consumes the next start; null proves the refused code opened no screen.
        assertNull(shadowOf(regist).getNextStartedActivity());
    }

    @Test
    public void loggingInWithThePasswordOpensTheMainScreen() throws Exception {
        // The account exists beforehand, so this test starts straight at password login.
        register(phone, "secret12");
        LoginActivity login = passwordLogin();
        logIn(login, "secret12", true);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        MMKV mmkv = MMKV.defaultMMKV();
        assertTrue(mmkv.decodeBool("LOGINSTATE"));
        assertEquals("1", mmkv.decodeString("IDENTITYID"));
    }

    @Test
    public void aWrongPasswordOrAnUntickedAgreementKeepsTheDriverOnLogin() throws Exception {
        register(phone, "secret12");
        LoginActivity login = passwordLogin();
        logIn(login, "secret12", false);
        // This message goes to the screen's own toastPopup rather than a system toast, and it is
        // there right after the tap.
        assertEquals("请勾选用户协议", login.toastPopup.messageView.getText().toString());
        Thread.sleep(1100); // the button takes one tap a second
        logIn(login, "wrong-password", true);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Taps the link, takes the agreement screen it started and checks the URL its WebView last
     * loaded.
     */
    private void assertAgreement(Activity from, TextView link, String page) throws Exception {
        tap(link);
        RegistAgreementActivity agreement = next(from, RegistAgreementActivity.class);
        // The WebView is the first child of the ll_webView container.
        WebView web = (WebView) agreement.ll_webView.getChildAt(0);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theAgreementsOpenFromEveryLoginScreen() throws Exception {
        // The user agreement and privacy policy pages; all three screens must open the same two.
        String user = "https://image-preview.freight-app.example/asset/html/shipper.html";
        String privacy = "https://image-preview.freight-app.example/asset/html/ysxy.html";
        LoginCodeActivity codeLogin = codeLogin();
        assertAgreement(codeLogin, codeLogin.regist_agreement_tv, user);
        assertAgreement(codeLogin, codeLogin.secret_tv, privacy);
        LoginActivity login = launch(LoginActivity.class, new Intent());
        assertAgreement(login, login.regist_agreement_tv, user);
        assertAgreement(login, login.secret_tv, privacy);
        RegistActivity regist = launch(RegistActivity.class, new Intent());
        assertAgreement(regist, regist.regist_agreement_tv, user);
        assertAgreement(regist, regist.secret_tv, privacy);
    }

    @Test
    public void aForgottenPasswordIsResetWithACodeAndTheOldOneStopsWorking() throws Exception {
        register(phone, "secret12");
        LoginActivity login = passwordLogin();
        tap(login.forget_pass_tv);
        ForgetPassActivity forget = next(login, ForgetPassActivity.class);
        forget.phone_et.setText(phone);
        tap(forget.verify_code_tv);
        waitFor(() -> forget.captchaToken != null);
        forget.verify_code_et.setText(server.lastCode(phone));
        tap(forget.next_btn);
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        ResetPassActivity reset = next(forget, ResetPassActivity.class);
        reset.pass_et.setText("newsecret");
        tap(reset.sure_btn);
        waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);
        next(reset, MainActivity.class);

        LoginActivity again = passwordLogin();
        // The old password must now be refused with the same toast as any wrong password.
        logIn(again, "secret12", true);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The field starts masked, one tap on the eye shows it and a second tap masks it again.
     */
    private void assertToggles(ImageView eye, EditText password) throws InterruptedException {
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(eye);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        Thread.sleep(1100); // the eye takes one tap a second
        tap(eye);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void thePasswordCanBeShownAndHidden() throws InterruptedException {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        assertToggles(login.pass_state_iv, login.pass_et);
        RegistActivity regist = launch(RegistActivity.class, new Intent());
        assertToggles(regist.pass_state_iv, regist.pass_et);
        ResetPassActivity reset = launch(ResetPassActivity.class, new Intent());
        assertToggles(reset.pass_state_iv, reset.pass_et);
    }

    @Test
    public void theLinksSwitchBetweenCodeLoginPasswordLoginAndRegister() throws Exception {
        LoginActivity login = passwordLogin();
        // The code-login link starts LoginCodeActivity; next checks the class of that start.
        tap(login.code_login_tv);
        next(login, LoginCodeActivity.class);
        // The password screen's views still answer taps after it started code login, so its
        // register link is tested from the same screen.
        tap(login.regist_tv);
        RegistActivity regist = next(login, RegistActivity.class);
        tap(regist.login_tv);
        // The register screen's login link finishes it and starts no new screen.
        assertTrue(regist.isFinishing());
    }
}
