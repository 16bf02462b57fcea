/*
 * Loads the bank branch list for a search key and hands it to a BankListView. loadBranches sends
 * one apiServer request and registers it with addDisposable. Its observer passes a successful
 * result to showBankList and shows a transport error as a toast.
 */
package app.bank.presenter;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.BankInfoModel;

import app.util.ToastUtils;

import java.util.List;

/**
 * 银行支行
 */
public class BankBranchPresenter extends BasePresenter<BankListView> {

    public BankBranchPresenter(BankListView bankListView){
        super(bankListView);
    }

    public void loadBranches(String key){
        addDisposable(apiServer.branchInfo("Common.User.User.branchInfo",key),new BaseObserver<BaseBean<List<BankInfoModel>>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<List<BankInfoModel>> baseBean) {
                // A response whose requestSuccess is false is dropped, so the view gets neither a
                // list nor a message.
                if (baseBean.requestSuccess()) {
                    BankBranchPresenter.this.baseView.showBankList(baseBean.result);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }
        });
    }


}
