/*
 * Receives CaptainPresenter's outcome: the captain found, or a failure message.
 */
package app.miroro;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.MiroroSearchModel;

public interface CaptainSearchView extends BaseView {
    void showCaptain(MiroroSearchModel model);
    void showFailure(String msg);
}
