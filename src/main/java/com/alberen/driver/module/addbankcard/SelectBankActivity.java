/*
 * Lets the user search bank branches by name and hand one back to the calling screen. Each
 * non-empty edit of the search box clears the shown list and asks presenter.loadBranches with the
 * current text. The presenter answers through showBankList, which refills the shared bankList.
 * Tapping a row returns that BankInfoModel under "SELECTBANK" with RESULT_OK, which
 * AddBankCardActivity reads. The cancel button only clears the search text.
 */
package com.alberen.driver.module.addbankcard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.adapter.SelectBankAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.BankInfoModel;

import app.bank.presenter.BankBranchPresenter;
import app.bank.presenter.BankListView;
import app.util.EmptyUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectBankActivity extends BaseActivity<BankBranchPresenter> implements BankListView {


    @BindView(R.id.name_et)
    public EditText name_et;
    @BindView(R.id.cancel_tv)
    public TextView cancel_tv;
    @BindView(R.id.list_rv)
    public RecyclerView list_rv;
    public SelectBankAdapter adapter;
    /**
     * One list instance backs the adapter for the activity's lifetime. It is cleared and refilled
     * in place, never replaced.
     */
    public List<BankInfoModel> bankList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_bank;
    }

    @Override
    public BankBranchPresenter createPresenter() {
        return new BankBranchPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    @SuppressLint("AutoDispose")
    public void initView() {
        setSelfTitle("开户行");
        initBackAction();
        list_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectBankAdapter(bankList, this);
        list_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                // The key must match the one AddBankCardActivity reads in onActivityResult, or the
                // caller gets a null bank and ignores the result.
                intent.putExtra("SELECTBANK", (BankInfoModel) adapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        RxView.clicks(cancel_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Setting "" fires afterTextChanged with empty text, which the watcher
                        // ignores. So this clears the box but leaves the last results on screen.
                        name_et.setText("");
                    }
                });

        name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke that leaves text in the box starts a new load. Typing "ab" one
                // letter at a time sends "a" and then "ab", and the list is emptied before each
                // request. Deleting down to an empty box sends nothing and keeps the current list.
                if (EmptyUtils.isNotEmpty(editable.toString())) {
                    bankList.clear();
                    adapter.setList(bankList);
                    presenter.loadBranches("" + editable);
                }
            }
        });
    }


    @Override
    public void showBankList(List<BankInfoModel> bankList) {
        // Results replace the contents of the shown list. An empty result leaves the
        // shown list unchanged.
        if (EmptyUtils.isNotEmpty(bankList)) {
            this.bankList.clear();
            this.bankList.addAll(bankList);
            if (EmptyUtils.isNotEmpty(this.bankList)) {
                adapter.setList(this.bankList);
            }
        }
    }


}
