/*
 * Fetches the bill detail for an order id and hands it to a BillDetailView. Each loadBillDetail
 * call registers one apiServer request through addDisposable. Its observer sends a successful
 * result to showBillDetail and every failure to showErrorMsg.
 */
package app.bill.presenter;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.BillDetailModel;

/**
 * 账单详情
 */
public class BillDetailPresenter extends BasePresenter<BillDetailView> {

    public BillDetailPresenter(BillDetailView baseView) {
        super(baseView);
    }

    public void loadBillDetail(int orderId) {
        addDisposable(apiServer.billDetail("Common.Transport.OrderClient.billDetail",orderId), new BaseObserver<BaseBean<BillDetailModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<BillDetailModel> baseBean) {
                // Unlike the bank presenters, a response that fails requestSuccess still reaches
                // the view, carrying the server's error_user_msg.
                if (baseBean.requestSuccess()) {
                    BillDetailPresenter.this.baseView.showBillDetail(baseBean.result);
                } else {
                    BillDetailPresenter.this.baseView.showErrorMsg(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                BillDetailPresenter.this.baseView.showErrorMsg(msg);
            }
        });
    }

}
