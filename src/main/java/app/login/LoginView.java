/*
 * Login callbacks: success receives the full reply wrapper, failure only a message string.
 */
package app.login;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.LoginModel;

public interface LoginView extends BaseView {
    void showLoginResult(BaseBean<LoginModel> loginModelBaseBean);

    void showLoginError(String s);
}
