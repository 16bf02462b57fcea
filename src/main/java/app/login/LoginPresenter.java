/*
 * Logs a user in by phone and password and reports the outcome to LoginView.
 */
package app.login;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.LoginModel;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    public void login(String phone, String password) {
        // The two null arguments and the "7" are constants of this call. On success the whole
        // BaseBean, not just its LoginModel, goes to showLoginResult. A refused reply's user
        // message and a transport error's message both go to showLoginError.
        addDisposable(apiServer.loginAction("Common.Gateway.Permission.userLogin",phone,null,null,password,"7"), new BaseObserver<BaseBean<LoginModel>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<LoginModel> loginModelBaseBean) {
                if (loginModelBaseBean.requestSuccess()){
                    baseView.showLoginResult(loginModelBaseBean);
                }else{
                    baseView.showLoginError(loginModelBaseBean.getError_user_msg());
                }
            }

            @Override
            public void onError(String s) {
                baseView.showLoginError(s);
            }
        });
    }
}
