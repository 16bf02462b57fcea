/*
 * Loads a page of bank cards and deletes a card by id, reporting each outcome to the
 * BankCardListView given to the constructor. Both methods hand an apiServer Observable to
 * addDisposable with a BaseObserver. A reply with requestSuccess() true goes to the success
 * callback. A reply with false sends error_user_msg to the matching error callback, and onError
 * sends its message to that same error callback.
 */
package app.bankcard;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.BankCardManageModel;
import com.alberen.driver.bean.remote.BaseListModel;

import io.reactivex.Observable;

public class BankCardListPresenter extends BasePresenter<BankCardListView> {

    public BankCardListPresenter(BankCardListView baseView) {
        super(baseView);
    }

    /**
     * Uses the same endpoint string as BankCardOperatePresenter.deleteBankCard. onDeleteSuccess
     * carries no id, so the view has to track which card it asked to remove.
     */
    public void deleteBankCards(String id) {
        Observable<BaseBean> observable = apiServer.delBankCard(
                "Common.User.User.bankCardDelete", id);

        addDisposable(observable, new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.onDeleteSuccess();

                } else {
                    baseView.showDeleteCardError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showDeleteCardError(msg);
            }
        });
    }

    public void getBankCardList(String accountId, int page, int pageNumSize) {
        Observable<BaseBean<BaseListModel<BankCardManageModel>>> observable =
                apiServer.getBankCardList(
                        "Common.User.User.bankList",
                        accountId, page, pageNumSize
                );

        addDisposable(observable, new BaseObserver<BaseBean<BaseListModel<BankCardManageModel>>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<BaseListModel<BankCardManageModel>> baseBean) {
                if (baseBean.requestSuccess()) {
                    // Only result.list is forwarded, so result must be non-null whenever
                    // requestSuccess() is true.
                    baseView.showBankCards(baseBean.result.list);

                } else {
                    baseView.showBankCardListError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showBankCardListError(msg);
            }
        });
    }

}
