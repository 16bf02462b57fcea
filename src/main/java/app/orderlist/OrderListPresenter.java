package app.orderlist;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.TranslateOrderItemModel;

public class OrderListPresenter extends BasePresenter<OrderListView> {
    public OrderListPresenter(OrderListView baseView) {
        super(baseView);
    }

    /**
     * Loads one page of orders for state and the time range. The whole list model goes to the view,
     * not only its items. Only a successful reply reaches the view; other replies and transport
     * errors give no callback.
     */
    public void loadOrderList(int page, int pageSize, String state, String startTime, String endTime) {
        addDisposable(apiServer.order_list_two("Common.Transport.OrderClient.get", page, pageSize, state, startTime, endTime), new BaseObserver<BaseBean<BaseListModel<TranslateOrderItemModel>>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<BaseListModel<TranslateOrderItemModel>> baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.showOrderList(baseBean.result);
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }
}
