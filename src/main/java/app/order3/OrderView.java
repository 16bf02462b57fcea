/*
 * Declares the callbacks OrderPresenter uses to return results. Most requests have a success
 * method with the parsed model and an error method whose message is either the server's
 * error_user_msg or a transport error text. onTodoAdded carries no data, and order detail has no
 * error method here because it uses BaseView's showErrorMsg.
 */
package app.order3;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.OrderItemModel;
import com.alberen.driver.bean.remote.StatusModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;

import java.util.List;

public interface OrderView extends BaseView {

    void onOrderAdded(AddOrderSuccessModel model);

    void onOrderError(String msg);

    void onBeidouStatus(StatusModel data);

    void onBeidouError(String msg);

    void onInsideFence(StatusModel data);

    void onInsideFenceError(String msg);

    void onWaybillLoaded(List<OrderItemModel> data);

    void onWaybillError(String msg);

    void onReceiptSigned(String orderId);

    void onReceiptError(String msg);

    void onOrderDetail(TranslateOrderDetailModel model);

    void onIdentityResult(IdentityAuthModel model);

    void onIdentityError(String msg);

    void onTodoAdded();

    void onTodoError(String msg);
}
