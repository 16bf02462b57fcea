package app.bankcard;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.BankCardManageWangShangModel;
import com.alberen.driver.bean.remote.BaseListModel;

import io.reactivex.Observable;

public class TenantDriverAccountPresenter extends BasePresenter<TenantDriverAccountView>{
    public TenantDriverAccountPresenter(TenantDriverAccountView baseView) {
        super(baseView);
    }

    /**
     * Loads one page of accounts for the user, the same way BankCardListPresenter.getBankCardList
     * does. Only result.list is forwarded, and result must be non-null whenever requestSuccess() is
     * true. Server rejections and transport failures both go to showTenantDriverAccountError.
     */
    public void loadTenantDriverAccounts(String userId, int page, int pageNumSize){
        Observable<BaseBean<BaseListModel<BankCardManageWangShangModel>>> observable=apiServer.tenantDriverAccount(
                "Common.User.User.tenantDriverAccount",
                userId, page, pageNumSize
        );
        addDisposable(observable,new BaseObserver<BaseBean<BaseListModel<BankCardManageWangShangModel>>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<BaseListModel<BankCardManageWangShangModel>> baseBean) {
                if(baseBean.requestSuccess()){
                    baseView.showTenantDriverAccounts(baseBean.result.list);
                }else {
                    baseView.showTenantDriverAccountError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showTenantDriverAccountError(msg);
            }
        });
    }
}
