package app.password2;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;

public class PasswordPresenter extends BasePresenter<PasswordView> {

    public PasswordPresenter(PasswordView baseView) {
        super(baseView);
    }

    public void changePassword(String userId,String oldPassword,String newPassword){

        // This is the only request in these presenters that builds BaseObserver with true. The
        // user id, the old password and the new one are sent unchanged, in that order.
        addDisposable(apiServer.changePasswordByOld("Common.Gateway.Permission.changePasswordByOld",userId,oldPassword,newPassword),new BaseObserver<BaseBean>(baseView,true) {

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.onPasswordChanged();
                } else {
                    baseView.onPasswordError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onPasswordError(msg);
            }
        });

    }
}
