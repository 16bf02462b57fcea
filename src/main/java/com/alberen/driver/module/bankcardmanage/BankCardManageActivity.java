/*
 * Lists the current user's bank cards page by page, with pull-to-refresh, and leads to the other
 * card screens. Tapping a card passes it as the "EXTRADATA" extra to BankcardDetailtActivity. The
 * cancel and delete controls open BankCardDelActivity, and the list footer opens
 * AddBankCardActivity or WalletActivity. Loading goes through BankCardListPresenter; its results
 * arrive in showBankCards or showBankCardListError, which share the page counter with the
 * load-more listener. onResume reloads page 1, so changes made on those screens appear when the
 * user comes back.
 */
package com.alberen.driver.module.bankcardmanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.adapter.BankCardManageAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.BankCardManageModel;
import com.alberen.driver.module.addbankcard.AddBankCardActivity;
import com.alberen.driver.popup.ConfirmOrCancelPopup;

import app.bankcard.BankCardListPresenter;
import app.bankcard.BankCardListView;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BankCardManageActivity extends BaseActivity<BankCardListPresenter> implements BankCardListView {
    @BindView(R.id.del_lin)
    public LinearLayout del_lin;
    @BindView(R.id.head_lin)
    public LinearLayout head_lin;
    @BindView(R.id.del_tv)
    public TextView del_tv;
    @BindView(R.id.cancel_tv)
    public TextView cancel_tv;
    @BindView(R.id.list_rv)
    public RecyclerView list_rv;
    @BindView(R.id.srfLayout)
    public SwipeRefreshLayout srfLayout;
    @BindView(R.id.manage_lin)
    public LinearLayout manage_lin;
    @BindView(R.id.cancel_iv)
    public ImageView cancel_iv;
    /**
     * Item clicks look cards up here by position. It is replaced with a fresh copy on page 1 and
     * appended to afterwards.
     */
    public List<BankCardManageModel> bankCards = new ArrayList<>();
    public BankCardManageAdapter adapter;
    public ConfirmOrCancelPopup confirmPopup;
    @BindView(R.id.bank_name_tv)
    public TextView bank_name_tv;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.number_tv)
    public TextView number_tv;
    /**
     * page is the 1-based page last requested. A reply of exactly pageSize (10) items keeps
     * load-more on.
     */
    public int page = 1, pageSize = 10;
    /**
     * Inflated once and added as the adapter footer. It carries the add-card and wallet buttons
     * that are wired below.
     */
    public View footerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_manage;
    }

    /**
     * Nothing to set here, so the layout keeps its default mode. The delete screen, by contrast,
     * hides the header and manage bar in its initData.
     */
    @Override
    public void initData() {
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        setSelfTitle("银行卡");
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
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_addcard_manage, null);
        adapter = new BankCardManageAdapter(bankCards, this);
        list_rv.setLayoutManager(new LinearLayoutManager(this));
        list_rv.setAdapter(adapter);
        adapter.addFooterView(footerView);

        // Load-more requests the next page. A failure makes showBankCardListError step page back,
        // so the same page is requested again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                presenter.getBankCardList(myMMKVa.decodeString("USERID"), page, pageSize);
            }
        });
        // position indexes bankCards directly. The detail screen reads the card back with
        // getSerializableExtra under the same "EXTRADATA" key.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(BankCardManageActivity.this, BankcardDetailtActivity.class);
                intent.putExtra("EXTRADATA", bankCards.get(position));
                startActivity(intent);
            }
        });

        // Both cancel controls open the delete screen only when at least one card is loaded. With
        // an empty list they show a toast saying no card has been added yet.
        RxView.clicks(cancel_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (bankCards.size() == 0) {
                            ToastUtils.show("您还未添加银行卡");
                        } else {
                            startActivity(BankCardDelActivity.class, false);
                        }
                    }
                });
        RxView.clicks(cancel_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (bankCards.size() == 0) {
                            ToastUtils.show("您还未添加银行卡");
                        } else {
                            startActivity(BankCardDelActivity.class, false);
                        }
                    }
                });

        // Unlike the two cancel controls, del_tv opens the delete screen without checking whether
        // the list is empty.
        RxView.clicks(del_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(BankCardDelActivity.class, false);
                    }
                });

        // Each footer button is throttled to one click per second, so a double tap starts one
        // screen.
        RxView.clicks(footerView.findViewById(R.id.add_bankcard_tv))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(BankCardManageActivity.this, AddBankCardActivity.class);
                        startActivity(intent);
                    }
                });
        RxView.clicks(footerView.findViewById(R.id.wangshang_card_tv))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(BankCardManageActivity.this, WalletActivity.class);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public BankCardListPresenter createPresenter() {
        return new BankCardListPresenter(this);
    }

    @Override
    public void showBankCards(List<BankCardManageModel> bankCards) {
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
        // A full page of 10 keeps load-more on. Fewer items, such as 4 or 0, end it. When the
        // total is exactly 10, the following request returns 0 and ends it then.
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
        // page > 1 means a load-more failed. The counter drops back (3 to 2), so the next
        // load-more retries page 3. A failed page-1 load only shows the toast.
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
    public void onResume() {
        super.onResume();
        // Reloads page 1 whenever the screen returns, which picks up cards added, deleted or set
        // as default on the other screens.
        loadBankCards();
    }


    @Override
    public void onDeleteSuccess() {
        ToastUtils.show("删除成功");
        // After a delete, hides the delete bar, re-adds the footer and reloads page 1 so the list
        // shows the cards that remain.
        del_lin.setVisibility(View.GONE);
        adapter.addFooterView(footerView);
        loadBankCards();
    }

    @Override
    public void showDeleteCardError(String error) {
        ToastUtils.show(error);
    }
}
