/*
 * Shows one bank card passed in as the "EXTRADATA" extra and lets the user delete it or make it
 * the default card through BankCardOperatePresenter. The card's isDefault value "1" governs both
 * actions: it hides the set-default button and blocks deletion on the client. The set-default
 * request is sent only after the popup is confirmed. A successful delete closes the screen, and a
 * successful set-default updates the local card.
 */
package com.alberen.driver.module.bankcardmanage;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.BankCardManageModel;
import com.alberen.driver.popup.ConfirmOrCancelPopup;

import app.bankcard.BankCardOperatePresenter;
import app.bankcard.BankCardOperateView;
import app.util.TextViewUtils;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BankcardDetailtActivity extends BaseActivity<BankCardOperatePresenter> implements BankCardOperateView {
    @BindView(R.id.bank_name_tv)
    public TextView bank_name_tv;
    @BindView(R.id.number_tv)
    public TextView number_tv;
    @BindView(R.id.company_tv)
    public TextView company_tv;
    @BindView(R.id.type_tv)
    public TextView type_tv;
    @BindView(R.id.del_tv)
    public TextView del_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    /**
     * Read from the intent. Its isDefault value is the client-side state that both buttons check.
     */
    public BankCardManageModel bankCard;
    public ConfirmOrCancelPopup confirmPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_detail;
    }

    @Override
    public void initData() {
        // Expects the extra written by the management screen's item click. Without it, bankCard is
        // null and the next line throws.
        bankCard = (BankCardManageModel) getIntent().getSerializableExtra("EXTRADATA");
        // A card already marked "1" needs no set-default button.
        if (bankCard.getIsDefault().equals("1")) {
            right_tv.setVisibility(View.GONE);
        }
        TextViewUtils.setText(bank_name_tv, bankCard.getBankName());
        TextViewUtils.setText(number_tv, bankCard.getCardNumber());
        TextViewUtils.setText(company_tv, bankCard.getName());
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        initBackAction();
        setSelfTitle("银行卡");
        right_tv.setText("设为默认卡");
        confirmPopup = new ConfirmOrCancelPopup(this);
        RxView.clicks(del_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Deleting the default card is refused with a toast. Any other card is
                        // deleted by its item id.
                        if (bankCard.getIsDefault().equals("1")) {
                            ToastUtils.show("默认银行卡不能删除");
                        } else {
                            presenter.deleteBankCard(bankCard.getItemId());
                        }
                    }
                });
        // This button only opens the confirmation popup. The request itself is sent from onConfirm
        // below.
        RxView.clicks(right_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        confirmPopup.showMessage("是否将此银行卡设置为默认银行卡");
                    }
                });

        confirmPopup.setListener(new ConfirmOrCancelPopup.ConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                presenter.setDefaultCard(bankCard.getItemId());
            }
        });
    }

    @Override
    public BankCardOperatePresenter createPresenter() {
        return new BankCardOperatePresenter(this);
    }

    @Override
    public void onSetDefaultSuccess() {
        // Marks the local copy as default, so a later delete tap is refused, and hides the button.
        // The list screen shows the change after its onResume reload.
        bankCard.setIsDefault("1");
        right_tv.setVisibility(View.GONE);
        ToastUtils.show("设置成功");
    }

    @Override
    public void showSetDefaultError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.show("删除成功");
        // Closing returns to the list screen, whose onResume reloads the cards.
        finish();
    }

    @Override
    public void showDeleteCardError(String error) {
        ToastUtils.show(error);
    }
}
