/*
 * Callbacks LoginPresenter invokes on the login screen, one success and one error method per
 * request; every error method receives a message string, from the server or from a local check.
 */
package app.driver.core.mvp.login;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.CodeCheckModel;
import com.alberen.driver.bean.remote.GetVerifyCodeModel;
import com.alberen.driver.bean.remote.LoginModel;

public interface LoginView extends BaseView {
    /**
     * Receives the whole response bean rather than only its result.
     */
    void onLoginSuccess(BaseBean<LoginModel> bean);

    void onLoginError(String msg);

    void onGetCodeError(String msg);

    void onCodeCheckError(String msg);

    void onGetCodeSuccess(GetVerifyCodeModel result);

    void onCodeCheckSuccess(CodeCheckModel result);
}
