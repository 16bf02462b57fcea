/*
 * Loads an order's detail and cancels an order, sending results to an OrderDetailView. Both
 * requests are registered with addDisposable. In each request, a rejection shows error_user_msg
 * and a transport failure shows the observer's msg, both through showErrorMsg, so loading errors
 * and cancelling errors share one display.
 */
package app.orderdetail2;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    public OrderDetailPresenter(OrderDetailView view) {
        super(view);
    }

    /**
     * Cancels orderId in the name of operator. On success the whole response reaches
     * onCancelSuccess. Failures use showErrorMsg, inherited from BaseView.
     */
    public void cancelOrder(int orderId, String operator) {
        addDisposable(apiServer.del_order("Common.Transport.OrderClient.cancel", orderId, operator), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.onCancelSuccess(baseBean);
                } else {
                    baseView.showErrorMsg(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showErrorMsg(msg);
            }
        });
    }

    /**
     * On success the TranslateOrderDetailModel result is passed as is to showOrderDetail. This
     * uses the same int order id that cancelOrder takes.
     */
    public void loadOrderDetail(int orderId) {
        addDisposable(apiServer.order_info("Common.Transport.OrderClient.detail", orderId), new BaseObserver<BaseBean<TranslateOrderDetailModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<TranslateOrderDetailModel> translateOrderDetailModelBaseBean) {
                if (translateOrderDetailModelBaseBean.requestSuccess()) {
                    baseView.showOrderDetail(translateOrderDetailModelBaseBean.result);
                } else {
                    baseView.showErrorMsg(translateOrderDetailModelBaseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showErrorMsg(msg);
            }
        });
    }
}
