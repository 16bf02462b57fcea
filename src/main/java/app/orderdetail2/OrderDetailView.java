/*
 * Adds the detail and cancel callbacks to BaseView, whose showErrorMsg the presenter uses for
 * every failure.
 */
package app.orderdetail2;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;

public interface OrderDetailView extends BaseView {
    void showOrderDetail(TranslateOrderDetailModel item);
    void onCancelSuccess(BaseBean response);
}
