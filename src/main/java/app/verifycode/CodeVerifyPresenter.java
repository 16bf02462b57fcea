/*
 * Runs a verification-code flow on CodeVerifyView. requestCode asks the server to send a code to a
 * phone, and checkCode checks an entered code against a captcha token. Each call reports to its
 * own success and error callbacks. The presenter keeps no fields, so the token that checkCode
 * needs is supplied by the caller rather than stored here.
 */
package app.verifycode;

import android.text.TextUtils;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.CodeCheckModel;
import com.alberen.driver.bean.remote.GetVerifyCodeModel;

public class CodeVerifyPresenter extends BasePresenter<CodeVerifyView> {
    public CodeVerifyPresenter(CodeVerifyView baseView) {
        super(baseView);
    }

    /**
     * An empty captcha token is rejected here without a request, using the same message as a failed
     * server check.
     */
    public void checkCode(String captchaToken, String code) {
        if (TextUtils.isEmpty(captchaToken)) {
            baseView.showCodeError("验证码错误");
            return;
        }
        addDisposable(apiServer.code_check("Common.Captcha.Number.check", captchaToken, code), new BaseObserver<BaseBean<CodeCheckModel>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<CodeCheckModel> codeCheckModelBaseBean) {
                if (codeCheckModelBaseBean.requestSuccess()) {
                    // Even a successful reply must have result.isCheckRes() true; otherwise the
                    // fixed code-error message is shown. A wrong code and a server refusal thus
                    // reach the same callback, but with different messages.
                    if (codeCheckModelBaseBean.result.isCheckRes()) {
                        baseView.showCodeChecked(codeCheckModelBaseBean.result);
                    } else {
                        baseView.showCodeError("验证码错误");
                    }
                } else {
                    baseView.showCodeError(codeCheckModelBaseBean.getError_user_msg());
                }
            }

            @Override
            public void onError(String s) {
                baseView.showCodeError(s);
            }
        });
    }

    public void requestCode(String phone) {
		// Sends the phone with the fixed "4" argument to getCode. The GetVerifyCodeModel result
		// goes to showCodeSent, and refusals and transport errors both go to showRequestCodeError.
		addDisposable(apiServer.loginReg_code("Common.Gateway.Permission.getCode", phone,"4"), new BaseObserver<BaseBean<GetVerifyCodeModel>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<GetVerifyCodeModel> getVerifyCodeModelBaseBean) {
                if (getVerifyCodeModelBaseBean.requestSuccess()) {
                    baseView.showCodeSent(getVerifyCodeModelBaseBean.result);
                } else {
                    baseView.showRequestCodeError(getVerifyCodeModelBaseBean.getError_user_msg());
                }
            }

            @Override
            public void onError(String s) {
                baseView.showRequestCodeError(s);
            }
        });
    }
}
