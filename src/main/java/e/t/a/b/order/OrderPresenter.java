/*
 * Sends order-related requests to the server and reports the results to an OrderView. Each method
 * passes a fixed server method name and its arguments to apiServer and registers the call through
 * addDisposable. A response with requestSuccess true goes to the view's success callback. A
 * rejected response, carrying error_user_msg, and a transport failure both go to the matching
 * error callback.
 */
package e.t.a.b.order;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;

public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView view) {
        super(view);
    }

    /**
     * //新添订单
     *
     * @param certified  true/false
     */
    public void addOrder(String waybillId, String carNum, String phone, String userName, boolean certified, String number, int spId) {
        // Runs as soon as the request is issued, before any response arrives.
        baseView.hideLoading();
        addDisposable(apiServer.add_order("Common.Transport.OrderClient.add", waybillId, carNum, phone, userName, certified, number, spId), new BaseObserver<BaseBean<AddOrderSuccessModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<AddOrderSuccessModel> bean) {
                if (bean.requestSuccess()) {
                    // The server's AddOrderSuccessModel is handed to the view as received.
                    baseView.onOrderAdded(bean.result);
                } else {
                    // Server-side rejections surface through the same callback as transport
                    // errors.
                    baseView.onOrderError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onOrderError(msg);
            }
        });
    }

    /**
     * 添加到代办列表
     */
    public void addTodo(String orderId, int step) {
        // Raw BaseBean, since only the success flag and error message are read here.
        addDisposable(apiServer.addTodoList("Common.Transport.OrderClient.addTodoList", orderId, step), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.requestSuccess()) {
                    baseView.onTodoAdded();
                } else {
                    baseView.onTodoAddError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                // Transport errors and server rejections both go to onTodoAddError.
                baseView.onTodoAddError(msg);
            }
        });
    }

    public void verifyIdentity(String driverId, String carNum) {
        // Checks that the driver id and car number match; the outcome goes to the identity
        // callbacks.
        addDisposable(apiServer.identityTrue("Common.User.User.identityTrue", driverId, carNum), new BaseObserver<BaseBean<IdentityAuthModel>>(baseView, false) {

            @Override
            public void onSuccess(BaseBean<IdentityAuthModel> bean) {
                if (bean.requestSuccess()) {
                    baseView.onIdentityAuthSuccess(bean.result);
                } else {
                    baseView.onIdentityAuthError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onIdentityAuthError(msg);
            }
        });
    }

}
