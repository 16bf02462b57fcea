/*
 * Searches for a captain and submits a driver application naming a captain's user id, reporting to
 * a DriverApplyView. Both requests are registered with addDisposable and branch on
 * requestSuccess().
 */
package app.miroro;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.MiroroSearchModel;

public class DriverApplyPresenter extends BasePresenter<DriverApplyView> {

    public DriverApplyPresenter(DriverApplyView view) {
        super(view);
    }

    /**
     * Success carries no payload. A server rejection and a transport error both reach
     * onApplyError.
     */
    public void applyDriver(String captainUserId) {
        addDisposable(apiServer.driverApply("Common.User.User.driverApply", captainUserId), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.onApplySuccess();
                } else {
                    baseView.onApplyError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onApplyError(msg);
            }
        });
    }

    /**
     * Only the first match is passed to the view, even when the list holds several.
     */
    public void searchCaptain(final String search) {
        addDisposable(apiServer.captainSearch("Common.User.User.captainSearch", search), new BaseObserver<BaseBean<BaseListModel<MiroroSearchModel>>>(baseView, false){
            @Override
            public void onSuccess(BaseBean<BaseListModel<MiroroSearchModel>> listBaseBean) {
                if (listBaseBean.requestSuccess()) {
                    // An accepted response with an empty list is still reported as a failure. It
                    // passes whatever error_user_msg that accepted response carries.
                    if (listBaseBean.result.list.size() > 0) {
                        baseView.showCaptainFound(listBaseBean.result.list.get(0));
                    } else {
                        baseView.showFailure(listBaseBean.error_user_msg);
                    }
                } else {
                    baseView.showFailure(listBaseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showFailure(msg);
            }
        });
    }
}
