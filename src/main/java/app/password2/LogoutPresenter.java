/*
 * Sends the logout request through the inherited apiServer with addDisposable. Both observer
 * callbacks are empty, so nothing here tells the view whether logout succeeded or failed.
 */
package app.password2;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.base.BaseView;

public class LogoutPresenter extends BasePresenter {
    public LogoutPresenter(BaseView baseView) {
        super(baseView);
    }

    public void logout(){
        addDisposable(apiServer.userLoginOut("Common.Gateway.Permission.userLoginOut"),new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
