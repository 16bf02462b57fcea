/*
 * Fetches one waybill's detail by order id and shows it, or an error message, on OrderDetailView.
 */
package app.orderdetail;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.OrderDetailModel;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    public OrderDetailPresenter(OrderDetailView baseView) {
        super(baseView);
    }

    public void loadOrderDetail(int orderId) {
        // The int orderId is turned into its decimal string by concatenation, so 42 becomes "42",
        // and the three remaining arguments are sent as null. Refused replies and transport errors
        // share showErrorMsg, which OrderDetailView inherits rather than declares.
        addDisposable(apiServer.waybill_info("Common.Transport.WaybillClient.detail", orderId + "", null, null, null), new BaseObserver<BaseBean<OrderDetailModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<OrderDetailModel> baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.showOrderDetail(baseBean.result);
                } else {
                    baseView.showErrorMsg(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String s) {
                baseView.showErrorMsg(s);
            }
        });
    }
}
