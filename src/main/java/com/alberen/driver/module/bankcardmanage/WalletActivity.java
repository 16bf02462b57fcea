/*
 * Wallet account screen. initView sets the back action and title, and createPresenter hands this
 * activity to a TenantDriverAccountPresenter as its view. initData asks that presenter for the
 * accounts of the user id stored under USERID in myMMKVa. The presenter answers through
 * showTenantDriverAccounts, which fills the bound text views, or through
 * showTenantDriverAccountError, which shows a toast.
 */
package com.alberen.driver.module.bankcardmanage;

import android.widget.TextView;

import butterknife.BindView;

import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.BankCardManageWangShangModel;

import app.bankcard.TenantDriverAccountPresenter;
import app.bankcard.TenantDriverAccountView;
import app.util.TextViewUtils;
import app.util.ToastUtils;

import java.util.List;

public class WalletActivity extends BaseActivity<TenantDriverAccountPresenter> implements TenantDriverAccountView {

    @BindView(R.id.bank_name_tv)
    public TextView bank_name_tv;
    @BindView(R.id.number_tv)
    public TextView number_tv;
    @BindView(R.id.name_tv)
    public TextView name_tv;

    /**
     * These paging values go to the presenter unchanged. Nothing shown here changes pageNum, so
     * only page 1 with size 10 is requested.
     */
    public int pageNum=1;
    public int pageSize=10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        initBackAction();
        setSelfTitle("钱包账户");

    }

    @Override
    public TenantDriverAccountPresenter createPresenter() {
        return new TenantDriverAccountPresenter(this);
    }

    @Override
    public void initData() {
        presenter.loadTenantDriverAccounts(myMMKVa.decodeString("USERID"),pageNum,pageSize);
    }

    @Override
    public void showTenantDriverAccountError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void showTenantDriverAccounts(List<BankCardManageWangShangModel> body) {
        // Only the first account is displayed. A null or empty list leaves all three views as they
        // were.
        if(body!=null&&body.size()>0){
            TextViewUtils.setText(bank_name_tv,body.get(0).getBank_name());
            TextViewUtils.setText(name_tv,body.get(0).getName());
            TextViewUtils.setText(number_tv,body.get(0).getCollection_code());
        }
    }
}
