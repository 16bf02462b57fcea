/*
 * Callback through which BankBranchPresenter delivers the loaded list of branch entries.
 */
package app.bank.presenter;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.BankInfoModel;

import java.util.List;

/**
 * 银行菜单
 */
public interface BankListView extends BaseView {

    void showBankList(List<BankInfoModel> bankInfoModels);

}
