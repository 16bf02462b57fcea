/*
 * Callbacks for the add-card screen, through which BankCardPresenter reports card creation success
 * or failure and the user profile or its error message.
 */
package app.bank.presenter;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.UserInfoModel;

/**
 * 添加银行卡
 */
public interface BankCardView extends BaseView {

    void onBankCardAdded();

    void onBankCardError(String msg);

    //获取用户信息
    void showUserInfo(UserInfoModel userInfoModel);
    void showUserInfoError(String msg);

}
