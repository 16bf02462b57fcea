/*
 * Collects a bank card's details on a form and submits them through BankCardPresenter. initData
 * asks the presenter for the user's info, and showUserInfo fills in the holder name and ID number.
 * Tapping the bank field opens SelectBankActivity, whose result fills the bank name and stores the
 * branch number. submitForm trims each field and stops at the first empty one with a toast;
 * otherwise it passes every value to presenter.addBankCard. On success the screen closes, and on
 * failure the error text is shown as a toast.
 */
package com.alberen.driver.module.addbankcard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.BankInfoModel;
import com.alberen.driver.bean.remote.UserInfoModel;

import app.bank.presenter.BankCardPresenter;
import app.bank.presenter.BankCardView;
import app.util.TextViewUtils;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddBankCardActivity extends BaseActivity<BankCardPresenter>
        implements BankCardView {

    @BindView(R.id.owner_tv)
    public TextView owner_tv;
    @BindView(R.id.use_phone_tv)
    public TextView use_phone_tv;
    @BindView(R.id.card_owner_et)
    public EditText card_owner_et;
    @BindView(R.id.idcard_num_et)
    public EditText idcard_num_et;
    @BindView(R.id.phone_et)
    public EditText phone_et;
    @BindView(R.id.card_num_et)
    public EditText card_num_et;
    @BindView(R.id.bank_tv)
    public TextView bank_tv;
    @BindView(R.id.sure_tv)
    public TextView sure_tv;
    /**
     * Filled from the form on each submit, except branchNo, which only onActivityResult sets.
     * branchNo stays null until a bank has been picked.
     */
    public String bankName;
    public String branchNo;
    public String ownerName;
    public String idCardNum;
    public String cardNum;
    public String phone;
    /**
     * Sent with the SelectBankActivity launch and matched again in onActivityResult, so that only
     * that screen's result updates the bank fields.
     */
    public final int selectBankRequestCode = 10000;
    public List<String> cardTypes = new ArrayList<>();

    @Override
    @SuppressLint("AutoDispose")
    public void initView() {
        setSelfTitle("银行卡信息");
        initBackAction();
        cardTypes.add("借记卡");
        cardTypes.add("信用卡") ;

        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap opens the bank list once.
        RxView.clicks(bank_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AddBankCardActivity.this, SelectBankActivity.class);
                        startActivityForResult(intent, selectBankRequestCode);
                    }
                });

        RxView.clicks(use_phone_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Copies the phone number stored under "PHONENUM" in myMMKVa into the
                        // phone field, replacing anything typed there.
                        TextViewUtils.setText(phone_et,myMMKVa.decodeString("PHONENUM"));
                    }
                });

        RxView.clicks(sure_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitForm();
                    }
                });

    }

    /**
     * Fields are checked in a fixed order: bank, owner, ID number, card number, phone. Only the
     * first empty one is reported. For example, with a bank chosen and an owner of "  ", trimming
     * leaves "", so the owner toast shows, the owner field gets focus, and nothing is sent. The
     * bank check moves no focus because bank_tv is not editable.
     */
    public final void submitForm(){
        bankName = bank_tv.getText().toString().trim();
        ownerName = card_owner_et.getText().toString().trim();
        idCardNum = idcard_num_et.getText().toString().trim();
        cardNum = card_num_et.getText().toString().trim();
        phone = phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)){
            ToastUtils.show( "请您选择开户行");
            return;
        }
        if (TextUtils.isEmpty(ownerName)){
            ToastUtils.show( "请你输入持卡人");
            card_owner_et.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(idCardNum)){
            ToastUtils.show( "请你输入持卡人身份证号");
            idcard_num_et.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(cardNum)){
            ToastUtils.show( "请你输入银行卡号");
            card_num_et.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(phone)){
            ToastUtils.show( "请你输入联系电话");
            phone_et.requestFocus();
            return;
        }
        // branchNo is not checked here, so it is passed as null if no bank result has arrived. "1"
        // and "test_source_1" are always sent as fixed literals.
        presenter.addBankCard(ownerName,"1",
                idCardNum,bankName,branchNo,cardNum,phone,"test_source_1");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or backed-out bank selection returns here and leaves earlier bank values as
        // they were.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == selectBankRequestCode){
            BankInfoModel bank = (BankInfoModel) data.getSerializableExtra("SELECTBANK");
            // When no bank comes back under "SELECTBANK", bankName, branchNo and the shown text
            // all stay unchanged.
            if (bank != null){
                bankName = bank.getBranchName();
                branchNo = bank.getBranchNo();
                TextViewUtils.setText(bank_tv, bankName);
            }

        }

    }

    @Override
    public void initData() {
        // Looks up the user by the id stored under "USERID". The answer arrives in showUserInfo or
        // showUserInfoError.
        presenter.getUserInfo(myMMKVa.decodeString("USERID"));
    }

    @Override
    public BankCardPresenter createPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addbankcard;
    }

    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {
        // Overwrites anything already typed in these two fields. The reply may land after the user
        // has started editing.
        TextViewUtils.setText(card_owner_et,userInfoModel.getName());
        TextViewUtils.setText(idcard_num_et,userInfoModel.getIdCardNumber());

    }

    @Override
    public void showUserInfoError(String error) {

    }

    @Override
    public void onBankCardAdded() {
        ToastUtils.show("添加成功");
        finish();
    }

    @Override
    public void onBankCardError(String error) {
        ToastUtils.show(error);
    }
}
