/*
 * Runs the driver's home screen: the profile and car in the drawer, the verification card, order
 * statistics, unsettled money, the driver's score and the current task. initData starts the
 * background requests and refresh, and each presenter callback fills its own views, often storing
 * values in MMKV (USERSTATE, CURCARNUM, CURORDERID) that other taps and screens read back. The
 * task button runs a chain: identity check, the car's Beidou check, one phone fix, and then the
 * fence check, whose success opens the pound upload screen. This chain shares currentTask, beidou
 * and phoneFix. A newer server version opens the update popup, which downloads the package and
 * hands it to the installer.
 */
package com.alberen.driver.module.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.AcceptAverageBean;
import com.alberen.driver.bean.remote.AppVersionModel;
import com.alberen.driver.bean.remote.DriverStateModel;
import com.alberen.driver.bean.remote.HotLineModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.LoadUnloadOrderInitModel;
import com.alberen.driver.bean.remote.NetGoodsInitModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.StatisticsModel;
import com.alberen.driver.bean.remote.StatusModel;
import com.alberen.driver.bean.remote.TodoListItemModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;
import com.alberen.driver.bean.remote.UnsettledMoneyModel;
import com.alberen.driver.bean.remote.UserInfoModel;
import com.alberen.driver.http.RetrofitService;
import com.alberen.driver.module.auth.AuthCenterActivity;
import com.alberen.driver.module.bankcardmanage.BankCardManageActivity;
import com.alberen.driver.module.carmanage.CarManageActivity;
import com.alberen.driver.module.freight.FreightActivity;
import com.alberen.driver.module.login.RegistAgreementActivity;
import com.alberen.driver.module.message.MessageActivity;
import com.alberen.driver.module.miroro.MiroroManageActivity;
import com.alberen.driver.module.order_list.OrderListActivity;
import com.alberen.driver.module.setting.SettingActivity;
import com.alberen.driver.module.uploadpound.PoundUploadActivity;
import com.alberen.driver.module.transport_list.TransportListAtivity;
import com.alberen.driver.module.wait_translate.WaitTranslateActivity;
import com.alberen.driver.module.scan.ScanActiviy;
import com.alberen.driver.popup.GoAuthPopup;
import com.alberen.driver.popup.UpdatePopup;
import com.alberen.driver.utils.StarRatingView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.jakewharton.rxbinding2.view.RxView;

import app.driver.core.mvp.order.OrderPresenter;
import app.driver.core.mvp.order.OrderView;
import app.util.SystemUtils;
import app.util.TextViewUtils;
import app.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The main screen: the driver in the drawer, the verification state, and the work of the day.
 */
public class MainActivity extends BaseActivity<OrderPresenter> implements OrderView {
    public DrawerLayout main_drawer;
    public ImageView head_iv;
    public LinearLayout empty_lin;
    public CardView auth_cv;
    public TextView main_auth_tv;
    public CardView load_cv;
    public TextView operate_title_tv;
    public TextView operate_content_tv;
    public TextView operate_btn_tv;
    public ImageView scan_iv;
    public TextView phone_tv;
    public TextView name_tv;
    public LinearLayout auth_state_lin;
    public TextView go_auth_tv;
    public LinearLayout auth_lin;
    public LinearLayout bankcard_lin;
    public LinearLayout car_manage_lin;
    public LinearLayout message_lin;
    public LinearLayout settling_lin;
    public LinearLayout change_car_lin;
    public TextView car_num_tv;
    public TextView money_tv;
    public TextView detail_tv;
    public SwipeRefreshLayout main_srl;
    public ImageView sign_state_iv;
    public PieChart chart;
    public TextView order_detail_tv;
    public CardView wait_translate_cv;
    public TextView wait_translate_lable_tv;
    public TextView translate_time_tv;
    public TextView load_tv;
    public TextView unload_tv;
    public TextView price_tv;
    public TextView more_tv;
    public ImageView img_transport;
    public StarRatingView start_score;
    public TextView tv_score;
    public LinearLayout ll_settling_supervise_layout;
    public ConstraintLayout cl_insure_layout;

    /**
     * Created in initView; its action button starts downloadUpdate, and onVersionSuccess sets
     * newVersion before showing the popup, so the download always has a version to read.
     */
    public UpdatePopup updatePopup;
    /** The newer version the server announced, whose package the update popup downloads. */
    public AppVersionModel newVersion;
    /** The current task (the newest to-do), its car's Beidou check and the phone's fix, for its receipt step. */
    public TodoListItemModel currentTask;
    /**
     * beidou is set in onBeidouSuccess, or to a blank StatusModel in onBeidouError, before
     * locatePhone runs. phoneFix is set by the location listener before the fence check, so
     * onInsideFenceSuccess can read both.
     */
    public StatusModel beidou;
    public BDLocation phoneFix;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        setWhiteTitle();
        // The spinner is cleared only in onTodoListSuccess, when the to-do list arrives.
        main_srl.setOnRefreshListener(this::refresh);
        updatePopup = new UpdatePopup(this);
        updatePopup.actionButton.setOnClickListener(v -> downloadUpdate());
        // Every tap target here uses throttleFirst, so within one second of an accepted tap
        // further taps are dropped.
        RxView.clicks(findViewById(R.id.hot_line_lin)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> presenter.getHotLine());
        RxView.clicks(findViewById(R.id.setting_lin)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> startActivity(SettingActivity.class, false));
        RxView.clicks(message_lin).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> startActivity(MessageActivity.class, false));
        RxView.clicks(findViewById(R.id.miroro_lin)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> startActivity(MiroroManageActivity.class, false));
        // The loop gives several views the same destination.
        for (View cars : new View[]{car_manage_lin, change_car_lin}) {
            RxView.clicks(cars).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> startActivity(CarManageActivity.class, false));
        }
        // 结算监管: the order-account management service contract
        RxView.clicks(ll_settling_supervise_layout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> startActivity(new Intent(this, RegistAgreementActivity.class).putExtra("EXTRATYPE", 2)));
        for (View freight : new View[]{settling_lin, detail_tv}) {
            RxView.clicks(freight).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> startActivity(FreightActivity.class, false));
        }
        // bank cards need a verified identity, as in the verification centre
        RxView.clicks(bankcard_lin).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // USERSTATE is the value onDriverStateSuccess last stored, so the gate follows the
            // latest driver-state answer.
            if (myMMKVa.decodeBool("USERSTATE")) {
                startActivity(BankCardManageActivity.class, false);
            } else {
                ToastUtils.show("请先进行身份认证，通过后可绑定银行卡");
            }
        });
        for (View auth : new View[]{auth_cv, go_auth_tv, auth_lin}) {
            RxView.clicks(auth).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> startActivity(AuthCenterActivity.class, false));
        }
        // the transport offers, and the orders pooled for this driver
        RxView.clicks(img_transport).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> startActivity(TransportListAtivity.class, false));
        RxView.clicks(scan_iv).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> startActivity(ScanActiviy.class, false));
        for (View pool : new View[]{wait_translate_cv, more_tv}) {
            RxView.clicks(pool).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> startActivity(WaitTranslateActivity.class, false));
        }
        RxView.clicks(order_detail_tv).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> startActivity(OrderListActivity.class, false));
        // the current task needs a verified driver: check before its step starts
        RxView.clicks(operate_btn_tv).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> presenter.verifyIdentity(myMMKVa.decodeString("USERID", ""),
                        myMMKVa.decodeString("CURCARNUM", "")));
    }

    @Override
    public void initData() {
        // orders left without a task get theirs back; this runs beside the list's request (nothing
        // waits for it), so a task given back may show only from the next refresh
        presenter.supplementTodoList();
        // refresh needs initView to have run, since its callbacks write into the views.
        refresh();
        presenter.checkVersion();
        // the freight platform's report address, which the offer screens read when an order is taken
        presenter.initNetGoods();
    }

    /**
     * Reloads everything the screen shows (also the pull-to-refresh action).
     */
    public void refresh() {
        // An absent USERID gives "", which is still sent to both loads that need it.
        String userId = myMMKVa.decodeString("USERID", "");
        presenter.loadUserInfo(userId);
        presenter.loadDriverState();
        presenter.loadOrderCount();
        presenter.loadUnsettledMoney();
        // the driver's score, as the shippers rated the driver
        presenter.loadAcceptAverage(userId, "shipper");
        // Its success picks currentTask and chains loadOrderDetail, so the order card depends on
        // this call.
        presenter.loadTodoList();
    }

    @Override
    public void onUserInfoSuccess(UserInfoModel result) {
        TextViewUtils.setText(name_tv, result.getName());
        TextViewUtils.setText(phone_tv, myMMKVa.decodeString("PHONENUM", ""));
    }

    @Override
    public void onUserInfoError(String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onDriverStateSuccess(DriverStateModel result) {
        // the card asks for verification until the driver's identity is verified
        auth_cv.setVisibility(result.getInfo().isState() ? View.GONE : View.VISIBLE);
        // Stored for the bank-card gate in initView.
        myMMKVa.encode("USERSTATE", result.getInfo().isState());
        TextViewUtils.setText(main_auth_tv, result.getInfo().getMsg());
        // the default car once verified: shown in the drawer, and the car the offer screens take orders with
        String carNum = result.getCar().isState() && result.getCar().getCarNum() != null ? result.getCar().getCarNum() : "";
        TextViewUtils.setText(car_num_tv, carNum);
        myMMKVa.encode("CURCARNUM", carNum);
    }

    @Override
    public void onOrderCountSuccess(StatisticsModel result) {
        // The three slices are in progress, completed and cancelled; the centre text shows
        // getTotal from the server, not the sum of the slices.
        List<PieEntry> slices = new ArrayList<>();
        slices.add(new PieEntry(result.getApplying(), "进行中"));
        slices.add(new PieEntry(result.getCompleted(), "已完成"));
        slices.add(new PieEntry(result.getCanceled(), "已取消"));
        PieDataSet dataSet = new PieDataSet(slices, "运单");
        // Colours are applied in slice order: blue, green, grey.
        dataSet.setColors(Color.parseColor("#2F80ED"), Color.parseColor("#27AE60"), Color.parseColor("#BDBDBD"));
        chart.setData(new PieData(dataSet));
        chart.setCenterText("共" + result.getTotal() + "单");
        chart.invalidate();
    }

    @Override
    public void onOrderCountError(String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void onVersionError(String msg) {
    }

    @Override
    public void onVersionSuccess(AppVersionModel result) {
        // Only a strictly higher versionCode opens the popup; for example a server at 12 with 12
        // installed shows nothing.
        if (result == null || result.getVersionCode() <= SystemUtils.getVersionCode()) return;
        newVersion = result;
        updatePopup.setUpdateInfo("发现新版本 " + result.getVersionName(), result.getDescription(), result.getIsForce());
        updatePopup.showPopupWindow();
    }

    /**
     * Downloads the announced package, showing the progress, then hands it to the installer.
     */
    @SuppressLint("AutoDispose")
    public void downloadUpdate() {
        // Disabled so a second tap cannot start a second download; only the error path enables it
        // again.
        updatePopup.actionButton.setEnabled(false);
        // The file takes the URL's last path segment as its name, so a URL ending in /d.apk is
        // saved as d.apk in the cache directory.
        File apk = new File(getCacheDir(), Uri.parse(newVersion.getAppUrl()).getLastPathSegment());
        RetrofitService.getInstance().getApiService().down_apk(newVersion.getAppUrl())
                .flatMap(body -> Observable.<Integer>create(emitter -> {
                    // contentLength is -1 when the length is unknown; no progress is then emitted,
                    // but the download still completes.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // For example 4,096,000 of 8,192,000 bytes gives 50; done * 100 is
                            // computed in long, so large files cannot overflow it.
                            if (total > 0) emitter.onNext((int) (done * 100 / total));
                        }
                    }
                    // Completion comes after try-with-resources has closed the file, so the
                    // installer gets the whole package. An exception thrown inside create reaches
                    // the error handler instead.
                    emitter.onComplete();
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(progress -> updatePopup.progressBar.setProgress(progress),
                        error -> {
                            updatePopup.actionButton.setEnabled(true);
                            ToastUtils.show("下载失败");
                        },
                        () -> installUpdate(apk));
    }

    public void installUpdate(File apk) {
        // The authority must equal the FileProvider authority declared in the manifest, and its
        // paths must cover the cache directory, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Without this flag the installer could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onInsideFenceSuccess(StatusModel result) {
        // the task's step: loading (1) or unloading (2), where the car and the phone are
        startActivity(new Intent(this, PoundUploadActivity.class)
                .putExtra("OPETATESTEP", currentTask.getStep())
                .putExtra("OPETATECARNUM", currentTask.getCarNum())
                .putExtra("ISBEIDOUNORMAL", beidou.isStatus())
                .putExtra("ISBEIDOUINSIDE", beidou.isInsideFence())
                .putExtra("CURRENTBDADD", beidou.getAddress())
                .putExtra("CURBDLNG", beidou.getLongitude())
                .putExtra("CURBDLAT", beidou.getLatitude())
                .putExtra("CURRENTADD", phoneFix.getAddrStr())
                .putExtra("ORDERID", currentTask.getOrderId()));
    }

    @Override
    public void onBeidouSuccess(StatusModel result) {
        beidou = result;
        locatePhone();
    }

    @Override
    public void onBeidouError(String message) {
        // A blank model lets the chain go on to the phone fix even when the Beidou check fails.
        beidou = new StatusModel();
        locatePhone();
    }

    /** One fix of the phone, then the check that it is at the task's loading or unloading place. */
    public void locatePhone() {
        // Each call builds a new client for a single fix. The listener unregisters itself and
        // stops the client on the first location.
        LocationClient client = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // bd09ll asks for Baidu coordinates as longitude and latitude, and setIsNeedAddress fills
        // getAddrStr for the CURRENTADD extra.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOnceLocation(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.unRegisterLocationListener(this);
                client.stop();
                phoneFix = location;
                // Step 1 sends "load" and any other step sends "unload"; the numbers are appended
                // to "" to make strings.
                presenter.checkInsideFence(currentTask.getWaybillId() + "", location.getLongitude() + "",
                        location.getLatitude() + "", myMMKVa.decodeString("PHONENUM", ""), currentTask.getStep() == 1 ? "load" : "unload");
            }
        });
        client.start();
    }

    @Override
    public void onFileUploadError(String message) {
    }

    @Override
    public void onHotLineSuccess(HotLineModel result) {
        // Calls the hot-line number the server returned.
        SystemUtils.callPhone(result.getHotLine());
    }

    @Override
    public void onTodoListSuccess(List<TodoListItemModel> result) {
        main_srl.setRefreshing(false);
        if (result == null || result.isEmpty()) {
            load_cv.setVisibility(View.GONE);
            empty_lin.setVisibility(View.VISIBLE);
            // 0 in CURORDERID marks that there is no current order.
            myMMKVa.encode("CURORDERID", 0);
            // no current order: the card shows what it shows before any order
            wait_translate_lable_tv.setText("待运输");
            load_tv.setText("装货地：--");
            unload_tv.setText("卸货地：--");
            price_tv.setText("运费：-- 元");
            translate_time_tv.setText("--");
            return;
        }
        // the newest task is the current one
        TodoListItemModel task = result.get(0);
        // The task button is inside load_cv, which becomes visible only here, so the button's
        // chain always finds currentTask set.
        currentTask = task;
        empty_lin.setVisibility(View.GONE);
        load_cv.setVisibility(View.VISIBLE);
        TextViewUtils.setText(operate_title_tv, task.getName());
        TextViewUtils.setText(operate_content_tv, task.getDes());
        TextViewUtils.setText(operate_btn_tv, task.getButton());
        myMMKVa.encode("CURORDERID", task.getOrderId());
        // onOrderDetailSuccess fills the order card from this request.
        presenter.loadOrderDetail(task.getOrderId());
    }

    @Override
    public void onFileUploaded(String key, String eTag) {
    }

    @Override
    public void onSignPhotoInitSuccess(LoadUnloadOrderInitModel result) {
    }

    @Override
    public void onIdentityAuthSuccess(IdentityAuthModel result) {
        // An unverified driver gets the verification popup, and the chain stops there.
        if (!result.isState()) {
            GoAuthPopup goAuthPopup = new GoAuthPopup(this);
            goAuthPopup.titleView.setText("请先完成身份认证");
            goAuthPopup.showPopupWindow();
        } else {
            // the step starts where the task's car is: its Beidou position, then the phone's
            presenter.checkBeidou(currentTask.getCarNum(), currentTask.getWaybillId() + "",
                    myMMKVa.decodeString("PHONENUM", ""), currentTask.getStep() == 1 ? "load" : "unload");
        }
    }

    @Override
    public void onIdentityAuthError(String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onAcceptAverageSuccess(AcceptAverageBean result) {
        // The same multiple value drives the stars and the score text.
        start_score.setRating(result.getMultiple());
        TextViewUtils.setText(tv_score, result.getMultiple() + "分");
    }

    @Override
    public void onSignPhotoInitError(String errorMsg) {
    }

    @Override
    public void onSignReceiptSuccess(String orderId) {
    }

    @Override
    public void onSignReceiptError(String errorMsg) {
    }

    @Override
    public void onOrderDetailSuccess(TranslateOrderDetailModel result) {
        // the current order: its state, route, freight and number
        TextViewUtils.setText(wait_translate_lable_tv, result.getStateZh());
        TextViewUtils.setText(load_tv, result.getLoadingAreaName());
        TextViewUtils.setText(unload_tv, result.getUnLoadAreaName());
        // Reads as the price, then 元/, then the unit, for example 35元/吨.
        TextViewUtils.setText(price_tv, result.getFreightPrice() + "元/" + result.getUnit());
        TextViewUtils.setText(translate_time_tv, result.getNumber());
    }

    @Override
    public void onUnsettledMoneySuccess(UnsettledMoneyModel result) {
        TextViewUtils.setText(money_tv, result.getMoney());
    }

    @Override
    public void onNetGoodsInitSuccess(NetGoodsInitModel result) {
        // Only the first entry of the URL list is stored; an empty or missing list leaves the
        // previous values in place.
        if (result != null && result.getUrlInfoList() != null && result.getUrlInfoList().size() > 0) {
            myMMKVa.encode("NETGOODS_SENDURL", result.getUrlInfoList().get(0).getUrl());
            myMMKVa.encode("NETGOODS_KEY", result.getUrlInfoList().get(0).getPublicKey());
        }
    }

    @Override
    public void onSignPhotoAddError(String errorMsg) {
    }

    @Override
    public void onContractSuccess(String orderId) {
    }

    @Override
    public void onContractError(String errorMsg) {
    }

    @Override
    public void onSignPhotoAddSuccess() {
    }

    @Override
    public void onObsCallbackSuccess(ObsItemIdModel result) {
    }
}
