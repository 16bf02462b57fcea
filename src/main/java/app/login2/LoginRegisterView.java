/*
 * Callbacks LoginRegisterPresenter uses to report results: a success and an error method for each
 * of login, verify-code request and code check, with errors delivered as plain message strings.
 */
package app.login2;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.CodeCheckModel;
import com.alberen.driver.bean.remote.GetVerifyCodeModel;
import com.alberen.driver.bean.remote.LoginModel;

public interface LoginRegisterView extends BaseView {

    void onLoginSuccess(BaseBean<LoginModel> t);

    void onLoginError(String msg);

    void onGetVerifyCodeError(String msg);

    void onCodeCheckError(String msg);

    void onVerifyCodeReceived(GetVerifyCodeModel getVerifyCodeModel);

    void onCodeChecked(CodeCheckModel codeCheckModel);
}
