/*
 * Handles a driver's link to a captain: submitting an application, changing the join state and
 * loading the current state, with results sent to a DriverMiroroView. Each request is registered
 * with addDisposable and branches on requestSuccess(). The apply request and its callbacks match
 * DriverApplyPresenter.applyDriver.
 */
package app.miroro;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.DriverIsMiroroStateModel;

public class DriverMiroroPresenter extends BasePresenter<DriverMiroroView> {

    public DriverMiroroPresenter(DriverMiroroView view) {
        super(view);
    }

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
     * state is final so the anonymous observer can capture it. Both outcomes echo the requested
     * state rather than any value from the server, and the failure path drops the error message.
     * For example, updateJoinState(id, 1) ends in onJoinStateChanged(1) or onJoinStateFailed(1).
     */
    public void updateJoinState(String driverId, final int state) {
        // The request goes to the API method driverIsFind, passing driverId and the requested
        // state.
        addDisposable(apiServer.editJoinState("Common.User.User.driverIsFind", driverId, state), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.onJoinStateChanged(state);
                } else {
                    baseView.onJoinStateFailed(state);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onJoinStateFailed(state);
            }
        });
    }

    /**
     * Loads the miroro state for driverId and hands the result to the view unchanged. Both
     * failure paths end in showStateError.
     */
    public void loadMiroroState(String driverId) {
        addDisposable(apiServer.driverIsInCaptain("Common.User.User.driverIsInCaptain", driverId), new BaseObserver<BaseBean<DriverIsMiroroStateModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<DriverIsMiroroStateModel> baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.showMiroroState(baseBean.result);
                } else {
                    baseView.showStateError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showStateError(msg);
            }
        });
    }
}
