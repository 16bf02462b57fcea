package com.alberen.driver.module.select_line;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.adapter.SelectLineAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.OrderItemModel;
import com.alberen.driver.bean.remote.StatusModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;
import com.alberen.driver.module.auth.AuthCenterActivity;
import com.alberen.driver.popup.ApplyTranslatePopup;
import com.alberen.driver.popup.InputCarNumPopup;
import com.alberen.driver.popup.SucceedPopup;
import com.alberen.driver.widget.AutoClearEditText;

import app.order3.OrderPresenter;
import app.order3.OrderView;
import app.util.Logger;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

//选择线路页面
public class SelectLineActivity extends BaseActivity<OrderPresenter> implements OrderView {
    @BindView(R.id.srfLayout)
    SwipeRefreshLayout srfLayout;
    @BindView(R.id.list_rv)
    RecyclerView list_rv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.content_et)
    AutoClearEditText content_et;


    /**
     * Backing list for the adapter: replaced by a new list on page 1 and appended to on later
     * pages.
     */
    private List<OrderItemModel> orderList = new ArrayList<>();
    private SelectLineAdapter adapter;
    /**
     * One-based page index: incremented before a load-more request and decremented again in
     * onWaybillError, so a failed page is retried with the same number.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read from the "SHIPPERITMEID" intent extra and passed unchanged to every loadWaybill call.
     */
    private String shipperItemId;
    private String keyword;
    /**
     * Set on each row tap and to the first row of a fresh page; the popups, the location callback
     * and the agreement listener all read its id.
     */
    private OrderItemModel selectedOrder;

    private InputCarNumPopup inputCarNumPopup;
    private ApplyTranslatePopup applyTranslatePopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_line;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void initData() {
        // An empty stored plate becomes null, so the tap handler takes the device-location route
        // instead of the Beidou check.
        carNum = myMMKVa.decodeString("CURCARNUM");
        if (TextUtils.isEmpty(carNum)) {
            carNum = null;
        }
        // Creates locationClient; the null checks elsewhere fall back to the permission dialog
        // when it is missing.
        initLocation();
        presenter.loadWaybill(keyword, shipperItemId, pageNum, pageSize);
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        shipperItemId = getIntent().getStringExtra("SHIPPERITMEID");
        inputCarNumPopup = new InputCarNumPopup(this);
        //接单协议弹窗
        applyTranslatePopup = new ApplyTranslatePopup(this);
        //接单成功弹窗
        succeedPopup = new SucceedPopup(this);

        setSelfTitle("运单列表");
        initBackAction();
        srfLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        srfLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadFirstPage();
            }
        });
        list_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectLineAdapter(orderList, this);
        list_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedOrder = orderList.get(position);
                forensicsWay = selectedOrder.getForensicsWay();
                //重新设置一下值
                applyTranslatePopup.setData(selectedOrder.getLoadingAreaName(), selectedOrder.getUnloadAreaName(), selectedOrder.getId() + "");
                if (TextUtils.isEmpty(carNum)) {
                    // A stored CURORDERID above zero means an unfinished order, so both branches
                    // stop here with a toast before any check starts.
                    if (myMMKVa.decodeInt("CURORDERID") > 0) {
                        ToastUtils.show("您有尚未完成的待办任务，请完成后在接单");
                        return;
                    }
                    //开始进行位置判断
                    locationStatus = false;
                    if (null != locationClient) {
                        locationClient.start();
                    } else {
                        ToastUtils.show("请打开地理位置权限");
                        showMissingPermissionDialog();
                    }
                } else {
                    if (myMMKVa.decodeInt("CURORDERID") > 0) {
                        ToastUtils.show("您有尚未完成的待办任务，请完成后在接单");
                        return;
                    }
                    //自动根据车牌判断
                    presenter.checkBeidou(carNum, selectedOrder.getId() + "", myMMKVa.decodeString("PHONENUM"));
                    //判断是否认证完成
                    presenter.verifyIdentity(myMMKVa.decodeString("USERID"), carNum);
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request; onWaybillError undoes it if the
                // request fails.
                pageNum++;
                presenter.loadWaybill(keyword, shipperItemId, pageNum, pageSize);
            }
        });

        // throttleFirst drops further clicks within one second. setText("") also fires the text
        // watcher below, so the first page is requested from there as well.
        RxView.clicks(cancel_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                content_et.setText("");
                keyword = "";
                loadFirstPage();
            }
        });

        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads page 1 with the trimmed text, one request per change with no
                // delay.
                keyword = content_et.getText().toString().trim();
                loadFirstPage();
            }
        });

        inputCarNumPopup.setListener(new InputCarNumPopup.OnCarNumListener() {
            @Override
            public void onConfirm() {
                // The entered plate replaces carNum for this and later requests, then the Beidou
                // check runs for the selected order.
                carNum = inputCarNumPopup.getCarNum();
                //判断是否数据都符合
                presenter.checkBeidou(carNum, selectedOrder.getId() + "", myMMKVa.decodeString("PHONENUM"));
            }

            @Override
            public void onCancel() {
                startActivity(AuthCenterActivity.class,false);
            }
        });

        applyTranslatePopup.setListener(new ApplyTranslatePopup.AgreementListener() {
            @Override
            public void onAgree() {
                //上传订单号、车牌号、手机号、用户名
                presenter.addOrder(selectedOrder.getId() + "", carNum, myMMKVa.decodeString("PHONENUM"),
                        myMMKVa.decodeString("USERNAME"), authChecked, state);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void loadFirstPage() {
        pageNum = 1;
        presenter.loadWaybill(keyword, shipperItemId, pageNum, pageSize);
    }

    private double latitude;
    private double longitude;
    private String locationAddress;
    private String adCode;
    private LocationClient locationClient = null;
    private SucceedPopup succeedPopup = null;
    /**
     * Holds the latest ShippingNoteInfo built in onOrderDetail.
     */
    private ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];

    //判断定位标识
    private boolean locationStatus;
    private boolean insideFence;
    /**
     * authChecked becomes true once identity returns 5 or 3; authPassed only for 5, and it decides
     * whether onReceiptSigned loads the order detail.
     */
    private boolean authChecked = false;
    private boolean authPassed = false;
    private String carNum, orderLatitude, orderLongitude, orderAddress;
    /**
     * state stays -1 until a route succeeds; orderId is the taken order's id from onOrderAdded,
     * used later to load its detail.
     */
    private int orderId, forensicsWay, state = -1;

    //定位结果回调，拿到位置后校验是否在围栏内
    private class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored and the client is not stopped.
            if (null == location) {
                return;
            }
            //stop 即停止定位,只执行一次定位
            locationClient.stop();

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            locationAddress = location.getAddrStr();
            //行政区划编码
            adCode = location.getAdCode();
            Logger.error("LOC==" + locationAddress);
            // Longitude is passed before latitude; the result arrives in onInsideFence or
            // onInsideFenceError.
            presenter.checkInsideFence(selectedOrder.getId() + "", String.valueOf(longitude), String.valueOf(latitude),
                    myMMKVa.decodeString("PHONENUM"));
        }
    }

    /**
     * Configures a single-shot location in bd09ll coordinates with an address and registers one
     * listener; each later start() reuses this setup.
     */
    private void initLocation() {
        //声明LocationClient类
        locationClient = new LocationClient(this);
        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        //打开gps
        option.setOpenGps(true);
        //设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);
        //设置需要地址信息
        option.setIsNeedAddress(true);
        //只定位一次
        option.setOnceLocation(true);
        locationClient.setLocOption(option);
        //注册监听函数
        LocationReceiver locationListener = new LocationReceiver();
        locationClient.registerLocationListener(locationListener);
    }

    /**
     * 身份认证结果返回
     *
     * @param identityAuthModel
     */
    @Override
    public void onIdentityResult(IdentityAuthModel identityAuthModel) {
        // Any value other than 5 or 3 leaves both flags as they were.
        if (identityAuthModel.getAll() == 5) {
            authPassed = true;//已认证
            authChecked = true;//已检验
        } else if (identityAuthModel.getAll() == 3) {
            authPassed = false;//未认证
            authChecked = true;//已检验
        }
    }

    @Override
    public void onIdentityError(String error) {

    }

    /**
     * 签收入场回单成功
     *
     * @param result
     */
    @Override
    public void onReceiptSigned(String result) {
        // orderId was stored in onOrderAdded before the receipt request was sent.
        if (authPassed) {
            //已认证，加载运单详情
            presenter.loadOrderDetail(orderId);
        } else {
            ToastUtils.show("接单成功");
            finish();
        }
    }

    @Override
    public void onReceiptError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onInsideFence(StatusModel statusModel) {
        //需要展示弹窗
        state = 2;
        applyTranslatePopup.showPopupWindow();
    }

    @Override
    public void onInsideFenceError(String error) {
        ToastUtils.show(error);
    }

    /**
     * 北斗定位状态返回
     *
     * @param statusModel
     */
    @Override
    public void onBeidouStatus(StatusModel statusModel) {
        locationStatus = statusModel.isStatus();
        insideFence = statusModel.isInsideFence();
        // Both flags true means the Beidou position is in the loading fence: state 1 and the
        // Beidou coordinates are kept for signing and reporting. Otherwise the device location
        // takes over.
        if (locationStatus && insideFence) {
            //用户已经在起点围栏内，可以直接展示数据
            state = 1;
            orderLatitude = statusModel.getLatitude();
            orderLongitude = statusModel.getLongitude();
            orderAddress = statusModel.getAddress();

            applyTranslatePopup.showPopupWindow();
        } else {
            //未获取到定位或不在围栏内，重新定位
            if (null != locationClient) {
                locationClient.start();
            } else {
                ToastUtils.show("请打开地理位置权限");
                showMissingPermissionDialog();
            }
        }
    }

    @Override
    public void onBeidouError(String error) {
        //请求北斗接口失败，重新请求定位
        locationStatus = false;
        if (null != locationClient) {
            locationClient.start();
        } else {
            ToastUtils.show("请打开地理位置权限");
            showMissingPermissionDialog();
        }
    }

    /**
     * 接单成功
     *
     * @param orderModel
     */
    @Override
    public void onOrderAdded(AddOrderSuccessModel orderModel) {
        //加载出接单成功弹窗
        if (null != succeedPopup && !succeedPopup.isShowing()) {
            succeedPopup.setTexts("接单成功", "快去装车地装车吧！");
            succeedPopup.showPopupWindow();
        }
        orderId = orderModel.getOrderId();
        if (locationStatus && insideFence) {
            //起点围栏内，签单
            presenter.signReceipt(orderModel.getOrderId() + "", orderLongitude, orderLatitude, orderAddress, 4);
        } else {
            if (forensicsWay == 1) {
                presenter.addTodo(orderModel.getOrderId() + "", 1);
            } else if (forensicsWay == 2) {
                presenter.signReceipt(orderModel.getOrderId() + "", String.valueOf(longitude), String.valueOf(latitude), locationAddress, 3);
            }
        }
        // Identity is checked again so authPassed is current when onReceiptSigned runs.
        if (!TextUtils.isEmpty(carNum)) {
            //身份认证
            presenter.verifyIdentity(myMMKVa.decodeString("USERID"), carNum);
        }
    }

    @Override
    public void onTodoAdded() {

    }

    @Override
    public void onTodoError(String error) {
        ToastUtils.show(error);
    }

    /**
     * 运单详情返回，组装运单信息并上报
     *
     * @param model
     */
    @Override
    public void onOrderDetail(TranslateOrderDetailModel model) {
        // A null detail is ignored and nothing is reported.
        if (null != model) {
            ShippingNoteInfo info = new ShippingNoteInfo();
            //运单号
            info.setShippingNoteNumber(model.getNumber());
            //运单流水号
            info.setSerialNumber(model.getSerialNumber());
            //出发地
            info.setStartCountrySubdivisionCode(model.getLoadingAreaCode());
            //目的地地址代码
            info.setEndCountrySubdivisionCode(model.getUnloadAreaCode());
            shippingNoteInfos[0] = info;
            // The Beidou route sends the loading area code as the location district code; the
            // device route sends adCode from the fix.
            if (locationStatus && insideFence) {
                //在入场围栏内
                presenter.startNetGoods(myMMKVa.decodeString("NETGOODS_SENDURL", ""),
                        myMMKVa.decodeString("NETGOODS_KEY", ""),
                        model.getNumber(), model.getSerialNumber(), model.getLoadingAreaCode(), model.getUnloadAreaCode(),
                        String.valueOf(orderLongitude), String.valueOf(orderLatitude), model.getLoadingAreaCode(), orderAddress);
            } else {
                presenter.startNetGoods(myMMKVa.decodeString("NETGOODS_SENDURL", ""),
                        myMMKVa.decodeString("NETGOODS_KEY", ""),
                        model.getNumber(), model.getSerialNumber(), model.getLoadingAreaCode(), model.getUnloadAreaCode(),
                        String.valueOf(longitude), String.valueOf(latitude), adCode, locationAddress);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops any location request still running before the activity goes away.
        if (null != locationClient) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onOrderError(String error) {
        if (null != succeedPopup && !succeedPopup.isShowing()) {
            succeedPopup.setTexts("接单失败", error);
            succeedPopup.showPopupWindow();
        }
    }

    @Override
    public void onWaybillLoaded(List<OrderItemModel> orderItemModels) {
        // Page 1 stops the refresh spinner, replaces the list, shows the empty layout when there
        // are no rows, and preselects the first row otherwise.
        if (pageNum == 1) {
            if (srfLayout.isRefreshing()) srfLayout.setRefreshing(false);
            orderList.clear();
            orderList = new ArrayList<>(orderItemModels);
            adapter.setList(orderList);
            if (orderItemModels.size() == 0) {
                adapter.setEmptyView(R.layout.layout_error_no_data);
            } else {
                //获取到数据后的第一条记录为选中项
                selectedOrder = orderList.get(0);
            }
        } else {
            orderList.addAll(orderItemModels);
            adapter.addData(orderItemModels);
        }
        // A full page may have more after it: with pageSize 10, 10 rows keep load-more enabled,
        // while 7 rows end it.
        if (orderItemModels.size() == pageSize) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onWaybillError(String error) {
        if (srfLayout.isRefreshing()) srfLayout.setRefreshing(false);
        // Only load-more failures roll back the page and mark the load as failed; a page-1 failure
        // just shows the error.
        if (pageNum > 1) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.show(error);
    }
}
