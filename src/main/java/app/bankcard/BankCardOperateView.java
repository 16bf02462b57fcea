/*
 * Success and error callbacks for BankCardOperatePresenter's delete and set-default requests.
 */
package app.bankcard;

import com.alberen.driver.base.BaseView;

public interface BankCardOperateView extends BaseView {

    void showDeleteCardError(String error);

    void onDeleteSuccess();

    void showSetDefaultError(String error);

    void onSetDefaultSuccess();

}
