/*
 * Callback through which BillDetailPresenter delivers a loaded bill; its errors arrive through
 * showErrorMsg, inherited from BaseView.
 */
package app.bill.presenter;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.BillDetailModel;

/**
 * 账单详情
 */
public interface BillDetailView extends BaseView {

    void showBillDetail(BillDetailModel billDetailModel);
}
