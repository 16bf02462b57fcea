/*
 * Sends a new bank card to the server and fetches the user's profile, reporting each outcome to a
 * BankCardView. Each public method issues one apiServer call and hands it to addDisposable with an
 * anonymous BaseObserver. The observer's onSuccess inspects the returned BaseBean, and onError
 * receives a message string. The two calls do not depend on each other and may be made in any
 * order.
 */
package app.bank.presenter;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.UserInfoModel;

/**
 * 添加银行卡
 */
public class BankCardPresenter extends BasePresenter<BankCardView> {

    public BankCardPresenter(BankCardView baseView) {
        super(baseView);
    }

    public void addBankCard(String name, String type, String idCardNumber, String bankName, String bankNo, String cardNumber, String phone, String taxSourceId) {
        // The eight strings are passed by position after the method name, so their order here must
        // match the parameter order of apiServer.addBankCard.
        addDisposable(apiServer.addBankCard("Common.User.User.bankCardCreate",name,type,idCardNumber,bankName,bankNo,cardNumber,phone,taxSourceId), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The view hears of success only when status is 200 and result is non-null. Any
                // other status is reported through onBankCardError with the server's message.
                if (baseBean.status == 200) {
                    if (baseBean.result != null) {
                        BankCardPresenter.this.baseView.onBankCardAdded();
                    }
                } else {
                    BankCardPresenter.this.baseView.onBankCardError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                // Transport failures reach the same onBankCardError as a non-200 status, so the
                // view handles both the same way.
                BankCardPresenter.this.baseView.onBankCardError(msg);
            }
        });
    }


    //获取用户信息
    public void getUserInfo(String uid){
        addDisposable(apiServer.getUserInfo("Common.User.User.viewUserInfo", uid, "1"), new BaseObserver<BaseBean<UserInfoModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<UserInfoModel> baseBean) {
                // When requestSuccess is false nothing reaches the view; only onError calls
                // showUserInfoError.
                if (baseBean.requestSuccess()) {
                    BankCardPresenter.this.baseView.showUserInfo(baseBean.result);
                }
            }

            @Override
            public void onError(String msg) {
                BankCardPresenter.this.baseView.showUserInfoError(msg);
            }
        });
    }

}
