/*
 * Receives only OrderListPresenter's successes: a page of orders inside its BaseListModel wrapper,
 * and the shipper list. No error callback is declared beyond those BaseView brings.
 */
package app.orderlist2;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.ShipperItemBean;
import com.alberen.driver.bean.remote.TranslateOrderItemModel;

import java.util.List;

public interface OrderListView extends BaseView {
    void showOrderList(BaseListModel<TranslateOrderItemModel> model);
    void showShippers(List<ShipperItemBean> list);
}
