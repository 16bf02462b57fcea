/*
 * Sends the login screen's three requests through the inherited apiServer: asking for a code for a
 * phone number, checking a captcha, and logging in. Each outcome goes to the LoginView held as
 * baseView. Each method builds a BaseObserver that splits the response into a success or error
 * callback, then hands the call and the observer to addDisposable. The class enforces no order
 * between the calls; the view decides when to make each one.
 */
package app.driver.core.mvp.login;

import android.text.TextUtils;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.CodeCheckModel;
import com.alberen.driver.bean.remote.GetVerifyCodeModel;
import com.alberen.driver.bean.remote.LoginModel;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * Success needs both requestSuccess() and result.isCheckRes(). A request that succeeds but
     * whose check is false gets the same fixed message as an empty token.
     */
    public void verifyCode(String captchaToken, String code) {

        // An empty captcha token fails locally with a fixed message and sends no request.
        if (TextUtils.isEmpty(captchaToken)){
            baseView.onCodeCheckError("验证码错误");
            return;
        }

        // All three observers in this class pass true as the second BaseObserver argument; what
        // that flag does is decided inside BaseObserver.
        BaseObserver<BaseBean<CodeCheckModel>> observer=new BaseObserver<BaseBean<CodeCheckModel>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<CodeCheckModel> bean) {
                if (bean.requestSuccess()){
                    if (bean.result.isCheckRes())
                        baseView.onCodeCheckSuccess(bean.result);
                    else baseView.onCodeCheckError("验证码错误");
                }else {
                    baseView.onCodeCheckError(bean.getError_user_msg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onCodeCheckError(errorMsg);
            }
        };

        addDisposable(apiServer.code_check("Common.Captcha.Number.check",
                captchaToken,code),observer);
    }

    /**
     * Server-declared failures and transport errors both end in onLoginError. On success the whole
     * bean, not just its result, is passed to onLoginSuccess.
     */
    public void login(String phone, String accessToken, String code) {
        // Only the code is checked here; phone and access token go to the server as given.
        if (TextUtils.isEmpty(code)){
            baseView.onLoginError("验证码不能为空");
            return;
        }
        BaseObserver<BaseBean<LoginModel>> observer=new BaseObserver<BaseBean<LoginModel>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<LoginModel> bean) {
                if (bean.requestSuccess()){
                    baseView.onLoginSuccess(bean);
                }else {
                    baseView.onLoginError(bean.getError_user_msg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onLoginError(errorMsg);
            }
        };

        // The trailing null password and "1" are fixed arguments of this login request.
        addDisposable(apiServer.loginAction("Common.Gateway.Permission.userLogin", phone,
                accessToken, code, null, "1"),observer);
    }

    /**
     * No input check is made; phone is sent as given, with a fixed "2" argument next to login's
     * fixed "1".
     */
    public void getVerifyCode(String phone) {
        BaseObserver<BaseBean<GetVerifyCodeModel>> observer=new BaseObserver<BaseBean<GetVerifyCodeModel>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<GetVerifyCodeModel> bean) {
                if (bean.requestSuccess()){
                    baseView.onGetCodeSuccess(bean.result);
                }else {
                    baseView.onGetCodeError(bean.getError_user_msg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onGetCodeError(errorMsg);
            }
        };
        addDisposable(apiServer.loginReg_code("Common.Gateway.Permission.getCode", phone, "2"),observer);

    }
}
