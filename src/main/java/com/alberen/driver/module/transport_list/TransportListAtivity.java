package com.alberen.driver.module.transport_list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alberen.driver.R;
import com.alberen.driver.adapter.TransportListAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.DriverStateModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.StatusModel;
import com.alberen.driver.bean.remote.TranSportListModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;
import com.alberen.driver.module.auth.AuthCenterActivity;
import com.alberen.driver.module.search_line.SearchLineActivity;
import com.alberen.driver.module.waybill_orderdetail.WayBillOrderDetailActivity;
import com.alberen.driver.popup.ApplyTranslatePopup;
import com.alberen.driver.popup.InputCarNumPopup;
import com.alberen.driver.popup.SucceedPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.transport.order.OrderPresenter;
import app.transport.order.OrderView;
import app.util.EmptyUtils;
import app.util.Logger;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述:接单
 */
public class TransportListAtivity extends BaseActivity<OrderPresenter> implements OrderView {
    /**
     * These four view fields are filled by TransportListAtivity_ViewBinding and set back to null
     * by its unbind().
     */
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.refreshlayout_shop)
    SmartRefreshLayout refreshlayout_shop;
    @BindView(R.id.rv_search_list)
    RecyclerView rv_search_list;
    @BindView(R.id.tv_search_info)
    TextView tv_search_info;

    /**
     * Built in initView from transportList; refresh and a new search clear that list and call
     * notifyDataSetChanged before reloading.
     */
    private TransportListAdapter adapter = null;
    /**
     * Holds every row loaded since the last refresh or search; item click positions index straight
     * into it.
     */
    private ArrayList<TranSportListModel> transportList = new ArrayList<>();
    /**
     * Reset by every showWaybills reply from whether it held rows; onRefresh reloads only while
     * this is true, so after an empty page pulling down just ends the refresh.
     */
    private boolean hasData = false;//是否有数据
    /**
     * getAll() 5 sets this and authPassed true, and 3 sets this true with authPassed false; any
     * other value leaves both as they were. addOrder receives this value.
     */
    private boolean identityChecked = false;//是否已经认证
    /**
     * Read by showReceiptDone; the order detail is loaded only while this is true.
     */
    private boolean authPassed = false;//认证是否通过
    private LocationClient locationClient = null;
    /**
     * A one-slot array whose element showOrderDetail replaces with the note built from the latest
     * order detail.
     */
    private ShippingNoteInfo[] noteInfos = new ShippingNoteInfo[1];
    private InputCarNumPopup carNumPopup;
    private ApplyTranslatePopup translatePopup;
    private String carNum;
    /**
     * Taken from the addOrder reply and used by showReceiptDone to load that order's detail.
     */
    private int orderId;
    /**
     * Only showOrderDriverState sets this, and it is requested only for a logged-in user; while
     * false, the accept button just shows a toast.
     */
    private boolean driverActive = false;//司机是否激活
    /**
     * latitude, longitude, address and adCode come from the last Baidu fix and are used whenever
     * statusOk and insideFence are not both true.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String adCode;
    private String loadAddress = "";
    private String unloadAddress = "";
    private String loadAddressName = "";
    private String unloadAddressName = "";
    /**
     * Both codes start empty, meaning no filter, and are rebuilt from each search result; refresh
     * and load-more reuse them.
     */
    private String loadAreaCode = "";//装货areacode
    private String unloadAreaCode = "";//卸货areacode
    private int wayType;//取证方式
    private TranSportListModel selectedOrder;//当前选中的订单
    private SucceedPopup succeedPopup = null;
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh or search, and advances only
     * when a reply holds rows.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last non-empty reply. With totalPage 3, after pages 1 to 3 pageIndex is
     * 4, so 3 >= 4 fails and load-more reports no more data.
     */
    private int totalPage = 0;
    /**
     * statusOk and insideFence are copied from the checkBeidouStatus reply; when both are true the
     * Beidou text coordinates and statusAddress replace the Baidu fix in later calls.
     */
    private boolean statusOk;
    private boolean insideFence;
    private String longitudeText;// 返回经度
    private String latitudeText;//返回纬度
    private String statusAddress;//返回地址
    private int orderMode = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transport_list;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    /**
     * An empty stored car number becomes null so later TextUtils.isEmpty checks take the
     * no-car-number path; page 1 loads without a filter, and startLocation only prepares the
     * client.
     */
    @Override
    public void initData() {
        carNum = myMMKVa.decodeString("CURCARNUM");
        if (TextUtils.isEmpty(carNum)) {
            carNum = null;
        }
        loadOrders(pageIndex, "", "");
        startLocation();
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        initBackAction();
        // Driver activation is only queried when logged in; otherwise driverActive stays false and
        // accepting stays blocked.
        if (myMMKVa.decodeBool("LOGINSTATE")) {
            presenter.loadDriverState();
        }
        refreshlayout_shop.setRefreshHeader(new MaterialHeader(this));
        refreshlayout_shop.setRefreshFooter(new ClassicsFooter(this));
        carNumPopup = new InputCarNumPopup(this);
        translatePopup = new ApplyTranslatePopup(this);
        succeedPopup = new SucceedPopup(this);
        rv_search_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransportListAdapter(transportList);
        rv_search_list.setAdapter(adapter);
        refreshlayout_shop.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (hasData) {
                    // Old rows are dropped before page 1 is requested with the current filter, so
                    // showWaybills appends to an empty list.
                    pageIndex = 1;
                    transportList.clear();
                    adapter.notifyDataSetChanged();
                    loadOrders(pageIndex, loadAreaCode, unloadAreaCode);
                } else {
                    refreshLayout.finishRefresh();
                }

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (totalPage >= pageIndex) {
                    loadOrders(pageIndex, loadAreaCode, unloadAreaCode);
                } else {
                    refreshlayout_shop.finishLoadMoreWithNoMoreData();
                }

            }
        });
        adapter.addChildClickViewIds(R.id.tv_see_detail, R.id.tv_jiedan);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_jiedan://接单
                        if (!driverActive) {
                            ToastUtils.show("请先认证，再接单~");
                            return;
                        }
                        selectedOrder = transportList.get(position);
                        wayType = selectedOrder.getForensicsWay();
                        translatePopup.setData(selectedOrder.getLoadingAreaName(), selectedOrder.getUnloadAreaName(), selectedOrder.getId() + "");
                        // Without a car number the Beidou check is skipped: statusOk is cleared so
                        // the Baidu fix is used, and the fence check it triggers opens the
                        // agreement popup.
                        if (TextUtils.isEmpty(carNum)) {//无车牌号
                            // A stored CURORDERID above 0 blocks accepting another order on both
                            // paths.
                            if (myMMKVa.decodeInt("CURORDERID") > 0) {
                                ToastUtils.show("您有尚未完成的待办任务，请完成后在接单");
                            } else {
                                statusOk = false;
                                // A null client is treated as missing location permission.
                                if (locationClient == null) {
                                    ToastUtils.show("请打开地理位置权限");
                                    showMissingPermissionDialog();
                                    return;
                                }
                                locationClient.start();
                            }

                        } else {
                            if (myMMKVa.decodeInt("CURORDERID") > 0) {
                                ToastUtils.show("您有尚未完成的待办任务，请完成后在接单");
                            } else {
                                // Both requests go out together: showBeidouStatus chooses between
                                // the Beidou position and a Baidu fix, while showIdentity records
                                // the identity state used once the order is added.
                                presenter.checkBeidouStatus(carNum, selectedOrder.getId() + "", myMMKVa.decodeString("PHONENUM"));
                                presenter.verifyIdentity(myMMKVa.decodeString("USERID"), carNum);
                            }

                        }
                        break;
                    case R.id.tv_see_detail://查看详情
                        Intent detailIntent = new Intent(TransportListAtivity.this, WayBillOrderDetailActivity.class);
                        detailIntent.putExtra("ORDERID", transportList.get(position).getId());
                        startActivity(detailIntent);
                        break;

                }
            }
        });
        // Confirming stores the entered number and reruns the Beidou check for selectedOrder, so
        // this popup needs an order already selected; cancelling opens AuthCenterActivity.
        carNumPopup.setListener(new InputCarNumPopup.OnCarNumListener() {
            @Override
            public void onConfirm() {
                carNum = carNumPopup.getCarNum();
                presenter.checkBeidouStatus(carNum, selectedOrder.getId() + "", myMMKVa.decodeString("PHONENUM"));
            }

            @Override
            public void onCancel() {
                startActivity(AuthCenterActivity.class, false);
            }
        });
        translatePopup.setListener(new ApplyTranslatePopup.AgreementListener() {
            @Override
            public void onAgree() {
                // orderMode is 1 when showBeidouStatus opened the popup and 2 when
                // showInsideFence did. It stays -1 if neither has run yet.
                presenter.addOrder(selectedOrder.getId() + "", carNum, myMMKVa.decodeString("PHONENUM"), myMMKVa.decodeString("USERNAME"), identityChecked, orderMode);
            }

            @Override
            public void onCancel() {

            }
        });
        //搜索
        RxView.clicks(tv_search_info).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // throttleFirst drops further clicks for one second after each accepted
                        // click, so a double tap opens the search only once; request code 1002 is
                        // matched in onActivityResult.
                        startActivityForResult(new Intent(TransportListAtivity.this, SearchLineActivity.class), 1002);
                    }
                });
    }


    /**
     * 加载接单列表
     */
    private void loadOrders(int pageIndex, String startAreacode, String endAreacode) {
        // Page size is fixed at 10, and the last argument is always passed empty.
        presenter.loadWaybills(pageIndex, 10, startAreacode, endAreacode, "");
    }

    /**
     * 百度定位
     */
    private void startLocation() {
        // The client is only prepared here and started later from the accept path or
        // showBeidouStatus; with setOnceLocation(true) each start yields one fix, and
        // LocationReceiver also stops the client itself.
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // 设置坐标类型,此处选择BD09LL坐标系
        option.setCoorType("bd09ll");
        // 设置扫描时间1s
        option.setScanSpan(1000);
        // 设置获取地址信息
        option.setIsNeedAddress(true);
        option.setOnceLocation(true);
        locationClient.setLocOption(option);

        LocationReceiver locationListener = new LocationReceiver();

        /*
         *注册监听函数
         */

        locationClient.registerLocationListener(locationListener);

    }

    /**
     * 认证返回
     *
     * @param identityAuthModel
     */
    @Override
    public void showIdentity(IdentityAuthModel identityAuthModel) {
        if (identityAuthModel.getAll() == 5) {
            this.authPassed = true;
            this.identityChecked = true;
        } else if (identityAuthModel.getAll() == 3) {
            this.authPassed = false;
            this.identityChecked = true;

        }
    }

    @Override
    public void showIdentityError(String error) {

    }

    /**
     * Failures and empty replies leave pageIndex alone, so the next load asks for the same page
     * again.
     */
    @Override
    public void showWaybills(BaseListModel<TranSportListModel> transportListBase) {
        // An empty page leaves pageIndex, totalPage and the rows already shown unchanged. It
        // clears hasData, which stops pull-to-refresh from reloading, and ends the refresh.
        if (transportListBase.getList().size() == 0) {
            hasData = false;
            adapter.setEmptyView(R.layout.empty_order_list);
            refreshlayout_shop.finishRefresh();
            refreshlayout_shop.finishLoadMore();
        } else {
            hasData = true;
            // Advancing only after rows arrive keeps the counter in step with the data: pageIndex
            // 2 and a reply with rows makes it 3.
            pageIndex += 1;
            totalPage = transportListBase.totalPage;
            transportList.addAll(transportListBase.getList());
            // setList receives the accumulated list, so earlier pages stay visible after each
            // append.
            adapter.setList(transportList);
            refreshlayout_shop.finishRefresh();
            refreshlayout_shop.finishLoadMore();
        }
    }

    @Override
    public void showWaybillError(String error) {
        showErrorMsg(error);
        refreshlayout_shop.finishRefresh();
        refreshlayout_shop.finishLoadMore();
    }

    /**
     * 查看司机是否激活
     *
     * @param driverStateModel
     */
    @Override
    public void showOrderDriverState(DriverStateModel driverStateModel) {
        if (driverStateModel.getInfo().isState()) {//已激活
            this.driverActive = true;
        } else {//未激活
            this.driverActive = false;
        }
    }


    @Override
    public void showOrderAdded(AddOrderSuccessModel addOrderSuccessModel) {
        // The popup is reused; if it is already showing, the new text is not applied.
        if (succeedPopup != null && !succeedPopup.isShowing()) {
            succeedPopup.setTexts("接单成功", "快去装车地装车吧！");
            succeedPopup.showPopupWindow();
        }
        orderId = addOrderSuccessModel.getOrderId();
        if (statusOk && insideFence) {
            presenter.confirmReceipt(String.valueOf(addOrderSuccessModel.getOrderId()), longitudeText, latitudeText, statusAddress, 4);
        } else {
            if (wayType == 1) {
                presenter.addTodoList(addOrderSuccessModel.getOrderId() + "", 1);
            } else if (wayType == 2) {
                presenter.confirmReceipt(String.valueOf(addOrderSuccessModel.getOrderId()), String.valueOf(longitude), String.valueOf(latitude), address, 3);
            }
        }

        // Re-verifying refreshes authPassed, which showReceiptDone reads before loading the order
        // detail.
        if (!TextUtils.isEmpty(carNum)) {
            presenter.verifyIdentity(myMMKVa.decodeString("USERID"), carNum);
        }
    }

    @Override
    public void showOrderError(String error) {
        if (succeedPopup != null && !succeedPopup.isShowing()) {
            succeedPopup.setTexts("接单失败", error);
            succeedPopup.showPopupWindow();
        }
    }

    @Override
    public void showTodoAdded() {

    }

    /**
     * 查询订单详情返回
     *
     * @param translateOrderDetailModel
     */
    @Override
    public void showOrderDetail(TranslateOrderDetailModel translateOrderDetailModel) {
        if (EmptyUtils.isNotEmpty(translateOrderDetailModel)) {
            ShippingNoteInfo noteInfo = new ShippingNoteInfo();
            noteInfo.setShippingNoteNumber(translateOrderDetailModel.getNumber());
            noteInfo.setSerialNumber(translateOrderDetailModel.getSerialNumber());
            noteInfo.setStartCountrySubdivisionCode(translateOrderDetailModel.getLoadingAreaCode());
            noteInfo.setEndCountrySubdivisionCode(translateOrderDetailModel.getUnloadAreaCode());
            noteInfos[0] = noteInfo;
            // The position follows the same rule as showOrderAdded: the Beidou text coordinates
            // and statusAddress when both flags hold, otherwise the Baidu fix with its adCode and
            // address; missing stored settings default to empty strings.
            if (statusOk && insideFence) {
                presenter.startNetGoods(myMMKVa.decodeString("NETGOODS_SENDURL", ""), myMMKVa.decodeString("NETGOODS_KEY", ""), translateOrderDetailModel.getNumber(), translateOrderDetailModel.getSerialNumber(), translateOrderDetailModel.getLoadingAreaCode(), translateOrderDetailModel.getUnloadAreaCode(), String.valueOf(longitudeText), String.valueOf(latitudeText), translateOrderDetailModel.getLoadingAreaCode(), statusAddress);
            } else {
                presenter.startNetGoods(myMMKVa.decodeString("NETGOODS_SENDURL", ""), myMMKVa.decodeString("NETGOODS_KEY", ""), translateOrderDetailModel.getNumber(), translateOrderDetailModel.getSerialNumber(), translateOrderDetailModel.getLoadingAreaCode(), translateOrderDetailModel.getUnloadAreaCode(), String.valueOf(longitude), String.valueOf(latitude), adCode, address);
            }
        }
    }

    @Override
    public void showAddTodoError(String error) {
        ToastUtils.show(error);
    }

    /**
     * 查询司机在围栏内状态失败
     *
     * @param error
     */
    @Override
    public void showInsideFenceError(String error) {

    }

    @Override
    public void showInsideFence(StatusModel status) {
        // The reply's content is not read; any fence reply marks the order mode and opens the
        // agreement popup.
        orderMode = 2;
        translatePopup.showPopupWindow();
    }

    /**
     * 车辆状态返回，不满足时改用定位
     *
     * @param statusModel
     */
    @Override
    public void showBeidouStatus(StatusModel statusModel) {
        statusOk = statusModel.isStatus();
        insideFence = statusModel.isInsideFence();
        // Only a status that is both valid and inside the fence opens the popup directly;
        // otherwise a Baidu fix leads to checkInsideFence and then to showInsideFence.
        if (statusOk && insideFence) {
            orderMode = 1;
            latitudeText = statusModel.getLatitude();
            longitudeText = statusModel.getLongitude();
            statusAddress = statusModel.getAddress();
            translatePopup.showPopupWindow();
        } else {
            if (locationClient == null) {
                ToastUtils.show("请打开地理位置权限");
                showMissingPermissionDialog();
            } else {
                locationClient.start();
            }
        }
    }

    @Override
    public void showReceiptDone(String id) {
        if (authPassed) {//认证是否通过
            //查询订单详情
            presenter.loadOrderDetail(orderId);
        }

    }

    @Override
    public void showReceiptError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the search, keeps the current filter and rows.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1002://查询返回
                //清空查询条件
                loadAddress = "";
                unloadAddress = "";
                loadAddressName = "";
                unloadAddressName = "";
                loadAreaCode = "";
                unloadAreaCode = "";
                tv_search_info.setText("");
                if (EmptyUtils.isNotEmpty(data.getStringExtra("LOADADDRESS"))) {
                    loadAddress = data.getStringExtra("LOADADDRESS");
                }
                if (EmptyUtils.isNotEmpty(data.getStringExtra("UNLOADADDRESS"))) {
                    unloadAddress = data.getStringExtra("UNLOADADDRESS");
                }
                if (EmptyUtils.isNotEmpty(data.getStringExtra("LOADADDRESSNAME"))) {
                    // Spaces are stripped from the names before they are shown.
                    loadAddressName = data.getStringExtra("LOADADDRESSNAME").replace(" ", "");
                }
                if (EmptyUtils.isNotEmpty(data.getStringExtra("UNLOADADDRESSNAME"))) {
                    unloadAddressName = data.getStringExtra("UNLOADADDRESSNAME").replace(" ", "");
                }
                // Two names show as "A 至 B", a single name shows on its own, and with no names the
                // label stays empty.
                if (EmptyUtils.isNotEmpty(loadAddressName) && EmptyUtils.isNotEmpty(unloadAddressName)) {
                    tv_search_info.setText(loadAddressName + " 至 " + unloadAddressName);
                } else if (EmptyUtils.isNotEmpty(loadAddressName)) {
                    tv_search_info.setText(loadAddressName);
                } else if (EmptyUtils.isNotEmpty(unloadAddressName)) {
                    tv_search_info.setText(unloadAddressName);
                }
                // The area code is everything from index 14 on: a 20-character value gives its
                // last 6 characters, and a value of exactly 14 characters gives an empty code, as
                // does a shorter one.
                if (EmptyUtils.isNotEmpty(loadAddress) && loadAddress.length() >= 14) {
                    loadAreaCode = loadAddress.substring(14, loadAddress.length());

                }
                if (EmptyUtils.isNotEmpty(unloadAddress) && unloadAddress.length() >= 14) {
                    unloadAreaCode = unloadAddress.substring(14, unloadAddress.length());
                }
                // The search restarts from page 1 with the new codes.
                pageIndex = 1;
                transportList.clear();
                adapter.notifyDataSetChanged();
                loadOrders(pageIndex, loadAreaCode, unloadAreaCode);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops a location request that may still be running when the screen closes.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void showStatusError(String error) {
        ToastUtils.show(error);
    }

    /**
     * Handles one fix per start. A null location is ignored; otherwise the client is stopped, the
     * position stored and a fence check sent for selectedOrder, which both paths set before
     * starting the client.
     */
    private class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            locationClient.stop();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            address = location.getAddrStr();
            adCode = location.getAdCode();
            Logger.error("shuju" + location.getAddrStr());
            presenter.checkInsideFence(selectedOrder.getId() + "", String.valueOf(longitude), String.valueOf(latitude), myMMKVa.decodeString("PHONENUM"));
        }
    }
}
