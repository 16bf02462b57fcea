/*
 * Runs a QR scan screen that turns a scanned or gallery-picked code into an order request, a line
 * selection or a bank card binding. Decoded text reaches onScanQRCodeSuccess, which parses JSON
 * codes and asks the presenter for waybill detail. The presenter answers through the OrderView
 * callbacks below, which chain a fence check by car number, a one-shot location fix as fallback,
 * the apply popup and finally addOrder. The fields orderId, carNum and the fence values are shared
 * state written by earlier callbacks and read by later ones. Most failure paths call startPolling
 * so recognition resumes one second later.
 */
package com.alberen.driver.module.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.OrderDetailModel;
import com.alberen.driver.bean.remote.StatusModel;
import com.alberen.driver.module.auth.AuthCenterActivity;
import com.alberen.driver.module.select_line.SelectLineActivity;
import com.alberen.driver.popup.ApplyTranslatePopup;
import com.alberen.driver.popup.InputCarNumPopup;
import com.alberen.driver.popup.SucceedPopup;

import app.order2.OrderPresenter;
import app.order2.OrderView;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.ToastUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts both as the scanner view's delegate and as the presenter's view, so camera results and
 * network results arrive as callbacks on this one object.
 */
public class ScanActiviy extends BaseActivity<OrderPresenter> implements QRCodeView.Delegate, OrderView
{

    @BindView(R.id.flashlight_lin)
    public LinearLayout flashlight_lin;
    @BindView(R.id.album_lin)
    public LinearLayout album_lin;
    @BindView(R.id.close_iv)
    public ImageView close_iv;
    @BindView(R.id.flashlight_iv)
    public ImageView flashlight_iv;

    /**
     * Looked up by id in initView rather than bound; camera start, stop, recognition and image
     * decoding all go through it.
     */
    public ZXingView scanView;
    /**
     * Mirrors whether the torch is on; the flashlight button flips it and reads it to pick the
     * icon and to open or close the torch.
     */
    public boolean flashlightOn;

    //弹出确认车牌号的窗口
    public InputCarNumPopup carNumPopup;
    //弹出转单申请的窗口
    public ApplyTranslatePopup applyPopup;
    //弹出接单结果的窗口
    public SucceedPopup succeedPopup = null;
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Waybill id from the last scanned JSON code; it is sent with the fence checks and with
     * addOrder.
     */
    public String orderId;
    public String itemId;
    //车牌号
    public String carNum;
    /**
     * Order id returned by addOrder, used for the follow-up to-do request.
     */
    public int createdOrderId;

    public ShippingNoteInfo[] noteInfoHolder = new ShippingNoteInfo[1];
    /**
     * Set true once an identity check returns 5 or 3; passed to addOrder.
     */
    public boolean authChecked = false;
    /**
     * True only when the identity check returned 5.
     */
    public boolean authVerified = false;

    //定位客户端
    public LocationClient locationClient = null;
    //当前经纬度
    public double currentLatitude;
    public double currentLongitude;
    /**
     * Coordinates and address reported by the fence service when the vehicle is inside an enabled
     * fence; used to sign the receipt in that case.
     */
    public String fenceLatitude;
    public String fenceLongitude;
    //当前位置名
    public String currentAddress;
    public String fenceAddress;
    //当前地址行政编码
    public String adCode;
    //取证方式
    public int forensicsWay;
    //1 代表在围栏内 2 代表不在围栏

    public int fenceState = -1;
    //是否启用围栏
    public boolean fenceStatus;
    //判断司机是否在围栏内
    public boolean insideFence;
    /**
     * Read from the qr_code_type key; 1 leads to line selection, and any other value, including 0
     * from a missing key, is treated as a waybill or bank card code.
     */
    public int qrCodeType;


    /**
     * Opens the gallery for exactly one image, with the camera button hidden and compression on;
     * the choice comes back to onActivityResult under request code 666.
     */
    public final void openPictureSelector() {
        PictureSelector.create(ScanActiviy.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(ImageLoader.getInstance())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)//预览图片时候 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(80)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoMaxSecond(30)// 显示多少秒以内的视频or音频也可适用
                .forResult(666);
    }

    /**
     * Creates the location client without starting it; the fence fallbacks call start() and
     * LocationReceiver stops it after the first fix. It is called only after every permission is
     * granted, so locationClient stays null otherwise, which is what the null checks in the
     * callbacks test.
     */
    public final void initLocation() {
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll");// 设置坐标类型
        //设置发起定位请求间隔时间
        option.setScanSpan(1000);
        //设置定位地址信息
        option.setIsNeedAddress(true);
        //设置只定位一次
        option.setOnceLocation(true);

        // Once-only location with address lookup, so each start() is meant to yield a single fix
        // carrying an address string and region code.
        locationClient.setLocOption(option);
        //注册定位监听，接收定位结果
        LocationReceiver receiver = new LocationReceiver();
        locationClient.registerLocationListener(receiver);
    }

    /**
     * Timer that resumes recognition; kept so a new call or onDestroy can cancel it.
     */
    public Disposable pollingSubscription;

    //一秒后重新开始识别二维码
    @SuppressLint("AutoDispose")
    public final void startPolling() {
        // Cancels any pending timer, so calls that overlap restart the one-second wait instead of
        // running two timers.
        if (pollingSubscription != null && !pollingSubscription.isDisposed())
            pollingSubscription.dispose();
        // Emits 0 at once and 1 after one second, then completes; for example a call at t=0 fires
        // startSpot at t=1s and nothing at t=0.
        pollingSubscription = Flowable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        if (aLong == 1) {
                            scanView.startSpot();
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error("throwable:" + throwable.getMessage());
                    }
                });
    }

    /**
     * Gives a 200 ms buzz as feedback for every decoded result, including empty ones.
     */
    public final void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initData() {
        // Car number saved earlier under CURCARNUM; an empty value is turned into null so later
        // checks see no car number.
        carNum = myMMKVa.decodeString("CURCARNUM");
        if (TextUtils.isEmpty(carNum)) {
            carNum = null;
        }
        //请求权限
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // The single boolean is true only when every requested permission is
                        // granted; only then is the location client built.
                        if (aBoolean) {
                            initLocation();

                        } else
                            showMissingPermissionDialog();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.error(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        Logger.debug("OnComplete");
                    }
                });

    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    @Override
    public void initView() {
        // The popups are created once here and reused for every scan.
        carNumPopup = new InputCarNumPopup(this);
        applyPopup = new ApplyTranslatePopup(this);
        succeedPopup = new SucceedPopup(this);

        scanView = findViewById(R.id.scanView);
        // Routes decode results and brightness changes to this activity's delegate methods.
        scanView.setDelegate(this);

        // throttleFirst drops further taps within one second of the first one, on each of the
        // three buttons.
        RxView.clicks(close_iv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        RxView.clicks(album_lin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //打开相册
                openPictureSelector();
            }
        });
        RxView.clicks(flashlight_lin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //切换手电筒
                if (!flashlightOn) {
                    // Icon, flag and torch are switched together so the next tap reverses all
                    // three.
                    flashlight_iv.setImageResource(R.mipmap.flashlight_on);
                    flashlightOn = true;
                    scanView.openFlashlight();
                } else {
                    flashlightOn = false;
                    flashlight_iv.setImageResource(R.mipmap.flashlight_off);
                    scanView.closeFlashlight();
                }

            }
        });


        carNumPopup.setListener(new InputCarNumPopup.OnCarNumListener() {
            @Override
            public void onConfirm() {
                //车牌号搜索车辆是否在围栏
                carNum = carNumPopup.getCarNum();
                // Reruns the fence check with the confirmed car number; the answer comes back
                // through onBeidouStatusResult or onBeidouStatusError.
                presenter.checkBeidouStatus(carNum, orderId, myMMKVa.decodeString("PHONENUM"));
            }

            @Override
            public void onCancel() {
                //跳转认证中心
                startActivity(AuthCenterActivity.class, false);
            }
        });

        applyPopup.setListener(new ApplyTranslatePopup.AgreementListener() {
            @Override
            public void onAgree() {
                // Takes the order with the state gathered so far: the scanned orderId, the car
                // number, the identity flag and fenceState, which is 1 or 2 here because the popup
                // is shown only right after one of those is set.
                presenter.addOrder(orderId,
                        carNum,
                        myMMKVa.decodeString("PHONENUM"),
                        myMMKVa.decodeString("USERNAME"),
                        authChecked, fenceState);
            }

            @Override
            public void onCancel() {
                //两秒后重新开始识别
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scanView.startSpot();
                    }
                }, 2000);
            }
        });
        // Any dismissal of either popup schedules recognition again via startPolling.
        applyPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                startPolling();
            }
        });
        carNumPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                startPolling();
            }
        });

    }

    @Override
    public void onDestroy() {
        // Stop the pending tick before scanView.onDestroy() so it cannot call into scanView afterwards.
        if (pollingSubscription != null && !pollingSubscription.isDisposed())
            pollingSubscription.dispose();
        scanView.onDestroy();
        // The client exists only when the permissions were granted.
        if (locationClient != null)
            locationClient.stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera is opened on every start and closed in onStop, so coming back from another
        // screen resumes the preview.
        scanView.startCamera();
        //显示扫描效果
        scanView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes scanning after coming back from the gallery, whatever the result.
        scanView.startSpotAndShowRect();
        // 666 matches the request code set in openPictureSelector.
        if (resultCode == RESULT_OK && requestCode == 666) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia.size() == 0) return;
            // The compressed copy is used, since compression is turned on in the selector.
            final String compressPath = selectedMedia.get(0).getCompressPath();
            scanView.decodeQRCode(compressPath);
            new AsyncTask<Void, Void, String>() {
                @Override
                public String doInBackground(Void... params) {
                    return QRCodeDecoder.syncDecodeQRCode(compressPath);
                }

                @Override
                public void onPostExecute(String result) {
                }
            }.execute();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // An empty result only shows a toast; this branch does not restart recognition.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show("未发现二维码");
        } else if (result.toUpperCase().startsWith("YD")) {
            // Codes starting with YD in any letter case are rejected as expired, and scanning
            // restarts.
            ToastUtils.show("此二维码已失效");
            startPolling();
        } else if (result.startsWith("{")) {
            try {

                // Only text starting with { is parsed as JSON; any exception in this block closes
                // the screen through the catch below.
                JSONObject obj = new JSONObject(result);
                qrCodeType = obj.optInt("qr_code_type", 0);
                // Type 1 codes open line selection with the shipper item id and close this screen.
                if (qrCodeType == 1) {
                    // 跳转到选择线路
                    String shipperItemId = obj.optString("shipper_item_id");
                    Intent intent = new Intent(this, SelectLineActivity.class);
                    intent.putExtra("SHIPPERITMEID", shipperItemId);
                    startActivity(intent);
                    finish();
                    return;
                }
                //获取到项目保存的二维码
                orderId = obj.optString("id");
                itemId = obj.optString("item_id");
                String userId = myMMKVa.decodeString("USERID");
                String carrierItemId = obj.optString("carrierItemId");
                String backCardItemId = obj.optString("backCardItemId");
                // Either id or item_id being present makes this a waybill code, whose detail is
                // loaded by orderId; otherwise the carrier and back-card ids are sent to bind a
                // bank card.
                if (!TextUtils.isEmpty(orderId) || !TextUtils.isEmpty(itemId)) {
                    presenter.getWaybillDetail(orderId);
                } else
                    presenter.modifyCarrierUsers(userId, carrierItemId, backCardItemId);

            } catch (Exception e) {
                finish();
            }
        } else {
            // Any other text is shown as it is and scanning restarts.
            ToastUtils.show(result);
            startPolling();
        }


    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Adds the darkness hint to the scan box tip at most once and strips it when light
        // returns; for example tip A becomes A plus a newline and the hint, and is cut back to A
        // at the index where the hint starts.
        String oldText = scanView.getScanBoxView().getTipText();
        if (isDark) {
            // The toast appears on every dark report, even when the hint is already in the tip.
            ToastUtils.show("环境过暗，请打开闪光灯");
            if (!oldText.contains("\n环境过暗，请打开闪光灯")) {
                String newText = oldText + "\n环境过暗，请打开闪光灯";
                scanView.getScanBoxView().setTipText(newText);
            }
        } else {

            if (oldText.contains("\n环境过暗，请打开闪光灯")) {
                String newText = oldText.substring(0, oldText.indexOf("\n环境过暗，请打开闪光灯"));
                scanView.getScanBoxView().setTipText(newText);
            }

        }

    }

    @Override
    public void onAddOrderSuccess(AddOrderSuccessModel model) {
        // Shown only if not already up, so a repeated callback does not stack the popup.
        if (succeedPopup != null && !succeedPopup.isShowing()) {
            succeedPopup.setTexts("接单成功", "快去装车地装车吧！");
            succeedPopup.showPopupWindow();
        }
        createdOrderId = model.getOrderId();
        // Follow-up after taking the order: inside an enabled fence the receipt is signed with the
        // fence coordinates and type 4; otherwise forensicsWay 1 files a to-do, 2 signs with the
        // device fix and type 3, and any other value does nothing more.
        if (fenceStatus && insideFence) {
            presenter.signReceipt(String.valueOf(model.getOrderId()), fenceLongitude, fenceLatitude, fenceAddress, 4);
        } else if (forensicsWay == 1) {
            presenter.addTodo(createdOrderId + "", 1);
        } else if (forensicsWay == 2) {
            presenter.signReceipt(String.valueOf(model.getOrderId()), currentLongitude+"", currentLatitude+"", currentAddress, 3);
        }

    }


    @Override
    public void onAddOrderError(String msg) {
        // Restarts recognition so the driver can scan again after a failed order.
        startPolling();
        if (succeedPopup != null && !succeedPopup.isShowing()) {
            succeedPopup.setTexts("接单失败", msg);
            succeedPopup.showPopupWindow();
        }
    }

    /**
     * 绑定银行卡回调
     */
    @Override
    public void onCarrierModifySuccess() {
        // Binding ends the screen on success, as the error callback below does on failure.
        ToastUtils.show("绑定银行卡成功");
        finish();
    }

    @Override
    public void onCarrierModifyError(String msg) {
        ToastUtils.show(msg);
        finish();
    }

    /**
     * 查询车辆是否在围栏内
     */
    @Override
    public void onBeidouStatusResult(StatusModel model) {
        // Both flags are kept for onAddOrderSuccess; only an enabled fence that contains the
        // vehicle skips the location step and sets fenceState to 1.
        fenceStatus = model.isStatus();
        insideFence = model.isInsideFence();
        if (fenceStatus && insideFence) {
            fenceState = 1;
            fenceLatitude = model.getLatitude();
            fenceLongitude = model.getLongitude();
            fenceAddress = model.getAddress();
            applyPopup.showPopupWindow();
        } else {
            //不在围栏内时获取当前位置
            if (locationClient == null) {
                // No client means the permissions were refused in initData, so the location
                // fallback cannot run.
                ToastUtils.show("请打开地理位置权限");
                showMissingPermissionDialog();
            } else
                locationClient.start();
        }

    }

    /**
     * 身份认证查询回调
     */
    @Override
    public void onIdentityAuthSuccess(IdentityAuthModel model) {
        // Only 5 and 3 mark the check as done; any other value leaves both flags as they were, so
        // addOrder may still send false.
        if (model.getAll() == 5) {//认证成功
            //通过验证
           authVerified = true;
           authChecked = true;
        } else  if (model.getAll() == 3) {
            //未通过验证
            authVerified = false;
            authChecked = true;
        }

    }

    @Override
    public void onWaybillDetailSuccess(OrderDetailModel model) {
        if (model != null) {
            // Kept for the follow-up step in onAddOrderSuccess.
            forensicsWay = model.getForensicsWay();
            //设置转单申请窗口的内容
            applyPopup.setData(model.getLoadingAreaName(), model.getUnloadAreaName(), model.getId() + "");
            // Without a car number the Beidou check is skipped and the flow goes straight to the
            // device location and checkInsideFence.
            if (TextUtils.isEmpty(carNum)) {
                //检查是否有未完成的运单
                if (myMMKVa.decodeInt("CURORDERID") > 0) {
                    //老用户需要先完成待办 扫码
                    ToastUtils.show("您有尚未完成的待办任务，请完成后在接单");
                    startPolling();
                    return;
                }
                // Clears a fence flag left from an earlier check, so onAddOrderSuccess will not
                // take the inside-fence branch.
                fenceStatus = false;
                if (locationClient == null) {
                    ToastUtils.show("请打开地理位置权限");
                    showMissingPermissionDialog();
                } else
                    locationClient.start();

            } else {
                // A stored CURORDERID above 0 blocks taking a new order on both branches.
                if (myMMKVa.decodeInt("CURORDERID") > 0) {
                    //老用户需要先完成待办 扫码
                    ToastUtils.show("您有尚未完成的待办任务，请完成后在接单");
                    startPolling();
                    return;
                }
                // Fence and identity checks are sent together; the fence answer drives the popup,
                // while the identity answer only sets the flags that addOrder reads later.
                presenter.checkBeidouStatus(carNum, orderId, myMMKVa.decodeString("PHONENUM"));
                presenter.checkIdentity(myMMKVa.decodeString("USERID"), carNum);
            }
        }

    }

    @Override
    public void onInsideFenceError(String msg) {
        ToastUtils.show(msg);
        startPolling();
    }

    @Override
    public void onInsideFenceResult(StatusModel model) {
        // Reached only after a device location fix, so 2 marks an order taken by device position;
        // the model's content is not read.
        fenceState = 2;
        applyPopup.showPopupWindow();
    }

    @Override
    public void onWaybillDetailError(String message) {
        // A failed waybill load shows the message and resumes scanning.
        ToastUtils.show(message);
        startPolling();
    }

    @Override
    public void onAddTodoSuccess() {
    }

    @Override
    public void onAddTodoError(String message) {
        ToastUtils.show(message);
        startPolling();
    }

    @Override
    public void onSignReceiptSuccess(String res) {

    }

    @Override
    public void onSignReceiptError(String message) {
        // Receipt errors only show the message; scanning is not restarted here.
        ToastUtils.show(message);
    }

    @Override
    public void onBeidouStatusError(String msg) {
        // A failed Beidou query is handled like a disabled fence, with the device location used
        // instead.
        fenceStatus = false;

        if (locationClient == null) {
            ToastUtils.show("请打开地理位置权限");
            showMissingPermissionDialog();
        } else
            locationClient.start();
    }


    @Override
    public void onIdentityAuthError(String message) {

    }

    /**
     * Receives the fix requested by the fence fallbacks.
     */
    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored without stopping the client.
            if (location == null) {
                return;
            }
            // Stopped first so this start yields one fix; the fix is stored for signReceipt and
            // sent to checkInsideFence with the current orderId, whose answer arrives in
            // onInsideFenceResult or onInsideFenceError.
            locationClient.stop();
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
            currentAddress = location.getAddrStr();
            adCode = location.getAdCode();
            presenter.checkInsideFence(orderId,  String.valueOf(currentLongitude), String.valueOf(currentLatitude), myMMKVa.decodeString("PHONENUM"));

        }

    }

}
