/*
 * Callbacks that BankCardListPresenter uses to report card-list loading and card deletion, each
 * with one success path and one error path.
 */
package app.bankcard;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.BankCardManageModel;

import java.util.List;

public interface BankCardListView extends BaseView {

    //刪除银行卡错误
    void showDeleteCardError(String error);

    //银行卡列表错误
    void showBankCardListError(String error);

    //删除银行卡成功
    void onDeleteSuccess();

    //展示银行卡列表
    void showBankCards(List<BankCardManageModel> list);

}
