/*
 * Shows the driver's cars in a pull-to-refresh list and lets the driver add a car, edit one or set
 * a default. Each resume and each pull asks CarListPresenter for page 1, and the presenter answers
 * through the CarListView callbacks showCarList, showLoadError, onDefaultCarSet and
 * showSetCarError. The right-hand title button and the empty layout's link both open
 * AddCarActivity for a result, and tapping an item opens it with that car's ids. The confirm popup
 * sends selectedItemId and the USERID value from myMMKVa to setDefaultCar, and a successful set
 * reloads the list.
 */
package com.alberen.driver.module.carmanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.adapter.CarManageAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.DriverCarModel;
import com.alberen.driver.module.addcar.AddCarActivity;
import com.alberen.driver.popup.ConfirmOrCancelPopup;

import app.carlist.CarListPresenter;
import app.carlist.CarListView;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarManageActivity extends BaseActivity<CarListPresenter> implements CarListView {

    @BindView(R.id.srf_layout)
    public SwipeRefreshLayout srfLayout;
    @BindView(R.id.list_rv)
    public RecyclerView list_rv;
    @BindView(R.id.right_tv)
    public TextView right_tv;

    /**
     * 车辆列表
     */
    public List<DriverCarModel> carList = new ArrayList<>();
    /**
     * 当前页码
     */
    public int pageNum = 1;
    /**
     * Also serves as the full-page test in showCarList: a page of exactly 3 rows keeps load-more
     * on, and fewer rows end it.
     */
    public int pageSize = 3;

    public CarManageAdapter adapter;

    /**
     * 添加车辆
     */
    public final int addCarRequestCode = 10001;
    /**
     * 空数据布局
     */
    public View emptyView;

    /**
     * 设置默认车辆直接弹框
     */
    public ConfirmOrCancelPopup confirmPopup;

    /**
     * 当前选择的车辆id
     */
    public String selectedItemId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_manage;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        initBackAction();
        setSelfTitle("我的车辆");
        right_tv.setText("添加车辆");

        // Inflated without a parent so it can later be handed to the adapter as its empty view;
        // its click_tv is wired below.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_car, null);
        confirmPopup = new ConfirmOrCancelPopup(this);

        // throttleFirst drops further taps within one second, so a double tap opens AddCarActivity
        // only once. The three-car cap is checked against the rows loaded so far: with 3 cars
        // loaded, a tap only shows the toast.
        RxView.clicks(right_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (carList.size() < 3) {
                    Intent intent = new Intent(CarManageActivity.this, AddCarActivity.class);
                    startActivityForResult(intent, addCarRequestCode);
                } else {
                    ToastUtils.show("司机最多可以添加三辆车");
                }
            }
        });

        // This layout is shown only when the list came back empty, so no cap check is needed here.
        RxView.clicks(emptyView.findViewById(R.id.click_tv)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(CarManageActivity.this, AddCarActivity.class);
                startActivityForResult(intent, addCarRequestCode);
            }
        });

        //下拉刷新设置
        srfLayout.setColorSchemeColors(Color.rgb(47, 223, 189)); //设置进度view的颜色
        srfLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCarList();
            }
        });
        //列表设置
        list_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the initial carList, and showCarList hands it each newly built
        // list through setList.
        adapter = new CarManageAdapter(carList, this);
        list_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(CarManageActivity.this, AddCarActivity.class);
                // AddCarActivity opens in edit mode from the car item id in EXTRADATA;
                // EDITCARITEMID is passed too but is read nowhere.
                intent.putExtra("EXTRADATA", carList.get(position).getCar_item_id());
                intent.putExtra("EDITCARITEMID", carList.get(position).getItem_id());
                startActivity(intent);
            }
        });
        //弹框设置
        confirmPopup.setListener(new ConfirmOrCancelPopup.ConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                // Sends whatever selectedItemId holds when the user confirms; the result comes
                // back through onDefaultCarSet or showSetCarError.
                presenter.setDefaultCar(myMMKVa.decodeString("USERID"), selectedItemId);
            }
        });

    }

    @Override
    public CarListPresenter createPresenter() {
        return new CarListPresenter(this);
    }

    /**
     * 加载车辆信息
     */
    public final void loadCarList() {
        // Resetting to 1 makes showCarList replace the rows instead of appending them.
        pageNum = 1;
        presenter.loadCarList(pageNum, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from AddCarActivity, both
        // after an add started for a result and after an item edit started with startActivity.
        loadCarList();
    }

    @Override
    public void showLoadError(String errorMsg) {
        ToastUtils.show(errorMsg);
        // Without this, a failed pull would leave the refresh spinner running.
        if (srfLayout.isRefreshing()) {
            srfLayout.setRefreshing(false);
        }
    }

    @Override
    public void showCarList(List<DriverCarModel> list) {
        //下拉刷新的时候主动关闭加载框
        if (pageNum == 1) {
            if (srfLayout.isRefreshing()) {
                srfLayout.setRefreshing(false);
            }
            // The old list is emptied and a fresh one takes its place before it is passed to the
            // adapter, so no rows from the previous load survive.
            carList.clear();
            carList = new ArrayList<>();
            carList.addAll(list);
            adapter.setList(carList);
            //数据为空时
            if (list.size() == 0) {
                adapter.setEmptyView(emptyView);
            }
        } else {
            carList.addAll(list);
            adapter.addData(list);
        }


        // With pageSize 3, a reply of 3 rows enables load-more and marks that page complete, while
        // 2 rows disables it and marks the end.
        if (list.size() == pageSize) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showSetCarError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onDefaultCarSet() {
        ToastUtils.show("设置成功");
        // The list is reloaded so the new default shows.
        loadCarList();
    }

}
