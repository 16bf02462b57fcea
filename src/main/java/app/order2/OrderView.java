/*
 * Results that OrderPresenter reports back: one success and one error method per request, eight
 * pairs in all. Success methods receive the parsed result model, or nothing for requests whose
 * response body is not read, while signReceipt echoes the order id. Every error method takes a
 * message string.
 */
package app.order2;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.OrderDetailModel;
import com.alberen.driver.bean.remote.StatusModel;

public interface OrderView extends BaseView {

    void onAddOrderSuccess(AddOrderSuccessModel t);

    void onWaybillDetailSuccess(OrderDetailModel t);

    void onIdentityAuthSuccess(IdentityAuthModel t);

    void onInsideFenceResult(StatusModel result);

    void onBeidouStatusResult(StatusModel result);

    void onAddTodoSuccess();

    void onSignReceiptSuccess(String orderId);

    void onCarrierModifySuccess();

    void onSignReceiptError(String error);

    void onInsideFenceError(String error);

    void onAddOrderError(String error);

    void onWaybillDetailError(String error);

    void onIdentityAuthError(String error);

    void onBeidouStatusError(String error);

    void onAddTodoError(String error);

    void onCarrierModifyError(String error);
}
