/*
 * Adds one success callback for the form-init result; failures arrive through BaseView's
 * showErrorMsg.
 */
package app.order.loadunload;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.LoadUnloadOrderInitModel;

public interface LoadUnloadOrderView extends BaseView {

    void onLoadUnloadOrderInitSuccess(LoadUnloadOrderInitModel result);
}
