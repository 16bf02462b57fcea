/*
 * Callbacks for DriverMiroroPresenter's three requests: the apply result, the join-state change
 * echoing the requested state, and the loaded state or its error.
 */
package app.miroro;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.DriverIsMiroroStateModel;

public interface DriverMiroroView extends BaseView {
    void onApplySuccess();
    void onApplyError(String msg);
    void onJoinStateChanged(int state);
    void onJoinStateFailed(int state);
    void showMiroroState(DriverIsMiroroStateModel model);
    void showStateError(String msg);
}
