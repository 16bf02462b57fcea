/*
 * Drives the phone login screen's three server calls: requesting a verification code, checking a
 * captcha code and logging in. Each method hands an apiServer request and a BaseObserver to
 * addDisposable. The observer sends a response whose requestSuccess() is true to the matching
 * LoginRegisterView success callback, and sends every other outcome, onError messages included, to
 * that operation's error callback. The methods keep no state besides the inherited baseView and
 * apiServer, and the code requires no call order between them.
 */
package app.login2;

import android.text.TextUtils;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.CodeCheckModel;
import com.alberen.driver.bean.remote.GetVerifyCodeModel;
import com.alberen.driver.bean.remote.LoginModel;

public class LoginRegisterPresenter extends BasePresenter<LoginRegisterView> {

    public LoginRegisterPresenter(LoginRegisterView baseView) {
        super(baseView);
    }


    public void checkVerifyCode(String captchaToken, String code) {
        // An empty captcha token is rejected here with the same message as a wrong code, and no
        // request is sent.
        if (TextUtils.isEmpty(captchaToken)) {
            baseView.onCodeCheckError("验证码错误");
            return;
        }

        addDisposable(apiServer.code_check("Common.Captcha.Number.check", captchaToken, code), new BaseObserver<BaseBean<CodeCheckModel>>(baseView,true) {

            @Override
            public void onSuccess(BaseBean<CodeCheckModel> t) {

                if (t.requestSuccess()) {
                    // A successful request only means the call went through; isCheckRes() decides
                    // whether the code matched, and a false value falls back to the fixed error
                    // text.
                    if (t.result.isCheckRes()) {
                        baseView.onCodeChecked(t.result);
                    } else {
                        baseView.onCodeCheckError("验证码错误");
                    }
                } else {
                    baseView.onCodeCheckError(t.getError_user_msg());
                }
            }

            @Override
            public void onError(String msg) {
                // Errors raised by the observer rather than by the server reach the same
                // onCodeCheckError callback, so the view cannot tell the two apart by callback.
                baseView.onCodeCheckError(msg);
            }
        });

    }

    public void login(String phoneNumber, String accessToken, String code, String password) {
        // The last argument is fixed at "1". PasswordResetPresenter.userLogin sends "7" in that
        // position and null for the access token and code.
        addDisposable(apiServer.loginAction("Common.Gateway.Permission.userLogin", phoneNumber, accessToken, code, password, "1"), new BaseObserver<BaseBean<LoginModel>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<LoginModel> t) {
                if (t.requestSuccess()) {
                    // The whole BaseBean, not just its result, goes to the view here, unlike the
                    // success callbacks of the other two methods.
                    baseView.onLoginSuccess(t);
                } else {
                    baseView.onLoginError(t.getError_user_msg());
                }
            }


            @Override
            public void onError(String msg) {

                baseView.onLoginError(msg);
            }
        });
    }

    public void getVerifyCode(final String phoneNumber) {
        // phoneNumber is sent without the local emptiness check that checkVerifyCode applies to
        // its captcha token.
        addDisposable(apiServer.loginReg_code("Common.Gateway.Permission.getCode", phoneNumber, "1"), new BaseObserver<BaseBean<GetVerifyCodeModel>>(baseView,true) {

            @Override
            public void onSuccess(BaseBean<GetVerifyCodeModel> t) {

                if (t.requestSuccess()) {
                    baseView.onVerifyCodeReceived(t.result);
                } else {
                    baseView.onGetVerifyCodeError(t.getError_user_msg());
                }

            }


            @Override
            public void onError(String msg) {
                baseView.onGetVerifyCodeError(msg);
            }
        });
    }


}
