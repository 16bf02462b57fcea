/*
 * Fetches the driver's state from the server and reports it to a DriverStateView: a successful
 * response hands its result to showDriverState, while a failed response or a transport error both
 * end in showStateError with a message.
 */
package app.driver.verify;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.DriverStateModel;

public class DriverStatePresenter extends BasePresenter<DriverStateView> {

    public DriverStatePresenter(DriverStateView baseView) {
        super(baseView);
    }

    public void loadDriverState() {
        addDisposable(apiServer.userDriverInfoState("Common.User.User.userDriverInfoState"), new BaseObserver<BaseBean<DriverStateModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<DriverStateModel> bean) {
                // A response that arrives but is not successful shows the server's user-facing
                // message, so the view gets one call per response.
                if (bean.requestSuccess()) {
                    baseView.showDriverState(bean.result);
                } else {
                    baseView.showStateError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showStateError(msg);
            }
        });
    }

}
