/*
 * Receives the whole page model from OrderListPresenter, not only its list of orders.
 */
package app.orderlist;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.TranslateOrderItemModel;

public interface OrderListView extends BaseView {
    void showOrderList(BaseListModel<TranslateOrderItemModel> result);
}
