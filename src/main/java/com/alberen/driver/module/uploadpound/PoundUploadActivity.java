/*
 * Lets a driver photograph the weighbridge document and a second photo, enter the loaded or
 * unloaded weight, and submit them for one transport order. After submitting, it reports the trip
 * start or stop to the network freight service. Photo taps pass a permission check, open the
 * watermarking camera, and hand the returned file to the presenter, whose callbacks fill
 * loadItemId and unloadItemId. Submission runs as a chain of presenter callbacks: addSignPhoto,
 * then signReceipt or signContract, then verifyIdentity, loadOrderDetail, and startNetGoods or
 * stopNetGoods. Position comes from the Beidou intent values when both Beidou flags are true, and
 * otherwise from the one-shot Baidu fix.
 */
package com.alberen.driver.module.uploadpound;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.LoadUnloadOrderInitModel;
import com.alberen.driver.bean.remote.NetGoodsInitModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;
import com.alberen.driver.module.camera.OrdinaryCameraPreviewActivity;

import com.obs.services.ObsClient;
import com.obs.services.model.PutObjectResult;
import app.order.TransportOrderView;
import app.order.TransportOrderPresenter;
import app.util.EmptyUtils;
import app.util.OssSimpleUploader;
import app.util.ToastUtils;
import e.t.a.b.camera.TextWatermark;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Implements the view callbacks of TransportOrderPresenter. Most methods here only start a
 * presenter request, and the next step of the flow runs in the matching callback further down.
 */
public class PoundUploadActivity extends BaseActivity<TransportOrderPresenter> implements TransportOrderView {

    @BindView(R.id.submit_tv)
    public TextView submit_tv;
    @BindView(R.id.load_iv)
    public ImageView load_iv;
    @BindView(R.id.load_weight_lin)
    public LinearLayout load_weight_lin;
    @BindView(R.id.unload_iv)
    public ImageView unload_iv;
    @BindView(R.id.unload_iv_lin)
    public LinearLayout unload_iv_lin;
    @BindView(R.id.load_weight_et)
    public EditText load_weight_et;
    @BindView(R.id.load_iv_type_tv)
    public TextView load_iv_type_tv;
    @BindView(R.id.load_weight_type_tv)
    public TextView load_weight_type_tv;
    /**
     * Order id from the ORDERID extra, or 0 when the extra is missing; it is sent with every order
     * request on this screen.
     */
    public int orderId;
    public String unitZh;
    public int unit;
    public int poundAmount;
    /**
     * Server item ids of the two photos. They stay empty until the presenter's first and second
     * OBS callbacks, and validateAndSubmit refuses to submit while either is empty.
     */
    public String loadItemId = "";
    public String unloadItemId = "";
    /**
     * Trimmed text of the weight field; addSignPhoto sends this string rather than the parsed
     * number, so "12.50" is sent as typed.
     */
    public String weightText;

    public String remark = "";
    /**
     * These four are read by uploadRunnable, which does nothing unless all of them are non-empty.
     */
    public String ossEndpoint = "";
    public String ossBucket = "";
    public String ossObjectDir = "";
    public String ossAccessKey = "";
    public String uploadedUrl = "";// 上传文件返回的路径
    // 文件名称
    public String fileName = "";
    // 操作类型：0装车单据 1卸车单据
    public int operationType = -1;
    public LoadUnloadOrderInitModel.InitBean initBean;
    public int operateStep = 0;//装车1 卸车2

    /**
     * The request code tells onActivityResult which image view, path and operationType a camera
     * result belongs to.
     */
    public final int loadRequestCode = 1001;
    public final int unloadRequestCode = 1002;
    /**
     * Local file paths returned by the camera; uploadRunnable picks one of them by operationType.
     */
    public String loadImagePath = "";
    public String unloadImagePath = "";

    public LocationClient locationClient = null;
    public LocationClientOption locationOption = null;
    public PoundLocationListener locationListener = null;
    /**
     * Last Baidu fix. Both stay 0.0 until onReceiveLocation runs, so a watermark or sign call made
     * before the first fix carries 0.0.
     */
    public double longitude;
    public double latitude;
    public String currentAddr = "";//位置描述
    public String currentBdAddr = "";//北斗位置描述
    /**
     * Area code from the Baidu fix; it is passed to the network freight calls on the non-Beidou
     * path.
     */
    public String adCode = "";

    public String currentBdLng = "";
    public String currentBdLat = "";
    public String carNum = "";
    /**
     * The Beidou address and coordinates are used only when both flags are true; in every other
     * case the Baidu fix fields are used.
     */
    public boolean isBeidouNormal = false;
    public boolean isBeidouInside = false;
    /**
     * Single-slot array; showOrderDetail overwrites element 0 with the note built from the order
     * detail.
     */
    public ShippingNoteInfo[] shippingNotes = new ShippingNoteInfo[1];

    /**
     * Final step of an unloading submission, the same as onSignReceiptSuccess for loading.
     * verifyIdentity starts the chain that ends in showOrderDetail, and the activity finishes
     * without waiting for it.
     */
    @Override
    public void onContractSigned(String str) {
        ToastUtils.show("提交成功");
        presenter.verifyIdentity(myMMKVa.decodeString("USERID"), carNum);
        finish();
    }

    @Override
    public TransportOrderPresenter createPresenter() {
        return new TransportOrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pound_upload;
    }

    //启动定位
    public final void startLocation() {
        // The client, option and listener are created only once and are reused if this method runs
        // again.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
        }
        if (locationOption == null) {
            locationOption = new LocationClientOption();
        }
        locationOption.setOpenGps(true);//开启GPS
        // bd09ll is Baidu's latitude/longitude coordinate type, so latitude and longitude hold
        // values in that system.
        locationOption.setCoorType("bd09ll");
        // One-shot mode delivers a single fix, so the coordinates are not refreshed while the
        // screen stays open.
        locationOption.setOnceLocation(true);//一次定位
        // The address is required because onReceiveLocation copies both the address string and the
        // area code.
        locationOption.setIsNeedAddress(true); //地址信息
        locationClient.setLocOption(locationOption);

        if (locationListener == null) {
            locationListener = new PoundLocationListener();
        }
        locationClient.registerLocationListener(locationListener); // 注册监听函数
        locationClient.start();
    }

    @Override
    public void initData() {
        // OPETATESTEP selects the flow. 1 means loading, and any other value gets the unloading
        // hint and image. The submit call itself runs only for 1 or 2.
        operateStep = getIntent().getIntExtra("OPETATESTEP", 0);
        carNum = getIntent().getStringExtra("OPETATECARNUM");
        isBeidouNormal = getIntent().getBooleanExtra("ISBEIDOUNORMAL", false);
        isBeidouInside = getIntent().getBooleanExtra("ISBEIDOUINSIDE", false);
        currentBdAddr = getIntent().getStringExtra("CURRENTBDADD");
        currentBdLng = getIntent().getStringExtra("CURBDLNG");
        currentBdLat = getIntent().getStringExtra("CURBDLAT");
        // currentAddr starts as the CURRENTADD extra and is replaced once the Baidu fix arrives.
        currentAddr = getIntent().getStringExtra("CURRENTADD");

        orderId = getIntent().getIntExtra("ORDERID", 0);
        // The response lands in showLoadUnloadOrderInit, which initializes the OSS uploader that
        // the photo uploads rely on.
        presenter.loadLoadUnloadOrderInit(orderId);
        if (operateStep == 1) {
            load_weight_et.setHint("请输入装车量");
            load_iv_type_tv.setText("装车单据");
        } else {
            load_weight_et.setHint("请输入卸车量");
            load_iv_type_tv.setText("卸车单据");
            load_weight_type_tv.setText("卸车量");
            load_iv.setImageResource(R.mipmap.xie_put_after);
        }

        //启动百度定位
        startLocation();
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    @Override
    public void initView() {
        setSelfTitle("上传单据");
        initBackAction();
        //加载网络货运数据
        presenter.loadNetGoodsInit();
        // ensure emits one Boolean per click, and it is true only when all three permissions are
        // granted.
        RxPermissions rxPermissions = new RxPermissions(this);

        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // double tap submits once.
        RxView.clicks(submit_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        validateAndSubmit();
                    }
                });

        RxView.clicks(load_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // Three watermarks are made: time, address and coordinates. The time is
                        // taken when the tap is handled, in the form 时间:yyyy-MM-dd HH:mm:ss.
                        if (granted) {
                            ArrayList<TextWatermark> watermarks = new ArrayList<>();
                            TextWatermark timeMark = new TextWatermark(R.mipmap.bg_v_iv_add, "时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                            watermarks.add(timeMark);
                            // Beidou text comes from the intent strings. Otherwise the Baidu
                            // doubles are concatenated directly, giving 经度:0.0 before the first
                            // fix.
                            if (isBeidouNormal && isBeidouInside) {
                                TextWatermark addressMark = new TextWatermark(R.mipmap.bg_d_iv_add, "地址:" + currentBdAddr);
                                watermarks.add(addressMark);
                                TextWatermark positionMark = new TextWatermark(R.mipmap.bg_location_iv, "经度:" + currentBdLng + "  纬度:" + currentBdLat);
                                watermarks.add(positionMark);
                            } else {
                                TextWatermark addressMark = new TextWatermark(R.mipmap.bg_d_iv_add, "地址:" + currentAddr);
                                watermarks.add(addressMark);
                                TextWatermark positionMark = new TextWatermark(R.mipmap.bg_location_iv, "经度:" + longitude + "  纬度:" + latitude);
                                watermarks.add(positionMark);
                            }
                            Intent intent = new Intent(PoundUploadActivity.this, OrdinaryCameraPreviewActivity.class);
                            intent.putExtra("EXTRADATA", watermarks);
                            // The camera result returns to onActivityResult under loadRequestCode,
                            // which fills loadImagePath and starts its upload.
                            startActivityForResult(intent, loadRequestCode);
                        } else {
                            ToastUtils.show("请您打开相关权限");
                            // 权限拒绝，提示用户开启权限
                            showMissingPermissionDialog();
                        }
                    }
                });

        // Same as the document photo, but the result returns under unloadRequestCode, so it fills
        // unloadImagePath and later unloadItemId.
        RxView.clicks(unload_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ArrayList<TextWatermark> watermarks = new ArrayList<>();
                            TextWatermark timeMark = new TextWatermark(R.mipmap.bg_v_iv_add, "时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                            watermarks.add(timeMark);
                            if (isBeidouNormal && isBeidouInside) {
                                TextWatermark addressMark = new TextWatermark(R.mipmap.bg_d_iv_add, "地址:" + currentBdAddr);
                                watermarks.add(addressMark);
                                TextWatermark positionMark = new TextWatermark(R.mipmap.bg_location_iv, "经度:" + currentBdLng + "  纬度:" + currentBdLat);
                                watermarks.add(positionMark);
                            } else {
                                TextWatermark addressMark = new TextWatermark(R.mipmap.bg_d_iv_add, "地址:" + currentAddr);
                                watermarks.add(addressMark);
                                TextWatermark positionMark = new TextWatermark(R.mipmap.bg_location_iv, "经度:" + longitude + "  纬度:" + latitude);
                                watermarks.add(positionMark);
                            }
                            Intent intent = new Intent(PoundUploadActivity.this, OrdinaryCameraPreviewActivity.class);
                            intent.putExtra("EXTRADATA", watermarks);
                            startActivityForResult(intent, unloadRequestCode);
                        } else {
                            ToastUtils.show("请您打开相关权限");
                            // 权限拒绝，提示用户开启权限
                            showMissingPermissionDialog();
                        }
                    }
                });
    }

    /**
     * Checks run in this order: weight present, weight numeric, at most 35, then both photo item
     * ids present. The first failure shows a toast and stops.
     */
    public final void validateAndSubmit() {
        weightText = load_weight_et.getText().toString().trim();
        if (TextUtils.isEmpty(weightText)) {
            if (operateStep == 1) {
                ToastUtils.show("请输入装车量");
                return;
            } else if (operateStep == 2) {
                ToastUtils.show("请输入卸车量");
                return;
            }
        }
        // An empty weight with an operateStep other than 1 or 2 falls through to this point, where
        // parseDouble("") throws. The hint is then shown as the message; text such as "12t" also
        // ends here.
        double weight;
        try {
            weight = Double.parseDouble(weightText);
        } catch (NumberFormatException e) {
            ToastUtils.show(String.valueOf(load_weight_et.getHint()));
            return;
        }
        // The limit is inclusive: 35 passes, while 35.01 is refused.
        if (weight > 35) {
            if (operateStep == 1) {
                ToastUtils.show("装车量不能超过35");
                return;
            } else if (operateStep == 2) {
                ToastUtils.show("卸车量不能超过35");
                return;
            }
        }

        // For both steps, loadItemId belongs to the document photo and unloadItemId to the second
        // photo.
        if (loadItemId.isEmpty()) {
            if (operateStep == 1) {
                ToastUtils.show("请拍摄装车单据");
                return;
            } else if (operateStep == 2) {
                ToastUtils.show("请拍摄卸车单据");
                return;
            }
        }
        if (unloadItemId.isEmpty()) {
            ToastUtils.show("请拍摄人车货照片");
            return;
        }

        // Sends the weight and both item ids, with a last argument that differs by step; on
        // success the flow continues in onSignPhotoSuccess.
        if (operateStep == 1) {
            //添加装卸车照片
            presenter.addSignPhoto(orderId, weightText, loadItemId, unloadItemId, "loading_pvg");
        } else if (operateStep == 2) {
            presenter.addSignPhoto(orderId, weightText, loadItemId, unloadItemId, "unload_pvg");
        }
    }

    @Override
    public void onSignPhotoSuccess() {
        // Loading signs a receipt with coordinates and address, while unloading signs the contract
        // with coordinates only. Both pick Beidou or Baidu values by the two flags, and the Baidu
        // doubles are turned into strings with String.valueOf.
        if (operateStep == 1) {
            if (isBeidouNormal && isBeidouInside) {
                presenter.signReceipt(String.valueOf(orderId), currentBdLng, currentBdLat, currentBdAddr, 2);
            } else {
                presenter.signReceipt(String.valueOf(orderId), String.valueOf(longitude), String.valueOf(latitude), currentAddr, 2);
            }
        } else if (operateStep == 2) {
            if (isBeidouNormal && isBeidouInside) {
                presenter.signContract(String.valueOf(orderId), currentBdLng, currentBdLat);
            } else {
                presenter.signContract(String.valueOf(orderId), String.valueOf(longitude), String.valueOf(latitude));
            }
        }
    }

    @Override
    public void showSignPhotoError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoadUnloadOrderInit(LoadUnloadOrderInitModel bean) {
        // Observable.just(1) only moves the OSS init onto an io thread, bound through
        // bindAutoDispose. The fields below are set at once on the calling thread, possibly before
        // the init finishes.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(bindAutoDispose()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 初始化OSS插件
                OssSimpleUploader.getInstance(PoundUploadActivity.this).init(bean.getOss());
            }
        });

        initBean = bean.getInit();
        unitZh = bean.getInit().getUnitZh();
        unit = bean.getInit().getUnit();
        poundAmount = bean.getInit().getPoundAmount();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs there. Only status 200 triggers the callback, which uses the fileName and
     * uploadedUrl that uploadRunnable wrote before sending.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.getData().getInt("STATETYPE") == 200) {
                //回调
                presenter.uploadObsCallback(fileName, myMMKVa.getString("USERID", ""), myMMKVa.getString("IDENTITYID", "1"), operationType, uploadedUrl);
            }
        }
    };
    /**
     * Uploads the photo picked by operationType through ObsClient and reports the status code
     * through handler. It blocks on network I/O, so it has to run off the main thread.
     */
    public Runnable uploadRunnable = new Runnable() {
        public void run() {
            // If any of the four OSS fields is empty, nothing is uploaded and no message is sent.
            if (EmptyUtils.isNotEmpty(ossEndpoint) && EmptyUtils.isNotEmpty(ossBucket)
                    && EmptyUtils.isNotEmpty(ossObjectDir) && EmptyUtils.isNotEmpty(ossAccessKey)) {
                ObsClient client = new ObsClient(ossEndpoint, ossBucket, ossObjectDir);
                try {
                    String strPath = "";
                    // An operationType of -1, or any value other than 0 or 1, leaves strPath
                    // empty, so nothing is uploaded.
                    switch (operationType) {
                        case 0://装车图片
                            strPath = loadImagePath;
                            break;
                        case 1://卸车图片
                            strPath = unloadImagePath;
                            break;
                    }
                    if (EmptyUtils.isNotEmpty(strPath)) {
                        // Keeps the text after the last slash, so /sdcard/DCIM/a.jpg gives a.jpg.
                        // With no slash, lastIndexOf returns -1, the start index becomes 0, and
                        // the whole path is used.
                        int startIndex = strPath.lastIndexOf("/") + 1;
                        fileName = strPath.substring(startIndex, strPath.length());
                        FileInputStream fileStream = new FileInputStream(new File(strPath));
                        PutObjectResult uploadResult = client.putObject(ossAccessKey, fileName, fileStream);
                        uploadedUrl = uploadResult.getObjectUrl();
                        Message message = Message.obtain();
                        Bundle data = new Bundle();
                        data.putInt("STATETYPE", uploadResult.getStatusCode());
                        message.setData(data);
                        handler.sendMessage(message);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        client.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    @Override
    public void onObsCallbackFirst(ObsItemIdModel model) {
        // The first OBS callback fills loadItemId, the id validateAndSubmit checks for the
        // document photo.
        loadItemId = model.getItem_id();
    }

    @Override
    public void onObsCallbackSecond(ObsItemIdModel model) {
        // The second OBS callback fills unloadItemId, the id validateAndSubmit checks for the
        // second photo.
        unloadItemId = model.getItem_id();
    }

    @Override
    public void showSignReceiptError(String msg) {

    }

    @Override
    public void onSignReceiptSuccess(String msg) {
        // Final step of a loading submission; it follows the same path as onContractSigned.
        ToastUtils.show("提交成功");
        presenter.verifyIdentity(myMMKVa.decodeString("USERID"), carNum);
        finish();
    }

    @Override
    public void showIdentityError(String error) {

    }

    @Override
    public void showIdentityAuth(IdentityAuthModel model) {
        // The order detail is loaded only when getAll() returns 5. Any other value ends the chain
        // here, without a network freight report.
        if (model.getAll() == 5) {
            presenter.loadOrderDetail(orderId);
        }

    }

    @Override
    public void showContractError(String error) {

    }

    @Override
    public void showOrderDetail(TranslateOrderDetailModel model) {
        if (null != model) {
            // Clears the stored CURORDERNUM before reporting.
            myMMKVa.encode("CURORDERNUM", "");
            ShippingNoteInfo info = new ShippingNoteInfo();
            info.setShippingNoteNumber(model.getNumber());
            info.setSerialNumber(model.getSerialNumber());
            info.setStartCountrySubdivisionCode(model.getLoadingAreaCode());
            info.setEndCountrySubdivisionCode(model.getUnloadAreaCode());
            shippingNotes[0] = info;
            // Loading reports a start and any other step reports a stop. On the Beidou path the
            // area code sent is the order's loading or unload area code; otherwise it is adCode
            // from the Baidu fix. The URL and key are whatever showNetGoodsInit stored, or empty
            // strings if nothing is stored yet.
            if (operateStep == 1) {
                if (isBeidouNormal && isBeidouInside) {
                    presenter.startNetGoods(myMMKVa.decodeString("NETGOODS_SENDURL", ""),
                            myMMKVa.decodeString("NETGOODS_KEY", ""),
                            model.getNumber(),
                            model.getSerialNumber(),
                            model.getLoadingAreaCode(),
                            model.getUnloadAreaCode(),
                            String.valueOf(currentBdLng),
                            String.valueOf(currentBdLat),
                            model.getLoadingAreaCode(),
                            currentBdAddr);
                } else {
                    presenter.startNetGoods(myMMKVa.decodeString("NETGOODS_SENDURL", ""),
                            myMMKVa.decodeString("NETGOODS_KEY", ""),
                            model.getNumber(),
                            model.getSerialNumber(),
                            model.getLoadingAreaCode(),
                            model.getUnloadAreaCode(),
                            String.valueOf(longitude),
                            String.valueOf(latitude),
                            adCode,
                            currentAddr);
                }
            } else {
                if (isBeidouNormal && isBeidouInside) {
                    presenter.stopNetGoods(myMMKVa.decodeString("NETGOODS_SENDURL", ""),
                            myMMKVa.decodeString("NETGOODS_KEY", ""),
                            model.getNumber(),
                            model.getSerialNumber(),
                            model.getLoadingAreaCode(),
                            model.getUnloadAreaCode(),
                            String.valueOf(currentBdLng),
                            String.valueOf(currentBdLat),
                            model.getUnloadAreaCode(),
                            currentBdAddr);
                } else {
                    presenter.stopNetGoods(myMMKVa.decodeString("NETGOODS_SENDURL", ""),
                            myMMKVa.decodeString("NETGOODS_KEY", ""),
                            model.getNumber(),
                            model.getSerialNumber(),
                            model.getLoadingAreaCode(),
                            model.getUnloadAreaCode(),
                            String.valueOf(longitude),
                            String.valueOf(latitude),
                            adCode,
                            currentAddr);
                }
            }
        }
    }

    @Override
    public void showNetGoodsInit(NetGoodsInitModel model) {
        if (model != null) {
            // Only the first entry of the list is kept; a null or empty list leaves the earlier
            // stored values in place.
            if (model.getUrlInfoList() != null && model.getUrlInfoList().size() > 0) {
                myMMKVa.encode("NETGOODS_SENDURL", model.getUrlInfoList().get(0).getUrl());
                myMMKVa.encode("NETGOODS_KEY", model.getUrlInfoList().get(0).getPublicKey());
            }
        }
    }

    /**
     * The eTag fills the slot where the handler path passes uploadedUrl.
     */
    @Override
    public void onPhotoUploaded(String key, String eTag) {
        // The object key from the presenter is passed where the handler path passes the file name.
        // operationType decides which photo the callback is for.
        presenter.uploadObsCallback(key, myMMKVa.getString("USERID", ""), myMMKVa.getString("IDENTITYID", "1"), operationType, eTag);
    }

    @Override
    public void onPhotoUploadError(String msg) {
        // Re-enables the image view of the photo whose upload failed, chosen by operationType;
        // with -1 nothing changes.
        if (operationType == 0) {
            load_iv.setEnabled(true);
        } else if (operationType == 1) {
            unload_iv.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera return changes nothing, so the previous path and item id are kept.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case loadRequestCode:
                loadImagePath = data.getStringExtra("path");
                // An empty path returns with no preview and no upload, so the earlier item id
                // stays.
                if (TextUtils.isEmpty(loadImagePath)) return;
                Glide.with(this).load(loadImagePath).into(load_iv);
                // operationType must be set before uploadPhoto, because onPhotoUploaded and
                // onPhotoUploadError read it to route the result to the load or the unload photo.
                operationType = 0;
                presenter.uploadPhoto(this, loadImagePath);
                break;
            case unloadRequestCode:
                unloadImagePath = data.getStringExtra("path");
                if (TextUtils.isEmpty(unloadImagePath)) return;
                Glide.with(this).load(unloadImagePath).into(unload_iv);
                operationType = 1;
                presenter.uploadPhoto(this, unloadImagePath);
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Unregisters the listener and stops the Baidu client before super.onDestroy, so the listener
     * no longer receives fixes for this activity.
     */
    @Override
    public void onDestroy() {
        if (locationClient != null) {
            if (locationListener != null) {
                locationClient.unRegisterLocationListener(locationListener);
            }
            locationClient.stop();
        }
        super.onDestroy();
    }

    //接收百度定位的回调
    public class PoundLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, and the previous values are kept.
            if (null == location) return;
            latitude = location.getLatitude();//纬度
            longitude = location.getLongitude();//经度
            // Overwrites the CURRENTADD value from the intent. These fields feed the non-Beidou
            // watermarks, the sign calls and the network freight report.
            currentAddr = location.getAddrStr();//地址
            adCode = location.getAdCode();//区域ID
        }
    }
}
