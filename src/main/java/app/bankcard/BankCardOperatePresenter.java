/*
 * Deletes a bank card or marks one as the default by id, reporting each outcome to the
 * BankCardOperateView given to the constructor. Each method hands an apiServer Observable to
 * addDisposable with a BaseObserver. A reply with requestSuccess() true calls the success
 * callback; a reply with false passes error_user_msg to the error callback, and onError passes its
 * message there too.
 */
package app.bankcard;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;

import io.reactivex.Observable;

public class BankCardOperatePresenter extends BasePresenter<BankCardOperateView> {

    public BankCardOperatePresenter(BankCardOperateView baseView) {
        super(baseView);
    }

    public void deleteBankCard(String id) {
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

    /**
     * The id goes to the server unchanged. onSetDefaultSuccess carries no id, so the view has to
     * remember which card it chose.
     */
    public void setDefaultCard(String id) {
        Observable<BaseBean> observable = apiServer.setDefaultCard(
                "Common.User.User.bankCardSetDefault", id);

        addDisposable(observable, new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.onSetDefaultSuccess();

                } else {
                    baseView.showSetDefaultError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showSetDefaultError(msg);
            }
        });
    }

}
