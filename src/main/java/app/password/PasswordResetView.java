/*
 * Receives PasswordResetPresenter's results: a success and an error callback each for password
 * reset and password login.
 */
package app.password;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.LoginModel;

public interface PasswordResetView extends BaseView {

    void onResetPasswordError(String error);

    void onUserLoginSuccess(BaseBean<LoginModel> t);

    void onUserLoginError(String error);

    void onResetPasswordSuccess();
}
