/*
 * Callbacks OrderPresenter uses to report results, one success and one error method for each of
 * its three requests.
 */
package e.t.a.b.order;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;

public interface OrderView extends BaseView {
    void onOrderAdded(AddOrderSuccessModel model);
    void onTodoAdded();
    void onTodoAddError(String msg);
    void onOrderError(String msg);
    void onIdentityAuthSuccess(IdentityAuthModel identityAuthModel);
    void onIdentityAuthError(String msg);
}
