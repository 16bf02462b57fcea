/*
 * Receives the loaded detail; error messages use showErrorMsg from BaseView.
 */
package app.orderdetail;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.OrderDetailModel;

public interface OrderDetailView extends BaseView {
    void showOrderDetail(OrderDetailModel detail);
}
