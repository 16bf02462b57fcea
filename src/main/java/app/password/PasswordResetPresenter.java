package app.password;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.LoginModel;

public class PasswordResetPresenter extends BasePresenter<PasswordResetView> {

    public PasswordResetPresenter(PasswordResetView baseView) {
        super(baseView);
    }

    public void userLogin(String phoneNumber, String password) {
        // The password goes in the fifth argument and the third and fourth are null.
        // LoginRegisterPresenter.login passes an access token and code there and sends "1" last.
        addDisposable(apiServer.loginAction("Common.Gateway.Permission.userLogin", phoneNumber, null, null, password, "7"), new BaseObserver<BaseBean<LoginModel>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<LoginModel> t) {
                if (t.requestSuccess()) {
                    baseView.onUserLoginSuccess(t);
                } else {
                    baseView.onUserLoginError(t.getError_user_msg());
                }
            }

            @Override
            public void onError(String msg) {

                baseView.onUserLoginError(msg);
            }
        });
    }


    public void resetPassword(String phoneNumber, String accessToken, String code, String password) {
        // The values are sent as given, and the raw BaseBean is used because no result model is
        // read.
        addDisposable(apiServer.resetDriverPassword("Common.Gateway.Permission.resetDriverPassword", phoneNumber, accessToken, code, password), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean t) {

                if (t.requestSuccess()) {
                    baseView.onResetPasswordSuccess();
                } else {
                    baseView.onResetPasswordError(t.getError_user_msg());
                }

            }

            @Override
            public void onError(String msg) {
                baseView.onResetPasswordError(msg);
            }
        });
    }


}
