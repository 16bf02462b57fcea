/*
 * Callbacks from DriverApplyPresenter: application success or error, the first captain found, or a
 * search failure.
 */
package app.miroro;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.MiroroSearchModel;

public interface DriverApplyView extends BaseView {
    void onApplySuccess();
    void onApplyError(String msg);
    void showCaptainFound(MiroroSearchModel model);
    void showFailure(String msg);
}
