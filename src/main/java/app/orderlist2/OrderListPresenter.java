/*
 * Loads the shipper list and pages of orders filtered by status, a start and an end value, and
 * optionally a shipper, sending successful results to an OrderListView. Requests are registered
 * with addDisposable. Failures here produce no view callback: a response where requestSuccess() is
 * false is ignored, and each onError is empty.
 */
package app.orderlist2;

import app.util.EmptyUtils;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.ShipperItemBean;
import com.alberen.driver.bean.remote.TranslateOrderItemModel;

import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListView> {

    public OrderListPresenter(OrderListView view) {
        super(view);
    }

    /**
     * The result list goes to showShippers as is. If requestSuccess() is false or the call fails,
     * the view is not told.
     */
    public void loadShippers() {
        addDisposable(apiServer.orderClientShippers("Common.Transport.OrderClient.shippers"), new BaseObserver<BaseBean<List<ShipperItemBean>>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<List<ShipperItemBean>> listBaseBean) {
                if (listBaseBean.requestSuccess()) {
                    baseView.showShippers(listBaseBean.result);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * A non-empty shipperItemId selects order_list, which sends it. Otherwise order_list_two is
     * called without it. Both use the same method name and response handling.
     */
    public void loadOrderList(int page, int perPage, String status, String start, String end, String shipperItemId) {
        // Whatever EmptyUtils.isNotEmpty reports as empty takes the else branch, so no shipper
        // filter is sent.
        if (EmptyUtils.isNotEmpty(shipperItemId)) {
            // The order observers are built with true, while the shipper observer uses false.
            addDisposable(apiServer.order_list("Common.Transport.OrderClient.get", page, perPage, status, start, end, shipperItemId), new BaseObserver<BaseBean<BaseListModel<TranslateOrderItemModel>>>(baseView, true) {
                @Override
                public void onSuccess(BaseBean<BaseListModel<TranslateOrderItemModel>> baseListModelBaseBean) {
                    if (baseListModelBaseBean.requestSuccess()) {
                        // The whole BaseListModel, paging wrapper included, goes to the view.
                        baseView.showOrderList(baseListModelBaseBean.result);
                    }
                }

                @Override
                public void onError(String msg) {

                }
            });
        } else {
            // The arguments are the same minus shipperItemId. This observer body repeats the one
            // above, so a change to the handling has to be made in both.
            addDisposable(apiServer.order_list_two("Common.Transport.OrderClient.get", page, perPage, status, start, end), new BaseObserver<BaseBean<BaseListModel<TranslateOrderItemModel>>>(baseView, true) {
                @Override
                public void onSuccess(BaseBean<BaseListModel<TranslateOrderItemModel>> baseListModelBaseBean) {
                    if (baseListModelBaseBean.requestSuccess()) {
                        baseView.showOrderList(baseListModelBaseBean.result);
                    }
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }


}
