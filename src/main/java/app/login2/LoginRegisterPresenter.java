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


    public void checkVerifyCode(String verifyCode, String phoneNumber) {
        // An empty code is rejected here with the same message as a wrong one, and no request is
        // sent.
        if (TextUtils.isEmpty(verifyCode)) {
            baseView.onCodeCheckError("验证码错误");
            return;
        }

        addDisposable(apiServer.code_check("Common.Captcha.Number.check", verifyCode, phoneNumber), new BaseObserver<BaseBean<CodeCheckModel>>(baseView,true) {

            @Override
            public void onSuccess(BaseBean<CodeCheckModel> t) {

                if (t.requestSuccess()) {
                    // A successful request can still carry a negative check; only isCheckRes()
                    // true counts as a match.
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
            public void onError(String t) {
                baseView.onCodeCheckError(t);
            }
        });

    }

    public void login(String phoneNumber, String password, String pushSysId, String loginDevice) {
        // The last argument is fixed at "1". PasswordResetPresenter.userLogin sends "7" in that
        // position and places the password elsewhere.
        addDisposable(apiServer.loginAction("Common.Gateway.Permission.userLogin", phoneNumber, password, pushSysId, loginDevice, "1"), new BaseObserver<BaseBean<LoginModel>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<LoginModel> t) {
                if (t.requestSuccess()) {
                    // The whole BaseBean is handed over, not just result, so the view can read
                    // other fields of the reply.
                    baseView.onLoginSuccess(t);
                } else {
                    baseView.onLoginError(t.getError_user_msg());
                }
            }


            @Override
            public void onError(String t) {

                baseView.onLoginError(t);
            }
        });
    }

    public void getVerifyCode(final String phoneNumber) {
        // phoneNumber is sent without the local emptiness check that checkVerifyCode applies to
        // its code.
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
            public void onError(String t) {
                baseView.onGetVerifyCodeError(t);
            }
        });
    }


}
