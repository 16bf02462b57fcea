/*
 * Shows the current user's bank cards in a paged list where cards can be selected, and deletes the
 * chosen ones with one presenter call. It reuses the management layout but shows only the delete
 * bar, hiding the header and the manage bar. Each resume reloads page 1 through
 * BankCardListPresenter. Results come back in showBankCards or showBankCardListError, which share
 * the page counter with the load-more listener. A delete click joins the selected card ids into
 * one comma-separated string, and a successful delete closes the screen.
 */
package com.alberen.driver.module.bankcardmanage;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.adapter.BankCardManageAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.BankCardManageModel;
import com.alberen.driver.bean.remote.BankCardManageWangShangModel;
import com.alberen.driver.popup.ConfirmOrCancelPopup;

import app.bankcard.BankCardListPresenter;
import app.bankcard.BankCardListView;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BankCardDelActivity extends BaseActivity<BankCardListPresenter> implements BankCardListView {
    @BindView(R.id.del_lin)
    public LinearLayout del_lin;
    @BindView(R.id.cancel_tv)
    public TextView cancel_tv;
    @BindView(R.id.del_tv)
    public TextView del_tv;
    @BindView(R.id.list_rv)
    public RecyclerView list_rv;
    @BindView(R.id.srfLayout)
    public SwipeRefreshLayout srfLayout;
    @BindView(R.id.manage_lin)
    public LinearLayout manage_lin;
    @BindView(R.id.head_lin)
    public LinearLayout head_lin;
    @BindView(R.id.cancel_iv)
    public ImageView cancel_iv;
    /**
     * Holds the cards the delete click reads its selection from. showBankCards replaces it with a
     * fresh copy on page 1 and appends to it on later pages.
     */
    public List<BankCardManageModel> bankCards = new ArrayList<>();
    /**
     * 网商列表
     */
    public List<BankCardManageWangShangModel> wangShangCards = new ArrayList<>();
    public BankCardManageAdapter adapter;
    public ConfirmOrCancelPopup confirmPopup;
    /**
     * page is the 1-based page last requested. pageSize 10 is both the request size and the count
     * that decides whether more pages may exist.
     */
    public int page = 1, pageSize = 10;
    public String selectedIds;//要删除的卡id

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_manage;
    }

    /**
     * Puts the shared layout into delete mode: header and manage bar hidden, delete bar shown.
     */
    @Override
    public void initData() {
        head_lin.setVisibility(View.GONE);
        manage_lin.setVisibility(View.GONE);
        del_lin.setVisibility(View.VISIBLE);
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        setSelfTitle("结算信息");
        initBackAction();
        confirmPopup = new ConfirmOrCancelPopup(this);
        srfLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Pull-to-refresh restarts from page 1. The spinner is stopped in showBankCards or
        // showBankCardListError.
        srfLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBankCards();
            }
        });
        adapter = new BankCardManageAdapter(bankCards, this);
        list_rv.setLayoutManager(new LinearLayoutManager(this));
        list_rv.setAdapter(adapter);

        // Load-more requests the next page. If that request fails, showBankCardListError steps
        // page back so the same page is asked for again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                presenter.getBankCardList(myMMKVa.decodeString("USERID"), page, pageSize);
            }
        });
        // throttleFirst lets the first click through and drops any others in the following second,
        // so a double tap sends one delete request.
        RxView.clicks(del_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The string is reset on each click so ids from an earlier attempt don't
                        // carry over. With cards 12 and 15 selected, the loop builds "12,15,".
                        selectedIds = "";
                        for (BankCardManageModel bankCard : bankCards) {
                            if (bankCard.isSelect()) {
                                selectedIds = selectedIds + bankCard.getItemId() + ",";
                            }
                        }
                        // With nothing selected, a toast asks the user to pick at least one card
                        // and no request is sent.
                        if (TextUtils.isEmpty(selectedIds)) {
                            ToastUtils.show("请至少选择一张银行卡");
                        } else {
                            // The trailing comma is cut at its last index, so "12,15," reaches the
                            // presenter as "12,15".
                            if (selectedIds.endsWith(",")) {
                                presenter.deleteBankCards(selectedIds.substring(0, selectedIds.lastIndexOf(",")));
                            } else {
                                presenter.deleteBankCards(selectedIds);
                            }
                        }
                    }
                });
    }

    /**
     * Reloads from page 1 each time the screen comes to the front, dropping any extra pages loaded
     * before.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBankCards();
    }

    @Override
    public BankCardListPresenter createPresenter() {
        return new BankCardListPresenter(this);
    }

    @Override
    public void showBankCards(List<BankCardManageModel> bankCards) {
        // Every returned card is marked with setShow(true) before it is listed. The management
        // screen's showBankCards does not set this flag.
        for (BankCardManageModel bankCard : bankCards) {
            bankCard.setShow(true);
        }
        // Page 1 replaces the list and stops the refresh spinner. Later pages are appended to both
        // the field and the adapter.
        if (page == 1) {
            if (srfLayout.isRefreshing()) {
                srfLayout.setRefreshing(false);
            }
            this.bankCards.clear();
            this.bankCards = new ArrayList<>(bankCards);
            adapter.setList(this.bankCards);
        } else {
            this.bankCards.addAll(bankCards);
            adapter.addData(bankCards);
        }
        // A full page of 10 keeps load-more on. A short page, such as 7 or 0 items, ends it. When
        // the total is exactly 10, the next request returns 0 and ends it then.
        if (bankCards.size() == pageSize) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showBankCardListError(String error) {
        ToastUtils.show(error);
        if (srfLayout.isRefreshing()) {
            srfLayout.setRefreshing(false);
        }
        // page > 1 means a load-more failed. The counter goes back one (3 to 2), so the next
        // load-more asks for page 3 again. A failed page-1 load only shows the toast.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Resetting page before the request is what sends the result into the replace branch of
     * showBankCards.
     */
    public final void loadBankCards() {
        page = 1;
        presenter.getBankCardList(myMMKVa.decodeString("USERID"), page, pageSize);
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.show("删除成功");
        // Closes after a delete. The management screen reloads its list in its own onResume.
        finish();
    }

    @Override
    public void showDeleteCardError(String error) {
        ToastUtils.show(error);
    }
}
