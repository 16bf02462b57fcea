/*
 * Callbacks through which TenantDriverAccountPresenter delivers one page of accounts or an error
 * message.
 */
package app.bankcard;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.BankCardManageWangShangModel;

import java.util.List;

public interface TenantDriverAccountView extends BaseView {

    //获取租户下分配的网商银行子账号
    void showTenantDriverAccounts(List<BankCardManageWangShangModel> list);
    //出错
    void showTenantDriverAccountError(String error);
}
