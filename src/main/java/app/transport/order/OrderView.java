/*
 * Callbacks through which OrderPresenter reports each request's outcome; most success methods take
 * the parsed model, and each error method takes a message string from the server's response or
 * from the observer's onError.
 */
package app.transport.order;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.DriverStateModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.StatusModel;
import com.alberen.driver.bean.remote.TranSportListModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;

public interface OrderView extends BaseView {

    /**
     * Also receives transport errors from addTodoList, not only from addOrder.
     */
    void showOrderError(String error);

    void showReceiptError(String msg);

    /**
     * Receives the order id the caller gave confirmReceipt, not a value from the server.
     */
    void showReceiptDone(String id);

    void showInsideFenceError(String msg);

    void showInsideFence(StatusModel status);

    void showStatusError(String msg);

    void showBeidouStatus(StatusModel statusModel);

    void showIdentityError(String error);

    void showIdentity(IdentityAuthModel authModel);

    void showWaybillError(String error);

    void showWaybills(BaseListModel<TranSportListModel> orderListBean);

    void showOrderAdded(AddOrderSuccessModel orderBean);

    void showOrderDetail(TranslateOrderDetailModel detailModel);

    void showAddTodoError(String msg);

    void showTodoAdded();

    void showOrderDriverState(DriverStateModel result);
}
