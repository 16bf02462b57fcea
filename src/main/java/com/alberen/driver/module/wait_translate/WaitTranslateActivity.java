/*
 * Lists the transport orders returned by the pool request in a pull-to-refresh list and lets the
 * driver take one. Tapping an item's order button records its position and opens a confirmation
 * popup. Confirming starts a chain through the presenter: identity verification reports to
 * onIdentityAuthSuccess, which places the order; the order result leads to addTodo, and success
 * there shows a toast and closes the screen. selectedPosition and orderList are shared by the
 * click handler and these callbacks, and each failing step only shows a toast and leaves the
 * screen open.
 */
package com.alberen.driver.module.wait_translate;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.alberen.driver.R;
import com.alberen.driver.adapter.WaitTranslateAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.OrderPoolModel;
import com.alberen.driver.http.RetrofitService;
import com.alberen.driver.popup.ConfirmOrCancelPopup;

import e.t.a.b.order.OrderPresenter;
import e.t.a.b.order.OrderView;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WaitTranslateActivity extends BaseActivity<OrderPresenter> implements OrderView {
    @BindView(R.id.list_rv)
    public RecyclerView list_rv;
    @BindView(R.id.srfLayout)
    public SwipeRefreshLayout srfLayout;
    public WaitTranslateAdapter listAdapter;
    /**
     * Index into orderList of the last tapped row. It is read again when the confirm and identity
     * callbacks run, so it refers to whatever row sits at that index at that time.
     */
    public int selectedPosition = 0;
    public ConfirmOrCancelPopup confirmPopup;
    /**
     * The click, confirm and identity callbacks read rows from this list by position, so those
     * reads assume it holds the same rows, in the same order, as the adapter displays.
     */
    public List<OrderPoolModel> orderList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_translate_layout;
    }

    @Override
    public void initView() {
        setSelfTitle("待承运运单");
        initBackAction();
        confirmPopup = new ConfirmOrCancelPopup(this);
        confirmPopup.setListener(new ConfirmOrCancelPopup.ConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                // Verification uses the stored user id and the selected row's car number, and its
                // outcome arrives in onIdentityAuthSuccess or onIdentityAuthError.
                presenter.verifyIdentity(myMMKVa.decodeString("USERID"), orderList.get(selectedPosition).getCarNum());
            }
        });
        srfLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        srfLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPool();
            }
        });

        list_rv.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new WaitTranslateAdapter(orderList, this);
        list_rv.setAdapter(listAdapter);
        // Only clicks on the order button inside a row reach the child click listener below, so a
        // tap elsewhere on a row does nothing here.
        listAdapter.addChildClickViewIds(R.id.order_btn);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                selectedPosition = position;
                // The popup's confirm callback relies on selectedPosition, which is set just
                // before the popup is shown. The prompt names the tapped row's loading area.
                confirmPopup.showTitleAndMessage("确认接单", "您该笔承运单的装货位置在" + orderList.get(position).getLoadingAreaName() + "，确认接单吗？");
            }
        });

    }

    @Override
    public void initData() {
        loadPool();
    }

    /** The pool offered to this driver (WAZApi.pool), through the presenter's request path. */
    public void loadPool() {
        presenter.addDisposable(RetrofitService.getInstance().getApiService().pool("Common.Transport.OrderClient.pool"),
                new BaseObserver<BaseBean<List<OrderPoolModel>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<OrderPoolModel>> bean) {
                        // The refresh spinner is stopped on both the success and the error path.
                        // An unsuccessful response shows the server's user message and leaves the
                        // current list unchanged.
                        srfLayout.setRefreshing(false);
                        if (bean.requestSuccess()) listAdapter.setList(bean.result);
                        else ToastUtils.show(bean.error_user_msg);
                    }

                    @Override
                    public void onError(String msg) {
                        srfLayout.setRefreshing(false);
                        ToastUtils.show(msg);
                    }
                });
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void onOrderAdded(AddOrderSuccessModel addOrderSuccessModel) {
        // String concatenation turns the new order id into text for addTodo, whose result arrives
        // in onTodoAdded or onTodoAddError.
        presenter.addTodo("" + addOrderSuccessModel.getOrderId(), 1);
    }

    @Override
    public void onOrderError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onTodoAdded() {
        ToastUtils.show("接单成功");
        finish();
    }

    @Override
    public void onTodoAddError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onIdentityAuthSuccess(IdentityAuthModel identityAuthModel) {
        // A getAll() value of 3 or 5 sends certified as true. Any other value sends false.
        boolean certified = identityAuthModel.getAll()==5||identityAuthModel.getAll()==3;
        // The order request combines the selected row's waybill id, car number, number and id with
        // the phone number and user name stored under PHONENUM and USERNAME.
        presenter.addOrder(String.valueOf(orderList.get(selectedPosition).getWaybillId()), orderList.get(selectedPosition).getCarNum(),
                myMMKVa.decodeString("PHONENUM"), myMMKVa.decodeString("USERNAME"), certified, orderList.get(selectedPosition).getNumber()
                ,orderList.get(selectedPosition).getId());
    }

    @Override
    public void onIdentityAuthError(String msg) {
        ToastUtils.show(msg);
    }
}
