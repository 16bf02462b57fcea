/*
 * Callbacks through which DriverStatePresenter delivers the loaded driver state or an error
 * message.
 */
package app.driver.verify;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.DriverStateModel;

public interface DriverStateView extends BaseView {

    void showDriverState(DriverStateModel stateModel);

    void showStateError(String msg);

}
