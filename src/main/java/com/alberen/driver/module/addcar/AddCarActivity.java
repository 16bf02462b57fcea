/*
 * Runs the vehicle-certification screen. The user photographs or picks up to eight document images
 * for a main vehicle and its trailer, and the screen submits the collected item ids, together with
 * OCR or stored car data, to CarPresenter. A slot number from 0 to 7 links the steps: a tap stores
 * it in photoType, the popup buttons turn it into request code 10001 plus the slot,
 * onActivityResult turns the code back into uploadPhotoType, and showUploadSuccess forwards that
 * number to obsCallBack. When EXTRADATA carries a car id, the screen loads that car's detail and
 * lays out its views by the state string "1" to "5". Callbacks pass data to each other only
 * through shared mutable fields, so the order of taps and replies decides which slot and which OCR
 * object a result lands in.
 */
package com.alberen.driver.module.addcar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.AddCarModel;
import com.alberen.driver.bean.remote.DriverCarModelDetail;
import com.alberen.driver.bean.remote.DrivingLicenseOcrModel;
import com.alberen.driver.bean.remote.GetRoadLicenseModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.OssInfoModel;
import com.alberen.driver.popup.ConfirmOrCancelPopup;
import com.alberen.driver.popup.DrivingSurePopup;
import com.alberen.driver.popup.TakePhotoPopup;

import app.car.CarPresenter;
import app.car.CarView;
import app.util.DateUtils;
import app.util.EmptyUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.OssUploader;
import app.util.TextViewUtils;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.obs.services.ObsClient;
import com.obs.services.model.PutObjectResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 车辆补充认证界面
 */
public class AddCarActivity extends BaseActivity<CarPresenter> implements CarView {

    /**
     * Main licence front, slot 0. It is disabled once a photo is picked or loaded from the detail,
     * and after that driving_license_reauth_lin is the control that opens slot 0 again.
     */
    @BindView(R.id.driving_license_iv)
    public ImageView driving_license_iv;

    /**
     * Main licence back, slot 1. Its picks block Next until showObsItemType1 or showUploadError
     * clears isUploading.
     */
    @BindView(R.id.driving_license_back_iv)
    public ImageView driving_license_back_iv;

    /**
     * Slot 2. A tap here opens the popup through hidePhotoView rather than through a card mode.
     */
    @BindView(R.id.road_license_iv)
    public ImageView road_license_iv;//道路运输证拍照


    /**
     * Row holding the main plate field. It becomes visible after a successful main OCR, and in
     * every detail state.
     */
    @BindView(R.id.driving_license_message_lin)
    public LinearLayout driving_license_message_lin;

    /**
     * Visible after showRoadLicense fills the number, or when the stored detail has a non-blank
     * road number.
     */
    @BindView(R.id.road_license_message_lin)
    public LinearLayout road_license_message_lin;//道路运输证信息布局

    /**
     * Main plate. OCR, the plate-check popup or the stored detail fill it. Its length alone
     * decides whether Next is enabled, and its text is the plate sent to getRoadLicense, carFill
     * and submitCar.
     */
    @BindView(R.id.car_num_et)
    public EditText car_num_et;

    /**
     * Road transport number. It is filled by the road licence lookup or the detail, and submitCar
     * always receives it as typed, even when it holds only the single space set on a lookup error.
     */
    @BindView(R.id.road_license_num_et)
    public EditText road_license_num_et;

    /**
     * Made INVISIBLE in state "2", so the underline disappears but keeps its space in the layout.
     */
    @BindView(R.id.car_num_line)
    public View car_num_line;

    /**
     * Revealed by a successful OCR and by states "1" to "5".
     */
    @BindView(R.id.more_detail_lin)
    public LinearLayout more_detail_lin;//更多信息布局

    /**
     * Re-upload link for slot 0. It behaves exactly like tapping driving_license_iv.
     */
    @BindView(R.id.driving_license_reauth_lin)
    public LinearLayout driving_license_reauth_lin;


    /**
     * Re-upload link for slot 1. It is shown after a slot-1 pick, on its item callback, and in
     * states "3" and "4".
     */
    @BindView(R.id.driving_license_back_reauth_lin)
    public LinearLayout driving_license_back_reauth_lin;

    /**
     * Re-upload link for slot 2. It is shown after a slot-2 pick, on its item callback, and in
     * states "3" and "4".
     */
    @BindView(R.id.road_license_reauth_lin)
    public LinearLayout road_license_reauth_lin;

    /**
     * Notice row under the main plate. It is shown on main OCR success and in states "4" and "5",
     * and hidden in states "1" to "3".
     */
    @BindView(R.id.driving_license_message_notice_lin)
    public LinearLayout driving_license_message_notice_lin;


    /**
     * Made INVISIBLE alongside car_num_line in state "2".
     */
    @BindView(R.id.road_license_num_line)
    public View road_license_num_line;

    /**
     * Status banner holding state_title_tv and change_tv. The detail layout shows it for a missing
     * road permit, check messages and expiry warnings.
     */
    @BindView(R.id.auth_state_lin)
    public LinearLayout auth_state_lin;

    /**
     * Banner title. It is set to "", to the server's check message, or to an expiring or expired
     * text, depending on the branch that fires last.
     */
    @BindView(R.id.state_title_tv)
    public TextView state_title_tv;

    /**
     * Edit link that requests self-edit. showCarSelfEdited hides it once the request is granted.
     */
    @BindView(R.id.change_tv)
    public TextView change_tv;

    /**
     * Delete link. It is shown only in states "2" and "3" for a car whose use_car is "1", and
     * hidden again after a default is set.
     */
    @BindView(R.id.del_tv)
    public TextView del_tv;

    /**
     * Title-bar button for setting the default car. It shares the visibility rule of del_tv.
     */
    @BindView(R.id.right_tv)
    public TextView right_tv;

    /**
     * Submit button. The text watcher in initView sets its background and enabled state, and the
     * state branches of showCarDetail set its visibility.
     */
    @BindView(R.id.next_tv)
    public TextView next_tv;

    /**
     * Trailer licence front layout for slot 3. It is made visible after a slot-3 pick or upload
     * and in states "3" to "5", and tapping it opens the slot again.
     */
    @BindView(R.id.ll_driving_license_trailer_face)
    public LinearLayout ll_driving_license_trailer_face;

    /**
     * Slot 3 image. It shows the picked or stored photo and is disabled once it shows one.
     */
    @BindView(R.id.img_driving_license_trailer_face)
    public ImageView img_driving_license_trailer_face;

    /**
     * Title over the trailer licences. The read-only pass hides it only when both trailer licence
     * URLs are empty.
     */
    @BindView(R.id.tv_driver_trailer)
    public TextView tv_driver_trailer;

    /**
     * Title paired with slot 6, img_road_license_trailer_new_two.
     */
    @BindView(R.id.tv_road_license_trailer_new_two)
    public TextView tv_road_license_trailer_new_two;

    /**
     * Title paired with slot 7, img_road_license_trailer_new.
     */
    @BindView(R.id.tv_road_license_trailer_new)
    public TextView tv_road_license_trailer_new;

    /**
     * Title paired with slot 5, img_road_license_new. The read-only pass hides it when no stored
     * URL exists.
     */
    @BindView(R.id.tv_road_license_new)
    public TextView tv_road_license_new;

    /**
     * Trailer licence back layout for slot 4. It is made visible after a slot-4 pick or upload.
     */
    @BindView(R.id.ll_driving_license_trailer_back)
    public LinearLayout ll_driving_license_trailer_back;

    @BindView(R.id.img_driving_license_trailer_back)
    public ImageView img_driving_license_trailer_back;

    /**
     * Layout for slot 6. Tapping it sets photoType 6 and opens the popup.
     */
    @BindView(R.id.ll_road_license_new_trailer_layout_two)
    public LinearLayout ll_road_license_new_trailer_layout_two;

    @BindView(R.id.img_road_license_trailer_new_two)
    public ImageView img_road_license_trailer_new_two;

    /**
     * Layout for slot 7. Tapping it sets photoType 7 and opens the popup.
     */
    @BindView(R.id.ll_road_license_new_trailer_layout)
    public LinearLayout ll_road_license_new_trailer_layout;

    @BindView(R.id.img_road_license_trailer_new)
    public ImageView img_road_license_trailer_new;

    /**
     * Layout for slot 5. Tapping it sets photoType 5 and opens the popup.
     */
    @BindView(R.id.ll_road_license_new_layout)
    public LinearLayout ll_road_license_new_layout;

    @BindView(R.id.img_road_license_new)
    public ImageView img_road_license_new;

    /**
     * Trailer notice row. It is shown after trailer OCR succeeds and in the self-edit pass.
     */
    @BindView(R.id.driving_license_message_notice_trailer_lin)
    public LinearLayout driving_license_message_notice_trailer_lin;

    /**
     * Trailer plate row. It is visible when a trailer OCR succeeds or when the detail holds a
     * trailer driver plate.
     */
    @BindView(R.id.driving_license_message_trailer_lin)
    public LinearLayout driving_license_message_trailer_lin;

    /**
     * Trailer plate. When non-empty, its text is the car_num in both trailer driver forms; when
     * empty, the new-car form omits the key and the edit form uses the stored plate.
     */
    @BindView(R.id.car_num_trailer_et)
    public EditText car_num_trailer_et;

    /**
     * Trailer road notice row. It is shown in self-edit and hidden in the read-only pass when no
     * trailer road number is stored.
     */
    @BindView(R.id.road_license_message_notice_trailer_lin)
    public LinearLayout road_license_message_notice_trailer_lin;

    /**
     * Main road notice row. Only the self-edit pass shows it.
     */
    @BindView(R.id.road_license_message_notice_lin)
    public LinearLayout road_license_message_notice_lin;

    /**
     * Trailer road number row. It is shown only when the detail carries a trailer road number.
     */
    @BindView(R.id.road_license_message_trailer_lin)
    public LinearLayout road_license_message_trailer_lin;

    /**
     * Typed trailer road number, sent as road_num in both trailer road forms. In states "3" and
     * "4" it stays editable, and in other states it is disabled.
     */
    @BindView(R.id.road_license_num_trailer_et)
    public EditText road_license_num_trailer_et;


    /**
     * The eight request codes are consecutive from 10001 and follow slot order, so requestCode
     * minus requestCodeDrivingFront gives the photoType slot. For example, requestCodeTrailerBack
     * 10005 gives 4. Inserting or reordering a code would break that mapping in onActivityResult
     * and in the slot reported by showUploadSuccess.
     */
    public final int requestCodeDrivingFront = 10001;
    public final int requestCodeDrivingBack = 10002;
    public final int requestCodeRoadLicense = 10003;//请求码-道路运输证
    public final int requestCodeTrailerFace = 10004;//请求码-挂车行驶证正面
    public final int requestCodeTrailerBack = 10005;//请求码-挂车行驶证返面
    public final int requestCodeRoadNew = 10006;
    public final int requestCodeRoadTrailerNewTwo = 10007;
    public final int requestCodeRoadTrailerNew = 10008;
    /**
     * Last pick for each slot. onActivityResult replaces the whole list, only element 0 and its
     * compressed path are read, and each list stays empty until its slot is picked.
     */
    public List<LocalMedia> drivingFrontMedia = new ArrayList<>();
    public List<LocalMedia> drivingBackMedia = new ArrayList<>();
    public List<LocalMedia> roadLicenseMedia = new ArrayList<>();//道路运输证
    public List<LocalMedia> trailerFaceMedia = new ArrayList<>();//挂车行驶证正面
    public List<LocalMedia> trailerBackMedia = new ArrayList<>();//挂车行驶证返面
    public List<LocalMedia> roadNewMedia = new ArrayList<>();
    public List<LocalMedia> roadTrailerNewTwoMedia = new ArrayList<>();
    public List<LocalMedia> roadTrailerNewMedia = new ArrayList<>();
    /**
     * One photo popup serves all eight slots. Which slot it acts for is whatever photoType holds
     * when one of its buttons is pressed.
     */
    public TakePhotoPopup takePhotoPopup;
    /**
     * The delete and set-default confirmations are separate instances, so each keeps its own
     * confirm listener.
     */
    public ConfirmOrCancelPopup deleteCarPopup;
    public ConfirmOrCancelPopup setDefaultPopup;
    /**
     * Slot last tapped, 0–7. Read by both popup buttons and uploadRunnable, so it must be set
     * before the popup is shown.
     */
    public int photoType;
    /**
     * OCR result for the main licence. showDrivingLicenseOcr assigns it only on success, and only
     * while isTrailerSelected is false. The plate-check confirm, the new-car submit and the
     * new-car trailer fallbacks read it without a null check, so a main OCR must succeed before
     * those paths run.
     */
    public DrivingLicenseOcrModel drivingLicenseOcr;
    /**
     * Assigned only on a successful OCR while isTrailerSelected is true. It may stay null, and
     * both trailer driver builders then fall back field by field.
     */
    public DrivingLicenseOcrModel trailerDrivingLicenseOcr;//挂车车牌 返回值
    /**
     * Its confirm listener in initView copies the popup's typed plate into car_num_et and sends
     * carFill.
     */
    public DrivingSurePopup drivingSurePopup;

    /**
     * These eight fields hold the item id each slot's callback returns; for example,
     * showObsItemType0 writes vehicleLicenseUrl. They start as "", so a slot never uploaded is
     * submitted empty, and in edit mode showCarDetail first overwrites them with the stored ids.
     */
    public String vehicleLicenseUrl = "";
    public String vehicleBackLicenseUrl = "";
    public String roadTransportPermit = "";
    public String trailerLicenseUrl = "";
    public String trailerBackLicenseUrl = "";
    public String roadTransportPermitNew = "";
    public String trailerRoadTransportPermit = "";
    public String trailerRoadTransportPermitNew = "";

    public String trailerDriverItemId = "";
    /**
     * Car id from the intent. A non-empty value switches on edit mode and is used to load the
     * detail and to request self-edit.
     */
    public String carItemId = "";
    /**
     * Id given to checkCarInfo. It comes from carFill or fill-all replies that carry one, and
     * otherwise from the detail's item_id.
     */
    public String caruserItemId = "";
    /**
     * Fixed once in initData. It decides whether Next sends carDetail values with
     * buildTrailerFormData or OCR values with buildCarFormData.
     */
    public boolean isEditMode = false;//编辑模式
    /**
     * Latest detail from showCarDetail, null until it arrives. The default-car, delete and
     * edit-mode submit handlers dereference it, so those actions require it to be loaded.
     */
    public DriverCarModelDetail carDetail;
    /**
     * A pick result for slots 1 to 7 sets this flag to true. That slot's item callback or
     * showUploadError clears it, and while it is true the Next handler returns without submitting.
     */
    public boolean isUploading = false;// 防重复点击

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car;
    }

    /**
     * Requests the uploader info first, then chooses the mode from EXTRADATA. New-car mode loads
     * nothing further, so every slot starts empty and the submitted form comes from OCR.
     */
    @Override
    public void initData() {
        // The reply reaches showOssInfo, which initialises the shared OssUploader off the main
        // thread.
        presenter.loadOssInfo();
        carItemId = getIntent().getStringExtra("EXTRADATA");
        // TextUtils.isEmpty treats a missing extra (null) and "" alike, so both leave the screen
        // in new-car mode.
        if (!TextUtils.isEmpty(carItemId)) {
            isEditMode = true;
            presenter.getCarDetail(myMMKVa.decodeString("USERID"), carItemId);
        }

    }

    /**
     * Creates the popups before any subscription that reaches into takePhotoPopup's buttons, then
     * wires every click through RxBinding. Each stream uses throttleFirst(1, SECONDS), so only the
     * first tap in each one-second window acts: taps at 0.0 s and 0.6 s open the popup once, and a
     * third tap at 1.2 s opens it again.
     */
    @SuppressLint({"AutoDispose", "CheckResult"})
    @Override
    public void initView() {
        initBackAction();
        setSelfTitle("证件拍照");
        right_tv.setText("设为默认车辆");
        // Hidden here. Only showCarDetail reveals it, for states "2" and "3" when use_car is "1".
        right_tv.setVisibility(View.GONE);
        drivingSurePopup = new DrivingSurePopup(this);
        setDefaultPopup = new ConfirmOrCancelPopup(this);
        takePhotoPopup = new TakePhotoPopup(this);

        deleteCarPopup = new ConfirmOrCancelPopup(this);

        // Trailer licence front, slot 3. The image and its layout both map to the same slot and
        // popup mode.
        RxView.clicks(img_driving_license_trailer_face)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 3;
                        // Marks the next OCR result as the trailer's. showDrivingLicenseOcr reads
                        // this flag when the OCR reply arrives.
                        isTrailerSelected = true;
                        // Front slots 0 and 3 open the popup with showTallCardAlt, back slots 1
                        // and 4 with showShortCardThird, and permit slots 2, 5, 6 and 7 with
                        // hidePhotoView.
                        takePhotoPopup.showTallCardAlt();
                    }
                });


        RxView.clicks(ll_driving_license_trailer_face)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 3;
                        isTrailerSelected = true;
                        takePhotoPopup.showTallCardAlt();
                    }
                });

        // Trailer licence back, slot 4. Like slot 3, it sets isTrailerSelected even though its
        // upload callback starts no OCR.
        RxView.clicks(img_driving_license_trailer_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 4;
                        isTrailerSelected = true;
                        takePhotoPopup.showShortCardThird();
                    }
                });

        RxView.clicks(ll_driving_license_trailer_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 4;
                        isTrailerSelected = true;
                        takePhotoPopup.showShortCardThird();
                    }
                });

        // Slot 5 leaves isTrailerSelected unchanged, since its upload callback runs a road number
        // lookup rather than OCR.
        RxView.clicks(img_road_license_new)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 5;
                        takePhotoPopup.hidePhotoView();
                    }
                });

        RxView.clicks(ll_road_license_new_layout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 5;
                        takePhotoPopup.hidePhotoView();
                    }
                });

        // Slot 6. Its layout and image both set photoType 6.
        RxView.clicks(ll_road_license_new_trailer_layout_two)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 6;
                        takePhotoPopup.hidePhotoView();
                    }
                });

        RxView.clicks(img_road_license_trailer_new_two)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 6;
                        takePhotoPopup.hidePhotoView();
                    }
                });

        // Slot 7. Its layout and image both set photoType 7.
        RxView.clicks(ll_road_license_new_trailer_layout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 7;
                        takePhotoPopup.hidePhotoView();
                    }
                });

        RxView.clicks(img_road_license_trailer_new)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 7;
                        takePhotoPopup.hidePhotoView();
                    }
                });

        // Shows the set-default confirmation built from carDetail's plate. Confirming it calls
        // setDefaultCar. carDetail is present here because only showCarDetail makes this button
        // visible.
        RxView.clicks(right_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //设为默认车辆事件处理
                        setDefaultPopup.showMessage("是否设置" + carDetail.getCar_num() + "为默认车辆？");

                    }
                });

        // Main licence front, slot 0. Clearing isTrailerSelected makes its OCR fill the main plate
        // and drivingLicenseOcr.
        RxView.clicks(driving_license_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 0;
                        isTrailerSelected = false;
                        takePhotoPopup.showTallCardAlt();
                    }
                });

        // Camera button. It dismisses the popup, then opens the camera for the request code of the
        // current photoType, with slot n using 10001 + n; for example, photoType 6 gives 10007.
        // Any photoType outside 0 to 7 opens nothing.
        RxView.clicks(takePhotoPopup.findViewById(R.id.camera_tv))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        takePhotoPopup.dismiss();
                        if (photoType == 0) {
                            PictureSelector.create(AddCarActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .compress(true)
                                    .forResult(requestCodeDrivingFront);
                        } else if (photoType == 1) {
                            PictureSelector.create(AddCarActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .compress(true)
                                    .forResult(requestCodeDrivingBack);
                        } else if (photoType == 2) {
                            //运输证
                            PictureSelector.create(AddCarActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .compress(true)
                                    .forResult(requestCodeRoadLicense);
                        } else if (photoType == 3) {
                            //挂车行驶证正
                            PictureSelector.create(AddCarActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .compress(true)
                                    .forResult(requestCodeTrailerFace);
                        } else if (photoType == 4) {
                            //挂车行车证反
                            PictureSelector.create(AddCarActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .compress(true)
                                    .forResult(requestCodeTrailerBack);
                        } else if (photoType == 5) {
                            PictureSelector.create(AddCarActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .compress(true)
                                    .forResult(requestCodeRoadNew);
                        } else if (photoType == 6) {
                            PictureSelector.create(AddCarActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .compress(true)
                                    .forResult(requestCodeRoadTrailerNewTwo);
                        } else if (photoType == 7) {
                            PictureSelector.create(AddCarActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .compress(true)
                                    .forResult(requestCodeRoadTrailerNew);
                        }
                    }
                });

        // Gallery button. It uses the same slot-to-code dispatch as the camera button, through
        // openPhotoPicker with the in-grid camera tile turned off.
        RxView.clicks(takePhotoPopup.findViewById(R.id.local_photo_tv))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        takePhotoPopup.dismiss();
                        if (photoType == 0) {
                            openPhotoPicker(requestCodeDrivingFront, false);
                        } else if (photoType == 1) {
                            openPhotoPicker(requestCodeDrivingBack, false);
                        } else if (photoType == 2) {
                            //运输证
                            openPhotoPicker(requestCodeRoadLicense, false);
                        } else if (photoType == 3) {
                            //挂车行驶证正
                            openPhotoPicker(requestCodeTrailerFace, false);
                        } else if (photoType == 4) {
                            //挂车行车证反面
                            openPhotoPicker(requestCodeTrailerBack, false);
                        } else if (photoType == 5) {
                            openPhotoPicker(requestCodeRoadNew, false);
                        } else if (photoType == 6) {
                            openPhotoPicker(requestCodeRoadTrailerNewTwo, false);
                        } else if (photoType == 7) {
                            openPhotoPicker(requestCodeRoadTrailerNew, false);
                        }
                    }
                });

        // Main licence back, slot 1. Like slot 0, it clears isTrailerSelected.
        RxView.clicks(driving_license_back_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 1;
                        isTrailerSelected = false;
                        takePhotoPopup.showShortCardThird();
                    }
                });

        // Road transport permit, slot 2.
        RxView.clicks(road_license_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 2;
                        takePhotoPopup.hidePhotoView();
                    }
                });

        // Re-upload links for slots 0, 1 and 2 set the same slot, flag and popup mode as their
        // image views, which are disabled once they hold a photo.
        RxView.clicks(driving_license_reauth_lin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 0;
                        isTrailerSelected = false;
                        takePhotoPopup.showTallCardAlt();
                    }

                });
        RxView.clicks(driving_license_back_reauth_lin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 1;
                        isTrailerSelected = false;
                        takePhotoPopup.showShortCardThird();
                    }

                });

        RxView.clicks(road_license_reauth_lin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 2;
                        takePhotoPopup.hidePhotoView();
                    }

                });


        // Confirm of the plate-check popup. The typed plate replaces car_num_et, and carFill is
        // sent with that plate plus every main OCR field, each null or empty value turned into "".
        // drivingLicenseOcr must already be set.
        drivingSurePopup.setListener(new DrivingSurePopup.ConfirmListener() {
            @Override
            public void onConfirm() {
                TextViewUtils.setText(car_num_et, drivingSurePopup.getInputText());
                // Arguments are positional and match the first twenty of submitCar: plate, OCR
                // fields, front id, energy type, brand, the literal "6", address, people, size,
                // back id, file number.
                presenter.carFill(
                        drivingSurePopup.getInputText(),
                        TextUtils.isEmpty(drivingLicenseOcr.getOwner()) ? "" : drivingLicenseOcr.getOwner(),
                        TextUtils.isEmpty(drivingLicenseOcr.getUse_character()) ? "" : drivingLicenseOcr.getUse_character(),
                        TextUtils.isEmpty(drivingLicenseOcr.getVehicle_type()) ? "" : drivingLicenseOcr.getVehicle_type(),
                        TextUtils.isEmpty(drivingLicenseOcr.getVin()) ? "" : drivingLicenseOcr.getVin(),
                        TextUtils.isEmpty(drivingLicenseOcr.getIssue_date()) ? "" : drivingLicenseOcr.getIssue_date(),
                        TextUtils.isEmpty(drivingLicenseOcr.getRegister_date()) ? "" : drivingLicenseOcr.getRegister_date(),
                        TextUtils.isEmpty(drivingLicenseOcr.getGross_mass()) ? "" : drivingLicenseOcr.getGross_mass(),
                        TextUtils.isEmpty(drivingLicenseOcr.getUnladen_mass()) ? "" : drivingLicenseOcr.getUnladen_mass(),
                        TextUtils.isEmpty(drivingLicenseOcr.getApproved_load()) ? "" : drivingLicenseOcr.getApproved_load(),
                        TextUtils.isEmpty(drivingLicenseOcr.getTraction_mass()) ? "" : drivingLicenseOcr.getTraction_mass(),
                        vehicleLicenseUrl,
                        TextUtils.isEmpty(drivingLicenseOcr.getEnergy_type()) ? "" : drivingLicenseOcr.getEnergy_type(),
                        TextUtils.isEmpty(drivingLicenseOcr.getBrand()) ? "" : drivingLicenseOcr.getBrand(),
                        "6",
                        TextUtils.isEmpty(drivingLicenseOcr.getAddr()) ? "" : drivingLicenseOcr.getAddr(),
                        TextUtils.isEmpty(drivingLicenseOcr.getPeople_num()) ? "" : drivingLicenseOcr.getPeople_num(),
                        TextUtils.isEmpty(drivingLicenseOcr.getCar_size()) ? "" : drivingLicenseOcr.getCar_size(),
                        vehicleBackLicenseUrl,
                        TextUtils.isEmpty(drivingLicenseOcr.getFile_no()) ? "" : drivingLicenseOcr.getFile_no()
                );
            }
        });

        // Next does nothing while isUploading is true. Edit mode takes each licence field from
        // carDetail and the trailer form from buildTrailerFormData, and new-car mode takes them
        // from drivingLicenseOcr and buildCarFormData. Both modes send the plate and road number
        // as typed, plus the slot ids, with the form serialised to a JSON string by fastjson.
        RxView.clicks(next_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //编辑模式下直接提交编辑数据

                        if (isUploading) return;
                        // Edit mode needs carDetail loaded and new-car mode needs
                        // drivingLicenseOcr, because each field getter is called on them directly.
                        // A null or empty getter value is sent as "".
                        if (isEditMode) {
                            // After the twenty shared fields come the road permit id,
                            // trailerDriverItemId, the typed road number, the two trailer licence
                            // ids, the new permit id, the form JSON and the two trailer permit
                            // ids.
                            presenter.submitCar(
                                    car_num_et.getText().toString(),
                                    TextUtils.isEmpty(carDetail.getOwner()) ? "" : carDetail.getOwner(),
                                    TextUtils.isEmpty(carDetail.getUse_character()) ? "" : carDetail.getUse_character(),
                                    TextUtils.isEmpty(carDetail.getVehicle_type()) ? "" : carDetail.getVehicle_type(),
                                    TextUtils.isEmpty(carDetail.getVin()) ? "" : carDetail.getVin(),
                                    TextUtils.isEmpty(carDetail.getIssue_date()) ? "" : carDetail.getIssue_date(),
                                    TextUtils.isEmpty(carDetail.getRegister_date()) ? "" : carDetail.getRegister_date(),
                                    TextUtils.isEmpty(carDetail.getGross_mass()) ? "" : carDetail.getGross_mass(),
                                    TextUtils.isEmpty(carDetail.getUnladen_mass()) ? "" : carDetail.getUnladen_mass(),
                                    TextUtils.isEmpty(carDetail.getApproved_load()) ? "" : carDetail.getApproved_load(),
                                    TextUtils.isEmpty(carDetail.getTraction_mass()) ? "" : carDetail.getTraction_mass(),
                                    vehicleLicenseUrl,
                                    TextUtils.isEmpty(carDetail.getEnergy_type()) ? "" : carDetail.getEnergy_type(),
                                    TextUtils.isEmpty(carDetail.getBrand()) ? "" : carDetail.getBrand(),
                                    "6",
                                    TextUtils.isEmpty(carDetail.getAddr()) ? "" : carDetail.getAddr(),
                                    TextUtils.isEmpty(carDetail.getPeople_num()) ? "" : carDetail.getPeople_num(),
                                    TextUtils.isEmpty(carDetail.getCar_size()) ? "" : carDetail.getCar_size(),
                                    vehicleBackLicenseUrl,
                                    !TextUtils.isEmpty(carDetail.getFile_no()) ? carDetail.getFile_no() : "",
                                    roadTransportPermit,
                                    trailerDriverItemId,
                                    road_license_num_et.getText().toString(),
                                    trailerLicenseUrl,
                                    trailerBackLicenseUrl,
                                    roadTransportPermitNew,
                                    JSON.toJSONString(buildTrailerFormData()),//表单信息
                                    trailerRoadTransportPermit,
                                    trailerRoadTransportPermitNew
                            );
                        } else {
                            //非编辑模式先补充信息
                            presenter.submitCar(
                                    car_num_et.getText().toString(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getOwner()) ? "" : drivingLicenseOcr.getOwner(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getUse_character()) ? "" : drivingLicenseOcr.getUse_character(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getVehicle_type()) ? "" : drivingLicenseOcr.getVehicle_type(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getVin()) ? "" : drivingLicenseOcr.getVin(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getIssue_date()) ? "" : drivingLicenseOcr.getIssue_date(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getRegister_date()) ? "" : drivingLicenseOcr.getRegister_date(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getGross_mass()) ? "" : drivingLicenseOcr.getGross_mass(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getUnladen_mass()) ? "" : drivingLicenseOcr.getUnladen_mass(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getApproved_load()) ? "" : drivingLicenseOcr.getApproved_load(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getTraction_mass()) ? "" : drivingLicenseOcr.getTraction_mass(),
                                    vehicleLicenseUrl,
                                    TextUtils.isEmpty(drivingLicenseOcr.getEnergy_type()) ? "" : drivingLicenseOcr.getEnergy_type(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getBrand()) ? "" : drivingLicenseOcr.getBrand(),
                                    "6",
                                    TextUtils.isEmpty(drivingLicenseOcr.getAddr()) ? "" : drivingLicenseOcr.getAddr(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getPeople_num()) ? "" : drivingLicenseOcr.getPeople_num(),
                                    TextUtils.isEmpty(drivingLicenseOcr.getCar_size()) ? "" : drivingLicenseOcr.getCar_size(),
                                    vehicleBackLicenseUrl,
                                    !TextUtils.isEmpty(drivingLicenseOcr.getFile_no()) ? drivingLicenseOcr.getFile_no() : "",
                                    roadTransportPermit,
                                    trailerDriverItemId,
                                    road_license_num_et.getText().toString(),
                                    trailerLicenseUrl,
                                    trailerBackLicenseUrl,
                                    roadTransportPermitNew,
                                    JSON.toJSONString(buildCarFormData()),//表单信息
                                    trailerRoadTransportPermit,
                                    trailerRoadTransportPermitNew
                            );
                        }
                    }
                });

        // Recomputes Next's state whenever either field changes. textChanges emits the current
        // text on subscription, so the button gets a state immediately. Only the plate length
        // decides: "" disables the button and "A" enables it, whatever the road number holds.
        Observable.combineLatest(RxTextView.textChanges(car_num_et), RxTextView.textChanges(road_license_num_et)
                , new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence carNum, CharSequence roadNum) throws Exception {
                        return carNum.length() > 0;
                    }
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        Logger.error("-----onNext" + value);
                        if (value) {
                            next_tv.setBackgroundResource(R.drawable.btn_activated);
                            next_tv.setEnabled(true);
                        } else {
                            next_tv.setBackgroundResource(R.drawable.btn_inactivated);
                            next_tv.setEnabled(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Default-car confirm sends carDetail's car_item_id, which is a different getter from the
        // item_id that delete uses.
        setDefaultPopup.setListener(new ConfirmOrCancelPopup.ConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                presenter.setDefaultCar(
                        myMMKVa.decodeString("USERID"),
                        carDetail.getCar_item_id()
                );
            }
        });

        // Requests self-edit for carItemId. showCarSelfEdited then hides this link and reloads the
        // detail in self-edit mode.
        RxView.clicks(change_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        presenter.selfEditCar(
                                myMMKVa.decodeString("USERID"),
                                carItemId);
                    }

                });

        // Only asks for confirmation. deleteCarPopup's listener sends the delete request.
        RxView.clicks(del_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        deleteCarPopup.showMessage("确认要删除该车辆吗？");

                    }

                });

        // Deletes by carDetail.getItem_id(). showCarDeleted shows a toast and closes the screen.
        deleteCarPopup.setListener(new ConfirmOrCancelPopup.ConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                //删除车辆
                presenter.deleteCar(carDetail.getItem_id());
            }
        });
    }


    /**
     * The activity itself is the CarView that receives every show* callback in this class.
     */
    @Override
    public CarPresenter createPresenter() {
        return new CarPresenter(this);
    }

    /**
     * Runs OssUploader initialisation on an io thread, and the emitted value 1 is only a trigger.
     * The subscription is bound through bindAutoDispose from the base class.
     */
    @Override
    public void showOssInfo(OssInfoModel ossInfoModel) {
        // 耗时的操作
        Observable.just(1).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                as(bindAutoDispose()).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        OssUploader.getInstance(AddCarActivity.this).init(ossInfoModel, false);
                    }
                });

    }

    /**
     * Slot 1 callback. It stores the back-licence id, lifts the Next block and shows slot 1's
     * re-upload link.
     */
    @Override
    public void showObsItemType1(ObsItemIdModel model) {
        vehicleBackLicenseUrl = model.getItem_id();
        isUploading = false;
        driving_license_back_reauth_lin.setVisibility(View.VISIBLE);
    }


    /**
     * Slot 2 callback. After storing the permit id it asks getRoadLicense for the plate currently
     * typed, so the plate should be filled before a permit is picked. The number is then shown by
     * showRoadLicense.
     */
    @Override
    public void showObsItemType2(ObsItemIdModel model) {
        isUploading = false;
        roadTransportPermit = model.getItem_id();
        road_license_reauth_lin.setVisibility(View.VISIBLE);
        presenter.getRoadLicense(car_num_et.getText().toString(), 2);
    }

    @Override
    public void showCarFillAllError(String desc) {
        ToastUtils.show(desc);
    }

    /**
     * Fills the road number from the lookup and reveals its row. Next later submits whatever the
     * field holds.
     */
    @Override
    public void showRoadLicense(GetRoadLicenseModel model) {
        TextViewUtils.setText(road_license_num_et, model.getRoadTransport());
        road_license_message_lin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRoadLicenseError(String error) {
        // On lookup failure the field gets a single space instead of being cleared. That space is
        // what Next submits unless the user edits it.
        road_license_num_et.setText(" ");
    }

    /**
     * Slot 0 callback. It stores the front-licence id and starts OCR on it. It leaves isUploading
     * untouched, as onActivityResult does not set the flag for this slot.
     */
    @Override
    public void showObsItemType0(ObsItemIdModel model) {
        vehicleLicenseUrl = model.getItem_id();
        presenter.verifyDrivingLicense(model.getItem_id());
    }

    /**
     * Slot 3 callback. The trailer front also goes through OCR, and isTrailerSelected, set when
     * slot 3 was tapped, sends the result to trailerDrivingLicenseOcr.
     */
    @Override
    public void showObsItemType3(ObsItemIdModel model) {
        trailerLicenseUrl = model.getItem_id();
        presenter.verifyDrivingLicense(model.getItem_id());
        isUploading = false;
        ll_driving_license_trailer_face.setVisibility(View.VISIBLE);
    }

    /**
     * Slot 4 callback. It stores the trailer back id, lifts the Next block and keeps the slot's
     * layout visible.
     */
    @Override
    public void showObsItemType4(ObsItemIdModel model) {
        trailerBackLicenseUrl = model.getItem_id();
        isUploading = false;
        ll_driving_license_trailer_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDefaultCarError(String desc) {
        ToastUtils.show(desc);
    }

    /**
     * A result whose isSuccess is false is dropped without any message. On success the detail
     * block appears, and either the trailer or the main plate field is filled and its model stored
     * for later submits; filling car_num_et also enables Next through the text watcher.
     */
    @Override
    public void showDrivingLicenseOcr(DrivingLicenseOcrModel model) {
        if (model.isSuccess()) {
            ToastUtils.show("行驶证上传成功");
            more_detail_lin.setVisibility(View.VISIBLE);
            // The flag is read when the reply arrives. Slots 0, 1, 3 and 4 set it, and the permit
            // slots leave it as it was.
            if (isTrailerSelected) {
                //挂车
                trailerDrivingLicenseOcr = model;
                TextViewUtils.setText(car_num_trailer_et, model.getCar_num());
                driving_license_message_trailer_lin.setVisibility(View.VISIBLE);
                driving_license_message_notice_trailer_lin.setVisibility(View.VISIBLE);
            } else {
                //主车
                drivingLicenseOcr = model;
                TextViewUtils.setText(car_num_et, model.getCar_num());
                driving_license_message_lin.setVisibility(View.VISIBLE);
                driving_license_message_notice_lin.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showDrivingLicenseError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showCarFillError(String error) {
        ToastUtils.show(error);
    }

    /**
     * carFill reply. It keeps the previous caruserItemId when the reply has none, then requests
     * the per-car uploader info, whose two callbacks below do nothing.
     */
    @Override
    public void showCarFillResult(AddCarModel model) {
        if (!TextUtils.isEmpty(model.getCaruser_itemId())) {
            caruserItemId = model.getCaruser_itemId();
        }
        presenter.loadOssInfoForCar();

    }

    /**
     * Fill-all reply. It applies the same id rule, then calls checkCarInfo with caruserItemId, and
     * showCarInfoChecked closes the screen on success.
     */
    @Override
    public void showCarFillAllResult(AddCarModel model) {
        if (!TextUtils.isEmpty(model.getCaruser_itemId())) {
            caruserItemId = model.getCaruser_itemId();
        }
        presenter.checkCarInfo(caruserItemId);
    }

    /**
     * After a successful default, the default and delete buttons stay hidden until showCarDetail
     * runs again.
     */
    @Override
    public void showDefaultCarSet() {
        //设置默认车辆成功
        ToastUtils.show("设置成功");
        right_tv.setVisibility(View.GONE);
        if (del_tv.isShown()) {
            del_tv.setVisibility(View.GONE);
        }

    }

    @Override
    public void showCheckCarError(String desc) {
        ToastUtils.show(desc);
    }

    /**
     * Final step of a submit: a toast, then finish.
     */
    @Override
    public void showCarInfoChecked() {
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    public void showCarDeleteError(String error) {
        ToastUtils.show(error);
    }

    /**
     * Slot 5 callback. Like slot 2, it starts a road number lookup for the typed plate after
     * storing the new permit id.
     */
    @Override
    public void showObsItemType5(ObsItemIdModel model) {
        isUploading = false;
        roadTransportPermitNew = model.getItem_id();
        presenter.getRoadLicense(car_num_et.getText().toString(), 2);
    }

    /**
     * Slot 6 callback. It stores the trailer permit id, which submitCar receives and which edit
     * mode also puts inside buildTrailerRoadParams.
     */
    @Override
    public void showObsItemType6(ObsItemIdModel obsItemIdModel) {
        trailerRoadTransportPermit = obsItemIdModel.getItem_id();
        isUploading = false;
    }

    /**
     * Slot 7 callback. It logs the id, stores it and lifts the Next block.
     */
    @Override
    public void showObsItemType7(ObsItemIdModel model) {
        Log.e("shuju", "-----postRoadNewPicTrailerNewSuccess-----" + model.getItem_id());
        trailerRoadTransportPermitNew = model.getItem_id();
        isUploading = false;
    }

    @Override
    public void showCarDeleted() {
        ToastUtils.show("删除成功");
        finish();
    }

    /**
     * Both per-car uploader callbacks are empty, so the request made in showCarFillResult has no
     * effect on this screen.
     */
    @Override
    public void showOssInfoForCar(OssInfoModel ossInfoModel) {

    }

    @Override
    public void showOssInfoForCarError(String desc) {

    }

    /**
     * Self-edit granted. It hides the edit link and sets isSelfEdited before reloading, so the
     * next showCarDetail takes its self-edit pass.
     */
    @Override
    public void showCarSelfEdited() {
        change_tv.setVisibility(View.GONE);
        isSelfEdited = true;
        presenter.getCarDetail(myMMKVa.decodeString("USERID"), carItemId);
    }

    @Override
    public void showSelfEditError(String desc) {
        ToastUtils.show(desc);
    }

    /**
     * Copies the stored ids into the slot fields so an unchanged slot is resubmitted with its old
     * id. It then lays out the views in two passes, the first chosen by isSelfEdited and the
     * second by the state string; any state other than "1" to "5" skips the second pass. A null
     * detail changes nothing. The state, getTrailer() with its road and driver parts, and any road
     * number that is trimmed are dereferenced unchecked, so they must be non-null.
     */
    @Override
    public void showCarDetail(DriverCarModelDetail data) {
        if (data != null) {
            carDetail = data;
            // caruserItemId becomes the detail's item_id, which checkCarInfo later receives.
            caruserItemId = carDetail.getItem_id();
            vehicleLicenseUrl = carDetail.getVehicle_license();
            vehicleBackLicenseUrl = carDetail.getVehicle_back_license();
            roadTransportPermit = carDetail.getRoad_transport_permit();
            //挂车
            trailerLicenseUrl = carDetail.getTrailer_license();
            trailerBackLicenseUrl = carDetail.getTrailer_back_license();
            roadTransportPermitNew = carDetail.getRoad_transport_permit_new();
            trailerRoadTransportPermit = carDetail.getTrailer_road_transport_permit();
            trailerRoadTransportPermitNew = carDetail.getTrailer_road_transport_permit_new();


            // The self-edit pass makes every trailer and new-permit image, title and notice row
            // visible, without loading stored photos into them.
            if (isSelfEdited) {
                img_road_license_trailer_new_two.setVisibility(View.VISIBLE);
                img_road_license_trailer_new.setVisibility(View.VISIBLE);
                img_driving_license_trailer_face.setVisibility(View.VISIBLE);
                img_driving_license_trailer_back.setVisibility(View.VISIBLE);
                img_road_license_new.setVisibility(View.VISIBLE);
                tv_road_license_new.setVisibility(View.VISIBLE);
                tv_driver_trailer.setVisibility(View.VISIBLE);
                tv_road_license_trailer_new.setVisibility(View.VISIBLE);
                tv_road_license_trailer_new_two.setVisibility(View.VISIBLE);
                driving_license_message_notice_trailer_lin.setVisibility(View.VISIBLE);
                road_license_message_notice_trailer_lin.setVisibility(View.VISIBLE);
                road_license_message_notice_lin.setVisibility(View.VISIBLE);
            } else {
                // The read-only pass gives each trailer and new-permit image the framed
                // background. Each shows its stored photo disabled when its URL is present and is
                // hidden when the URL is empty.
                img_driving_license_trailer_face.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                img_driving_license_trailer_back.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                img_road_license_new.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                img_road_license_trailer_new_two.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                img_road_license_trailer_new.setBackgroundResource(R.drawable.icon_auth_updated_bg);

                // The trailer road row appears only for a non-empty stored number. It is editable
                // only in states "3" and "4", so state "2", for example, shows it disabled.
                if (!TextUtils.isEmpty(carDetail.getTrailer().getTrailerRoad().getRoad_num())) {
                    road_license_message_trailer_lin.setVisibility(View.VISIBLE);
                    road_license_num_trailer_et.setText(carDetail.getTrailer().getTrailerRoad().getRoad_num());
                    if (!carDetail.getState().equals("3") && !carDetail.getState().equals("4")) {
                        road_license_num_trailer_et.setEnabled(false);
                    } else {
                        road_license_num_trailer_et.setEnabled(true);
                    }

                } else {
                    road_license_message_trailer_lin.setVisibility(View.GONE);
                    road_license_message_notice_trailer_lin.setVisibility(View.GONE);
                }
                //挂车行驶证
                if (!TextUtils.isEmpty(carDetail.getTrailer_license_url())) {
                    Glide.with(this).load(carDetail.getTrailer_license_url()).into(img_driving_license_trailer_face);
                    // Padding equal to activity_horizontal_margin on all four sides insets the
                    // photo inside its framed background, the same treatment onActivityResult
                    // gives a freshly picked photo.
                    img_driving_license_trailer_face.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    img_driving_license_trailer_face.setEnabled(false);
                    img_driving_license_trailer_face.setVisibility(View.VISIBLE);
                } else {
                    img_driving_license_trailer_face.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(carDetail.getTrailer_back_license_url())) {
                    Glide.with(this).load(carDetail.getTrailer_back_license_url()).into(img_driving_license_trailer_back);
                    img_driving_license_trailer_back.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    img_driving_license_trailer_back.setEnabled(false);
                    img_driving_license_trailer_back.setVisibility(View.VISIBLE);
                } else {
                    img_driving_license_trailer_back.setVisibility(View.GONE);
                }
                // When both trailer licence URLs are empty the trailer title is hidden as well. If
                // either URL is present, the title keeps its visibility.
                if (TextUtils.isEmpty(carDetail.getTrailer_back_license_url()) && TextUtils.isEmpty(carDetail.getTrailer_license_url())) {
                    img_driving_license_trailer_back.setVisibility(View.GONE);//挂车行车证反面
                    img_driving_license_trailer_face.setVisibility(View.GONE);//挂车行驶证正面
                    tv_driver_trailer.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(carDetail.getRoad_transport_permit_new_url())) {
                    Glide.with(this).load(carDetail.getRoad_transport_permit_new_url()).into(img_road_license_new);
                    img_road_license_new.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    img_road_license_new.setEnabled(false);
                    img_road_license_new.setVisibility(View.VISIBLE);
                    tv_road_license_new.setVisibility(View.VISIBLE);
                } else {
                    img_road_license_new.setVisibility(View.GONE);
                    tv_road_license_new.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(carDetail.getTrailer_road_transport_permit_url())) {
                    Glide.with(this).load(carDetail.getTrailer_road_transport_permit_url()).into(img_road_license_trailer_new_two);
                    img_road_license_trailer_new_two.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    img_road_license_trailer_new_two.setEnabled(false);
                    img_road_license_trailer_new_two.setVisibility(View.VISIBLE);
                    tv_road_license_trailer_new_two.setVisibility(View.VISIBLE);
                } else {
                    img_road_license_trailer_new_two.setVisibility(View.GONE);
                    tv_road_license_trailer_new_two.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(carDetail.getTrailer_road_transport_permit_new_url())) {
                    Glide.with(this).load(carDetail.getTrailer_road_transport_permit_new_url()).into(img_road_license_trailer_new);
                    img_road_license_trailer_new.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    img_road_license_trailer_new.setEnabled(false);
                    img_road_license_trailer_new.setVisibility(View.VISIBLE);
                    tv_road_license_trailer_new.setVisibility(View.VISIBLE);
                } else {
                    img_road_license_trailer_new.setVisibility(View.GONE);
                    tv_road_license_trailer_new.setVisibility(View.GONE);
                }
            }


            // State "1": every main slot is shown read-only, Next is hidden, and the plate appears
            // without its notice row.
            if (carDetail.getState().equals("1")) {

                driving_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                driving_license_back_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                road_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                img_road_license_new.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                img_road_license_trailer_new_two.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                Glide.with(this).
                        load(carDetail.getVehicle_license_url()).
                        into(driving_license_iv);
                driving_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                // Disabled, the front image stops reacting to taps, and this branch shows no
                // re-upload link for it.
                driving_license_iv.setEnabled(false);

                if (!TextUtils.isEmpty(carDetail.getVehicle_back_url())) {

                    Glide.with(this).
                            load(carDetail.getVehicle_back_url()).
                            into(driving_license_back_iv);
                    driving_license_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));

                }
                // The back image is disabled whether or not a stored back photo was loaded.
                driving_license_back_iv.setEnabled(false);

                more_detail_lin.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(carDetail.getRoad_transport_permit_url())) {
                    Glide.with(this).
                            load(carDetail.getRoad_transport_permit_url()).
                            into(road_license_iv);
                    road_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    // trim() makes a road number of only spaces count as empty, which hides the
                    // row.
                    if (!TextUtils.isEmpty(carDetail.getRoad_num().trim())) {
                        TextViewUtils.setText(road_license_num_et, carDetail.getRoad_num());
                        road_license_num_et.setEnabled(false);
                        road_license_message_lin.setVisibility(View.VISIBLE);
                    } else {
                        road_license_message_lin.setVisibility(View.GONE);
                    }
                }

                if (!TextUtils.isEmpty(carDetail.getRoad_transport_permit_new_url())) {
                    Glide.with(this).
                            load(carDetail.getRoad_transport_permit_new_url()).
                            into(img_road_license_new);
                    img_road_license_new.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                }
                img_road_license_new.setEnabled(false);

                if (!TextUtils.isEmpty(carDetail.getTrailer_road_transport_permit_url())) {
                    Glide.with(this).
                            load(carDetail.getTrailer_road_transport_permit_url()).
                            into(img_road_license_trailer_new_two);
                    img_road_license_trailer_new_two.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                }
                img_road_license_trailer_new_two.setEnabled(false);

                if (!TextUtils.isEmpty(carDetail.getTrailer_road_transport_permit_new_url())) {
                    Glide.with(this).
                            load(carDetail.getTrailer_road_transport_permit_new_url()).
                            into(img_road_license_trailer_new);
                    img_road_license_trailer_new.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                }
                img_road_license_trailer_new.setEnabled(false);

                road_license_iv.setEnabled(false);
                next_tv.setVisibility(View.GONE);


                driving_license_message_lin.setVisibility(View.VISIBLE);
                driving_license_message_notice_lin.setVisibility(View.GONE);

                TextViewUtils.setText(car_num_et, carDetail.getCar_num());
                car_num_et.setEnabled(false);

                // The trailer plate row follows the stored trailer driver's plate and is shown
                // read-only.
                if (!TextUtils.isEmpty(carDetail.getTrailer().getTrailerDriver().getCar_num())) {
                    TextViewUtils.setText(car_num_trailer_et, carDetail.getTrailer().getTrailerDriver().getCar_num());
                    driving_license_message_trailer_lin.setVisibility(View.VISIBLE);
                } else {
                    driving_license_message_trailer_lin.setVisibility(View.GONE);
                }

                car_num_trailer_et.setEnabled(false);


            } else if (carDetail.getState().equals("2")) {
                // State "2": the default and delete buttons appear only when use_car is "1".
                if (carDetail.getUse_car().equals("1")) {
                    right_tv.setVisibility(View.VISIBLE);
                    del_tv.setVisibility(View.VISIBLE);
                } else {
                    right_tv.setVisibility(View.GONE);
                    del_tv.setVisibility(View.GONE);
                }
                driving_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                driving_license_back_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                road_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);

                Glide.with(this).
                        load(carDetail.getVehicle_license_url()).
                        into(driving_license_iv);

                driving_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                driving_license_iv.setEnabled(false);


                if (!TextUtils.isEmpty(carDetail.getVehicle_back_url())) {
                    Glide.with(this).
                            load(carDetail.getVehicle_back_url()).
                            into(driving_license_back_iv);
                    driving_license_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                } else {
                    //车辆副系照片不存在
                    driving_license_back_iv.setVisibility(View.GONE);
                }
                driving_license_back_iv.setEnabled(false);

                more_detail_lin.setVisibility(View.VISIBLE);
                Glide.with(this).
                        load(carDetail.getRoad_transport_permit_url()).
                        into(road_license_iv);
                road_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                road_license_iv.setEnabled(false);
                next_tv.setVisibility(View.GONE);


                driving_license_message_lin.setVisibility(View.VISIBLE);
                driving_license_message_notice_lin.setVisibility(View.GONE);
                TextViewUtils.setText(car_num_et, carDetail.getCar_num());
                car_num_et.setEnabled(false);
                // The road row needs both a non-blank number and a permit URL. Otherwise the
                // banner appears with the edit link and an empty title.
                if (!TextUtils.isEmpty(carDetail.getRoad_num().trim()) && !TextUtils.isEmpty(carDetail.getRoad_transport_permit_url())) {
                        TextViewUtils.setText(road_license_num_et, carDetail.getRoad_num());
                        road_license_num_et.setEnabled(false);
                        road_license_message_lin.setVisibility(View.VISIBLE);
                } else {
                    road_license_message_lin.setVisibility(View.GONE);
                    auth_state_lin.setVisibility(View.VISIBLE);
                    change_tv.setVisibility(View.VISIBLE);
                    state_title_tv.setText("");
                }
                car_num_line.setVisibility(View.INVISIBLE);
                road_license_num_line.setVisibility(View.INVISIBLE);

                // Expiry checks run only when getSelfEdit() returns 2. Any day count of 30 or
                // less, including negative ones, shows the expiring title: 12 shows it and 45 does
                // not. The road date is checked the same way only when present, and either check
                // alone can show the banner.
                if (carDetail.getSelfEdit() == 2) {
                    int drDay = DateUtils.daysBetween(new Date(),carDetail.getEnd_time());
                    if (drDay <= 30) {
                        Logger.error("即将到期");
                        auth_state_lin.setVisibility(View.VISIBLE);
                        change_tv.setVisibility(View.VISIBLE);
                        state_title_tv.setText("证件将到期");
                    }

                    if (!TextUtils.isEmpty(carDetail.getRoad_end_date())) {
                        int rdDay = DateUtils.daysBetween(new Date(),carDetail.getRoad_end_date());
                        if (rdDay <= 30) {
                            Logger.error("即将到期");
                            auth_state_lin.setVisibility(View.VISIBLE);
                            change_tv.setVisibility(View.VISIBLE);
                            state_title_tv.setText("证件将到期");
                        }
                    }
                }
                if (!TextUtils.isEmpty(carDetail.getTrailer().getTrailerDriver().getCar_num())) {
                    TextViewUtils.setText(car_num_trailer_et, carDetail.getTrailer().getTrailerDriver().getCar_num());
                    driving_license_message_trailer_lin.setVisibility(View.VISIBLE);
                } else {
                    driving_license_message_trailer_lin.setVisibility(View.GONE);
                }
                car_num_trailer_et.setEnabled(false);

            } else if (carDetail.getState().equals("3")) {
                // State "3": the same default and delete rule as state "2". The main front image
                // is read-only, but all three re-upload links show, Next is visible and the
                // trailer plate stays editable.
                if (carDetail.getUse_car().equals("1")) {
                    right_tv.setVisibility(View.VISIBLE);
                    del_tv.setVisibility(View.VISIBLE);
                } else {
                    right_tv.setVisibility(View.GONE);
                    del_tv.setVisibility(View.GONE);
                }
                driving_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                Glide.with(this).
                        load(carDetail.getVehicle_license_url()).
                        into(driving_license_iv);
                driving_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                driving_license_iv.setEnabled(false);
                driving_license_reauth_lin.setVisibility(View.VISIBLE);


                driving_license_message_lin.setVisibility(View.VISIBLE);
                driving_license_message_notice_lin.setVisibility(View.GONE);

                road_license_reauth_lin.setVisibility(View.VISIBLE);
                driving_license_back_reauth_lin.setVisibility(View.VISIBLE);
                TextViewUtils.setText(car_num_et, carDetail.getCar_num());

                // Without a stored back photo, the back image stays enabled and can be tapped
                // directly.
                if (!TextUtils.isEmpty(carDetail.getVehicle_back_url())) {
                    driving_license_back_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                    road_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                    Glide.with(this).
                            load(carDetail.getVehicle_back_url()).
                            into(driving_license_back_iv);
                    driving_license_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    driving_license_back_iv.setEnabled(false);
                } else {
                    driving_license_back_iv.setVisibility(View.VISIBLE);
                    driving_license_back_iv.setEnabled(true);
                }


                more_detail_lin.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(carDetail.getRoad_transport_permit_url())) {
                    Glide.with(this).
                            load(carDetail.getRoad_transport_permit_url()).
                            into(road_license_iv);
                    road_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    road_license_iv.setEnabled(false);
                    // Next stays hidden only until the unconditional setVisibility below, so it
                    // ends up visible in state "3".
                    next_tv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(carDetail.getRoad_num().trim())) {
                        TextViewUtils.setText(road_license_num_et, carDetail.getRoad_num());
                        road_license_num_et.setEnabled(true);
                        road_license_message_lin.setVisibility(View.VISIBLE);
                    } else {
                        road_license_message_lin.setVisibility(View.GONE);
                    }
                } else {
                    road_license_iv.setEnabled(true);
                }
                next_tv.setVisibility(View.VISIBLE);

                // When present, the check message becomes the banner title. change_tv is
                // INVISIBLE, so it keeps its place but receives no taps.
                if (!TextUtils.isEmpty(carDetail.getCheck_msg())) {
                    auth_state_lin.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(state_title_tv, carDetail.getCheck_msg());
                    change_tv.setVisibility(View.INVISIBLE);
                } else {
                    auth_state_lin.setVisibility(View.GONE);
                }

                // Every trailer and new-permit slot is shown disabled, whether or not the first
                // pass found a stored photo.
                tv_road_license_trailer_new.setVisibility(View.VISIBLE);
                tv_road_license_trailer_new_two.setVisibility(View.VISIBLE);
                img_road_license_trailer_new.setVisibility(View.VISIBLE);
                img_road_license_trailer_new_two.setVisibility(View.VISIBLE);

                ll_road_license_new_trailer_layout_two.setVisibility(View.VISIBLE);
                ll_road_license_new_trailer_layout.setVisibility(View.VISIBLE);

                img_driving_license_trailer_face.setVisibility(View.VISIBLE);
                img_driving_license_trailer_back.setVisibility(View.VISIBLE);
                ll_driving_license_trailer_face.setVisibility(View.VISIBLE);
                ll_driving_license_trailer_back.setVisibility(View.VISIBLE);
                ll_road_license_new_layout.setVisibility(View.VISIBLE);
                img_road_license_new.setVisibility(View.VISIBLE);
                tv_road_license_new.setVisibility(View.VISIBLE);
                tv_driver_trailer.setVisibility(View.VISIBLE);
                img_driving_license_trailer_face.setEnabled(false);
                img_driving_license_trailer_back.setEnabled(false);
                img_road_license_new.setEnabled(false);
                img_road_license_trailer_new_two.setEnabled(false);
                img_road_license_trailer_new.setEnabled(false);

                if (!TextUtils.isEmpty(carDetail.getTrailer().getTrailerDriver().getCar_num())) {
                    TextViewUtils.setText(car_num_trailer_et, carDetail.getTrailer().getTrailerDriver().getCar_num());
                    driving_license_message_trailer_lin.setVisibility(View.VISIBLE);
                } else {
                    driving_license_message_trailer_lin.setVisibility(View.GONE);
                }

                car_num_trailer_et.setEnabled(true);

            } else if (carDetail.getState().equals("4")) {
                // State "4": the banner is hidden first and shown again below only if an expiry
                // check fires.
                if (auth_state_lin.isShown()) {
                    auth_state_lin.setVisibility(View.GONE);
                }


                driving_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                Glide.with(this).
                        load(carDetail.getVehicle_license_url()).
                        into(driving_license_iv);
                driving_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                driving_license_iv.setEnabled(false);

                if (!TextUtils.isEmpty(carDetail.getVehicle_back_url())) {
                    driving_license_back_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                    Glide.with(this).
                            load(carDetail.getVehicle_back_url()).
                            into(driving_license_back_iv);
                    driving_license_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    driving_license_back_reauth_lin.setVisibility(View.VISIBLE);
                    driving_license_back_iv.setEnabled(false);
                } else {
                    driving_license_back_iv.setVisibility(View.VISIBLE);
                    driving_license_back_iv.setEnabled(true);
                }


                more_detail_lin.setVisibility(View.VISIBLE);

                driving_license_message_lin.setVisibility(View.VISIBLE);
                driving_license_message_notice_lin.setVisibility(View.VISIBLE);
                TextViewUtils.setText(car_num_et, carDetail.getCar_num());
                car_num_et.setEnabled(false);
                next_tv.setVisibility(View.VISIBLE);
                // In this state the road number is editable whenever a permit photo exists.
                if (!TextUtils.isEmpty(carDetail.getRoad_transport_permit_url())) {
                    Glide.with(this).
                            load(carDetail.getRoad_transport_permit_url()).
                            into(road_license_iv);
                    road_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    road_license_iv.setEnabled(false);
                    road_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                    TextViewUtils.setText(road_license_num_et, carDetail.getRoad_num());
                    road_license_num_et.setEnabled(true);
                    road_license_message_lin.setVisibility(View.VISIBLE);
                } else {
                    road_license_message_lin.setVisibility(View.GONE);
                }


                // change_tv starts hidden, and only the expiry checks below reveal it.
                change_tv.setVisibility(View.GONE);

                // Licence expiry: a count below 0 means expired, 0 to 30 means expiring, and above
                // 30 does nothing. For example, -3 enables the plate and the front re-upload link
                // with the expired title, 7 does the same with the expiring title, and 40 leaves
                // both unchanged.
                int drDay = DateUtils.daysBetween(new Date(),carDetail.getEnd_time());
                if (drDay <= 30) {
                    if (drDay < 0) {
                        Logger.error("驾驶证已到期");
                        car_num_et.setEnabled(true);
                        driving_license_reauth_lin.setVisibility(View.VISIBLE);
                        auth_state_lin.setVisibility(View.VISIBLE);
                        change_tv.setVisibility(View.VISIBLE);
                        state_title_tv.setText("证件已过期");

                    } else {
                        Logger.error("驾驶证将到期");
                        car_num_et.setEnabled(true);
                        driving_license_reauth_lin.setVisibility(View.VISIBLE);
                        auth_state_lin.setVisibility(View.VISIBLE);
                        change_tv.setVisibility(View.VISIBLE);
                        state_title_tv.setText("证件将到期");

                    }
                }

                // Road permit: an expired count locks the road number and shows the re-upload link
                // and banner, while 0 to 30 shows the link and banner only. With no end date, the
                // placeholder icon replaces the permit image, which is enabled again for a fresh
                // pick.
                if (!TextUtils.isEmpty(carDetail.getRoad_end_date())) {
                    int rdDay = DateUtils.daysBetween(new Date(),carDetail.getRoad_end_date());
                    if (rdDay <= 30) {
                        if (rdDay < 0) {
                            Logger.error("道路证已到期");
                            road_license_num_et.setEnabled(false);
                            road_license_reauth_lin.setVisibility(View.VISIBLE);
                            auth_state_lin.setVisibility(View.VISIBLE);
                            change_tv.setVisibility(View.VISIBLE);
                            state_title_tv.setText("证件已过期");


                        } else {
                            Logger.error("道路证将到期");
                            road_license_reauth_lin.setVisibility(View.VISIBLE);
                            auth_state_lin.setVisibility(View.VISIBLE);
                            change_tv.setVisibility(View.VISIBLE);
                            state_title_tv.setText("证件将到期");
                        }
                    }
                } else {
                    road_license_iv.setImageResource(R.mipmap.icon_road_license);
                    road_license_iv.setEnabled(true);
                    road_license_reauth_lin.setVisibility(View.VISIBLE);

                }

                tv_road_license_trailer_new.setVisibility(View.VISIBLE);
                tv_road_license_trailer_new_two.setVisibility(View.VISIBLE);
                img_road_license_trailer_new_two.setVisibility(View.VISIBLE);
                img_road_license_trailer_new.setVisibility(View.VISIBLE);

                ll_road_license_new_trailer_layout_two.setVisibility(View.VISIBLE);
                ll_road_license_new_trailer_layout.setVisibility(View.VISIBLE);
                driving_license_back_reauth_lin.setVisibility(View.VISIBLE);
                img_driving_license_trailer_face.setVisibility(View.VISIBLE);
                img_driving_license_trailer_back.setVisibility(View.VISIBLE);
                img_road_license_new.setVisibility(View.VISIBLE);
                ll_driving_license_trailer_face.setVisibility(View.VISIBLE);
                ll_driving_license_trailer_back.setVisibility(View.VISIBLE);
                ll_road_license_new_layout.setVisibility(View.VISIBLE);
                tv_road_license_new.setVisibility(View.VISIBLE);
                tv_driver_trailer.setVisibility(View.VISIBLE);
                img_driving_license_trailer_face.setEnabled(false);
                img_driving_license_trailer_back.setEnabled(false);
                img_road_license_new.setEnabled(false);
                // This disables the back image even when the branch above enabled it for a missing
                // photo, leaving driving_license_back_reauth_lin, shown just above, as slot 1's
                // tap target.
                driving_license_back_iv.setEnabled(false);
                img_road_license_trailer_new_two.setEnabled(false);
                img_road_license_trailer_new.setEnabled(false);


                if (!TextUtils.isEmpty(carDetail.getTrailer().getTrailerDriver().getCar_num())) {
                    TextViewUtils.setText(car_num_trailer_et, carDetail.getTrailer().getTrailerDriver().getCar_num());
                    driving_license_message_trailer_lin.setVisibility(View.VISIBLE);
                } else {
                    driving_license_message_trailer_lin.setVisibility(View.GONE);
                }
                car_num_trailer_et.setEnabled(true);

            } else if (carDetail.getState().equals("5")) {

                // State "5": the main front is shown with its re-upload link and notice row, the
                // road number is read-only, and the trailer and new-permit slots are shown
                // disabled with the trailer plate locked.
                driving_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                Glide.with(this).
                        load(carDetail.getVehicle_license_url()).
                        into(driving_license_iv);
                driving_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                driving_license_iv.setEnabled(false);
                driving_license_reauth_lin.setVisibility(View.VISIBLE);
                driving_license_message_lin.setVisibility(View.VISIBLE);
                driving_license_message_notice_lin.setVisibility(View.VISIBLE);
                TextViewUtils.setText(car_num_et, carDetail.getCar_num());

                if (!TextUtils.isEmpty(carDetail.getVehicle_back_url())) {
                    driving_license_back_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                    road_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                    Glide.with(this).
                            load(carDetail.getVehicle_back_url()).
                            into(driving_license_back_iv);
                    driving_license_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    driving_license_back_iv.setEnabled(false);
                }

                more_detail_lin.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(carDetail.getRoad_transport_permit_url())) {
                    road_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                    Glide.with(this).
                            load(carDetail.getRoad_transport_permit_url()).
                            into(road_license_iv);
                    road_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    road_license_iv.setEnabled(false);

                    if (!TextUtils.isEmpty(carDetail.getRoad_num().trim())) {
                        TextViewUtils.setText(road_license_num_et, carDetail.getRoad_num());
                        road_license_num_et.setEnabled(false);
                        road_license_message_lin.setVisibility(View.VISIBLE);
                    } else {
                        road_license_message_lin.setVisibility(View.GONE);
                    }
                }


                tv_road_license_trailer_new.setVisibility(View.VISIBLE);
                tv_road_license_trailer_new_two.setVisibility(View.VISIBLE);
                img_road_license_trailer_new.setVisibility(View.VISIBLE);
                img_road_license_trailer_new_two.setVisibility(View.VISIBLE);
                img_road_license_trailer_new_two.setEnabled(false);
                img_road_license_trailer_new.setEnabled(false);
                img_driving_license_trailer_face.setVisibility(View.VISIBLE);
                img_driving_license_trailer_back.setVisibility(View.VISIBLE);
                img_road_license_new.setVisibility(View.VISIBLE);
                ll_driving_license_trailer_face.setVisibility(View.VISIBLE);
                ll_driving_license_trailer_back.setVisibility(View.VISIBLE);
                ll_road_license_new_layout.setVisibility(View.VISIBLE);
                tv_road_license_new.setVisibility(View.VISIBLE);
                tv_driver_trailer.setVisibility(View.VISIBLE);
                img_driving_license_trailer_face.setEnabled(false);
                img_driving_license_trailer_back.setEnabled(false);
                img_road_license_new.setEnabled(false);
                //挂车
                if (!TextUtils.isEmpty(carDetail.getTrailer().getTrailerDriver().getCar_num())) {
                    TextViewUtils.setText(car_num_trailer_et, carDetail.getTrailer().getTrailerDriver().getCar_num());
                    driving_license_message_trailer_lin.setVisibility(View.VISIBLE);
                } else {
                    driving_license_message_trailer_lin.setVisibility(View.GONE);
                }
                car_num_trailer_et.setEnabled(false);
            }
        }

    }

    /**
     * Empty, so a failed detail load leaves the new-car layout in place while isEditMode stays
     * true.
     */
    @Override
    public void showCarDetailError(String desc) {

    }


    /**
     * A failure to get uploader info is not reported to the user.
     */
    @Override
    public void showOssInfoError(String desc) {

    }

    @Override
    public void showUploadError(String desc) {
        // Every slot clears the submit block and shows the message.
        isUploading = false;
        ToastUtils.show(desc);
    }

    public String obsEndpoint = "";
    public String obsBucket = "";
    public String uploadedUrl = "";
    public String uploadFileName = "";

    public Handler statusHandler = new Handler() {

        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
        }
    };

    public String obsAccessKey = "";
    public String obsSecretKey = "";
    /**
     * Slot of the most recent successful pick, derived in onActivityResult from the request code.
     * showUploadSuccess reports this value whichever upload finishes, so it must not change while
     * an upload is outstanding.
     */
    private int uploadPhotoType = 0;

    @Override
    public void showUploadSuccess(String key, String eTag) {
        // key is the uploaded object's key (the file name) and eTag the ETag the upload returned.
        // The slot recorded when the photo was picked is passed to obsCallBack as the slot of
        // the upload. IDENTITYID falls back to "1" when nothing is stored under it.
        presenter.obsCallBack(
                key,
                myMMKVa.getString("USERID", ""),
                myMMKVa.getString("IDENTITYID", "1"),
                uploadPhotoType,
                eTag);
    }

    // 上传当前选择的图片
    public Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            List<LocalMedia> list = new ArrayList<>();
            if (EmptyUtils.isNotEmpty(obsAccessKey) && EmptyUtils.isNotEmpty(obsSecretKey)
                    && EmptyUtils.isNotEmpty(obsEndpoint) && EmptyUtils.isNotEmpty(obsBucket)) {
                ObsClient obsClient = new ObsClient(obsAccessKey, obsSecretKey, obsEndpoint);
                try {
                    switch (photoType) {
                        case 0:
                            list = drivingFrontMedia;
                            break;
                        case 1:
                            list = drivingBackMedia;
                            break;
                        case 2:
                            // 道路运输证
                            list = roadLicenseMedia;
                            break;
                        case 3:
                            // 挂车行驶证正面
                            list = trailerFaceMedia;
                            break;
                        case 4:
                            // 挂车行驶证反面
                            list = trailerBackMedia;
                            break;
                        case 5:
                            list = roadNewMedia;
                            break;
                        case 6:
                            list = roadTrailerNewTwoMedia;
                            break;
                        case 7:
                            list = roadTrailerNewMedia;
                            break;
                        default:
                            break;
                    }

                    if (EmptyUtils.isNotEmpty(list)) {
                        int position = list.get(0).getCompressPath().lastIndexOf("/") + 1;
                        uploadFileName = list.get(0).getCompressPath().substring(position, list.get(0).getCompressPath().length());
                        FileInputStream inputStream = new FileInputStream(new File(list.get(0).getCompressPath()));

                        PutObjectResult result = obsClient.putObject(obsBucket, uploadFileName, inputStream);
                        uploadedUrl = result.getObjectUrl();
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putInt("STATETYPE", result.getStatusCode());
                        msg.setData(bundle);
                        statusHandler.sendMessage(msg);

                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        obsClient.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Set once self-edit is granted and never cleared in this class. It switches showCarDetail to
     * its self-edit pass.
     */
    public boolean isSelfEdited = false;
    /**
     * Taps on slots 3 and 4 set it to true, and slots 0 and 1 and their re-upload links set it to
     * false; permit slots leave it. It decides which OCR field the next OCR result goes into.
     */
    public boolean isTrailerSelected = false;

    /**
     * New-car trailer form: "trailerDriver" comes from buildTrailerDriverCarParams and
     * "trailerRoad" from buildTrailerRoadCarParams. The Next handler serialises it to JSON.
     */
    public final Map<String, Object> buildCarFormData() {
        Map<String, Object> form = new ArrayMap<>();
        form.put("trailerDriver", buildTrailerDriverCarParams());
        form.put("trailerRoad", buildTrailerRoadCarParams());
        return form;
    }

    /**
     * Edit-mode trailer form with the same two keys, filled by builders that fall back to
     * carDetail instead of the main OCR.
     */
    public final Map<String, Object> buildTrailerFormData() {
        Map<String, Object> form = new ArrayMap<>();
        form.put("trailerDriver", buildDriverCarParams());
        form.put("trailerRoad", buildTrailerRoadParams());
        return form;
    }

    /**
     * For each field, it uses the trailer OCR value when trailerDrivingLicenseOcr exists and the
     * value is non-empty, and otherwise the main licence's value, which may itself be null or
     * empty. For example, a trailer owner of "" with a main owner "X" gives "X". With no trailer
     * OCR at all, every field comes from drivingLicenseOcr, which must then be set.
     */
    public final Map<String, Object> buildTrailerDriverCarParams() {
        Map<String, Object> params = new ArrayMap<>();

        // An empty trailer plate omits car_num entirely rather than sending "".
        if (!car_num_trailer_et.getText().toString().isEmpty()) {
            params.put("car_num", car_num_trailer_et.getText().toString());
        }
        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getOwner())) {
            params.put("owner", trailerDrivingLicenseOcr.getOwner());
        } else {
            params.put("owner", drivingLicenseOcr.getOwner());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getUse_character())) {
            params.put("use_character", trailerDrivingLicenseOcr.getUse_character());
        } else {
            params.put("use_character", drivingLicenseOcr.getUse_character());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getVehicle_type())) {
            params.put("vehicle_type", trailerDrivingLicenseOcr.getVehicle_type());
        } else {
            params.put("vehicle_type", drivingLicenseOcr.getVehicle_type());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getVin())) {
            params.put("vin", trailerDrivingLicenseOcr.getVin());
        } else {
            params.put("vin", drivingLicenseOcr.getVin());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getIssue_date())) {
            params.put("issue_date", trailerDrivingLicenseOcr.getIssue_date());
        } else {
            params.put("issue_date", drivingLicenseOcr.getIssue_date());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getRegister_date())) {
            params.put("register_date", trailerDrivingLicenseOcr.getRegister_date());
        } else {
            params.put("register_date", drivingLicenseOcr.getRegister_date());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getGross_mass())) {
            params.put("gross_mass", trailerDrivingLicenseOcr.getGross_mass());
        } else {
            params.put("gross_mass", drivingLicenseOcr.getGross_mass());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getUnladen_mass())) {
            params.put("unladen_mass", trailerDrivingLicenseOcr.getUnladen_mass());
        } else {
            params.put("unladen_mass", drivingLicenseOcr.getUnladen_mass());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getApproved_load())) {
            params.put("approved_load", trailerDrivingLicenseOcr.getApproved_load());
        } else {
            params.put("approved_load", drivingLicenseOcr.getApproved_load());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getTraction_mass())) {
            params.put("traction_mass", trailerDrivingLicenseOcr.getTraction_mass());
        } else {
            params.put("traction_mass", drivingLicenseOcr.getTraction_mass());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getEnergy_type())) {
            params.put("energy_type", trailerDrivingLicenseOcr.getEnergy_type());
        } else {
            params.put("energy_type", drivingLicenseOcr.getEnergy_type());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getBrand())) {
            params.put("brand", trailerDrivingLicenseOcr.getBrand());
        } else {
            params.put("brand", drivingLicenseOcr.getBrand());
        }

        // axle_num is always "6" and status always "1", whatever was scanned.
        params.put("axle_num", "6");

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getAddr())) {
            params.put("addr", trailerDrivingLicenseOcr.getAddr());
        } else {
            params.put("addr", drivingLicenseOcr.getAddr());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getPeople_num())) {
            params.put("people_num", trailerDrivingLicenseOcr.getPeople_num());
        } else {
            params.put("people_num", drivingLicenseOcr.getPeople_num());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getCar_size())) {
            params.put("car_size", trailerDrivingLicenseOcr.getCar_size());
        } else {
            params.put("car_size", drivingLicenseOcr.getCar_size());
        }

        params.put("status", "1");

        return params;
    }

    /**
     * Edit-mode counterpart: non-empty trailer OCR values still win, and the fallback is the
     * stored main car detail. The exception is car_num, which falls back to the stored trailer
     * driver's plate, so carDetail must be loaded.
     */
    public final Map<String, Object> buildDriverCarParams() {
        Map<String, Object> params = new ArrayMap<>();

        if (!car_num_trailer_et.getText().toString().isEmpty()) {
            params.put("car_num", car_num_trailer_et.getText().toString());
        } else {
            params.put("car_num", carDetail.getTrailer().getTrailerDriver().getCar_num());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getOwner())) {
            params.put("owner", trailerDrivingLicenseOcr.getOwner());
        } else {
            params.put("owner", carDetail.getOwner());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getUse_character())) {
            params.put("use_character", trailerDrivingLicenseOcr.getUse_character());
        } else {
            params.put("use_character", carDetail.getUse_character());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getVehicle_type())) {
            params.put("vehicle_type", trailerDrivingLicenseOcr.getVehicle_type());
        } else {
            params.put("vehicle_type", carDetail.getVehicle_type());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getVin())) {
            params.put("vin", trailerDrivingLicenseOcr.getVin());
        } else {
            params.put("vin", carDetail.getVin());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getIssue_date())) {
            params.put("issue_date", trailerDrivingLicenseOcr.getIssue_date());
        } else {

            params.put("issue_date", carDetail.getIssue_date());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getRegister_date())) {
            params.put("register_date", trailerDrivingLicenseOcr.getRegister_date());
        } else {
            params.put("register_date", carDetail.getRegister_date());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getGross_mass())) {
            params.put("gross_mass", trailerDrivingLicenseOcr.getGross_mass());
        } else {
            params.put("gross_mass", carDetail.getGross_mass());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getUnladen_mass())) {
            params.put("unladen_mass", trailerDrivingLicenseOcr.getUnladen_mass());
        } else {
            params.put("unladen_mass", carDetail.getUnladen_mass());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getApproved_load())) {
            params.put("approved_load", trailerDrivingLicenseOcr.getApproved_load());
        } else {
            params.put("approved_load", carDetail.getApproved_load());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getTraction_mass())) {
            params.put("traction_mass", trailerDrivingLicenseOcr.getTraction_mass());
        } else {
            params.put("traction_mass", carDetail.getTraction_mass());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getEnergy_type())) {
            params.put("energy_type", trailerDrivingLicenseOcr.getEnergy_type());
        } else {
            params.put("energy_type", carDetail.getEnergy_type());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getBrand())) {
            params.put("brand", trailerDrivingLicenseOcr.getBrand());
        } else {
            params.put("brand", carDetail.getBrand());
        }

        params.put("axle_num", "6");

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getAddr())) {
            params.put("addr", trailerDrivingLicenseOcr.getAddr());
        } else {
            params.put("addr", carDetail.getAddr());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getPeople_num())) {
            params.put("people_num", trailerDrivingLicenseOcr.getPeople_num());
        } else {
            params.put("people_num", carDetail.getPeople_num());
        }

        if (trailerDrivingLicenseOcr != null && !TextUtils.isEmpty(trailerDrivingLicenseOcr.getCar_size())) {
            params.put("car_size", trailerDrivingLicenseOcr.getCar_size());
        } else {
            params.put("car_size", carDetail.getCar_size());
        }
        params.put("status", "1");
        return params;
    }

    /**
     * New-car trailer road part. Permit id and end date are sent empty and the road number as
     * typed, even when empty. car_num is added only when the trailer plate field has text.
     */
    public final Map<String, Object> buildTrailerRoadCarParams() {
        Map<String, Object> params = new ArrayMap<>();

        if (!car_num_trailer_et.getText().toString().isEmpty()) {
            params.put("car_num", car_num_trailer_et.getText().toString());
        }
        params.put("road_transport_permit", "");
        params.put("road_end_date", "");
        params.put("road_num", road_license_num_trailer_et.getText().toString());
        params.put("status", "1");
        return params;
    }

    /**
     * Edit-mode trailer road part. It sends trailerRoadTransportPermit as the permit id. car_num
     * comes from the stored trailer road and is omitted when carDetail is null or that plate is
     * empty.
     */
    public final Map<String, Object> buildTrailerRoadParams() {
        Map<String, Object> params = new ArrayMap<>();
        if (carDetail != null && !TextUtils.isEmpty(carDetail.getTrailer().getTrailerRoad().getCar_num())) {
            params.put("car_num", carDetail.getTrailer().getTrailerRoad().getCar_num());
        }

        params.put("status", "1");
        params.put("road_transport_permit", trailerRoadTransportPermit);
        params.put("road_end_date", "");

        // A typed road number wins. An empty field falls back to the stored trailer road number,
        // which needs carDetail loaded.
        if (!road_license_num_trailer_et.getText().toString().isEmpty()) {
            params.put("road_num", road_license_num_trailer_et.getText().toString());
        } else {
            params.put("road_num", carDetail.getTrailer().getTrailerRoad().getRoad_num());
        }
        return params;
    }

    /**
     * Handles picker and camera results for the eight slots, dropping anything but RESULT_OK. It
     * derives the slot, replaces that slot's media list, shows the compressed file framed and
     * disabled with the slot's re-pick control visible, and sends the compressed file to
     * presenter.uploadImage. A result with an empty list returns right after the list is replaced.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The range check limits the derivation to this screen's codes; for example, 10006 minus
        // 10001 gives slot 5. It runs before the switch, so the slot updates even when the media
        // list turns out to be empty.
        if (requestCode >= requestCodeDrivingFront && requestCode <= requestCodeRoadTrailerNew) {
            uploadPhotoType = requestCode - requestCodeDrivingFront;
        }

        switch (requestCode) {
            case requestCodeDrivingFront:
                // obtainMultipleResult reads the selection the picker put in the intent. Only
                // element 0 is shown and uploaded.
                drivingFrontMedia = PictureSelector.obtainMultipleResult(data);
                if (drivingFrontMedia.size() == 0) {
                    return;
                }
                driving_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                driving_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                // Once disabled, the preview ignores taps, and driving_license_reauth_lin, shown
                // next, opens slot 0 again.
                driving_license_iv.setEnabled(false);
                driving_license_reauth_lin.setVisibility(View.VISIBLE);
                // asBitmap() loads the compressed file as a still bitmap, so a picked GIF shows a
                // single frame.
                Glide.with(this).asBitmap().load(drivingFrontMedia.get(0).getCompressPath()).into(driving_license_iv);
                // The upload outcome returns through showUploadSuccess, which reports
                // uploadPhotoType as the slot, or through showUploadError.
                presenter.uploadImage(
                        this,
                        drivingFrontMedia.get(0).getCompressPath());
                break;
            case requestCodeDrivingBack:
                // From here, slots 1 to 7 block Next until their item callback or an upload error.
                // The flag is set before the empty-list check.
                isUploading = true;
                drivingBackMedia = PictureSelector.obtainMultipleResult(data);
                if (drivingBackMedia.size() == 0) {
                    return;
                }
                driving_license_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                driving_license_back_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                driving_license_back_iv.setEnabled(false);
                driving_license_back_reauth_lin.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(drivingBackMedia.get(0).getCompressPath()).into(driving_license_back_iv);
                presenter.uploadImage(
                        this,
                        drivingBackMedia.get(0).getCompressPath());
                break;
            case requestCodeRoadLicense:
                // 道路运输证
                isUploading = true;
                roadLicenseMedia = PictureSelector.obtainMultipleResult(data);
                if (roadLicenseMedia.size() == 0) {
                    return;
                }
                road_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                road_license_iv.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                road_license_iv.setEnabled(false);
                road_license_reauth_lin.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(roadLicenseMedia.get(0).getCompressPath()).into(road_license_iv);

                presenter.uploadImage(
                        this,
                        roadLicenseMedia.get(0).getCompressPath());
                break;
            case requestCodeTrailerFace:
                // 挂车行驶证正面
                isUploading = true;
                trailerFaceMedia = PictureSelector.obtainMultipleResult(data);
                if (trailerFaceMedia.size() == 0) {
                    return;
                }
                img_driving_license_trailer_face.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                img_driving_license_trailer_face.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                img_driving_license_trailer_face.setEnabled(false);
                // For trailer slots the surrounding layout is made visible, because it stays
                // tappable after the image is disabled.
                ll_driving_license_trailer_face.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(trailerFaceMedia.get(0).getCompressPath()).into(img_driving_license_trailer_face);
                presenter.uploadImage(
                        this,
                        trailerFaceMedia.get(0).getCompressPath());
                break;
            case requestCodeTrailerBack:
                // 挂车行驶证反面
                isUploading = true;
                trailerBackMedia = PictureSelector.obtainMultipleResult(data);
                if (trailerBackMedia.size() == 0) {
                    return;
                }
                img_driving_license_trailer_back.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                img_driving_license_trailer_back.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                img_driving_license_trailer_back.setEnabled(false);
                ll_driving_license_trailer_back.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(trailerBackMedia.get(0).getCompressPath()).into(img_driving_license_trailer_back);

                presenter.uploadImage(
                        this,
                        trailerBackMedia.get(0).getCompressPath());
                break;
            // Slot 5. After the upload, showObsItemType5 triggers a road number lookup.
            case requestCodeRoadNew:
                isUploading = true;
                roadNewMedia = PictureSelector.obtainMultipleResult(data);
                if (roadNewMedia.size() == 0) {
                    return;
                }

                img_road_license_new.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                img_road_license_new.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                img_road_license_new.setEnabled(false);
                ll_road_license_new_layout.setVisibility(View.VISIBLE);

                Glide.with(this).asBitmap().load(roadNewMedia.get(0).getCompressPath()).into(img_road_license_new);
                presenter.uploadImage(
                        this,
                        roadNewMedia.get(0).getCompressPath());
                break;

            // Slot 6, the trailer permit. Its item id later goes into the edit-mode trailer road
            // form.
            case requestCodeRoadTrailerNewTwo:
                isUploading = true;
                roadTrailerNewTwoMedia = PictureSelector.obtainMultipleResult(data);
                if (roadTrailerNewTwoMedia.size() == 0) {
                    return;
                }

                img_road_license_trailer_new_two.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                img_road_license_trailer_new_two.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                img_road_license_trailer_new_two.setEnabled(false);
                ll_road_license_new_trailer_layout_two.setVisibility(View.VISIBLE);

                Glide.with(this).asBitmap().load(roadTrailerNewTwoMedia.get(0).getCompressPath()).into(img_road_license_trailer_new_two);
                presenter.uploadImage(
                        this,
                        roadTrailerNewTwoMedia.get(0).getCompressPath());
                break;

            // Slot 7. Its item id is submitted as trailerRoadTransportPermitNew.
            case requestCodeRoadTrailerNew:
                isUploading = true;
                roadTrailerNewMedia = PictureSelector.obtainMultipleResult(data);
                if (roadTrailerNewMedia.size() == 0) {
                    return;
                }
                img_road_license_trailer_new.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                img_road_license_trailer_new.setBackgroundResource(R.drawable.icon_auth_updated_bg);
                img_road_license_trailer_new.setEnabled(false);
                ll_road_license_new_trailer_layout.setVisibility(View.VISIBLE);

                Glide.with(this).asBitmap().load(roadTrailerNewMedia.get(0).getCompressPath()).into(img_road_license_trailer_new);
                presenter.uploadImage(
                        this,
                        roadTrailerNewMedia.get(0).getCompressPath());
                break;

            default:
                break;
        }
    }

    /**
     * Opens the image gallery for exactly one image, with minimum and maximum both 1. It uses
     * multiple-selection mode, so the result is read as a list, and compress(true) supplies the
     * compressed path that preview and upload read. Crop is off, so the aspect ratio, crop frame
     * and crop grid settings have no effect, and the video and audio options do not apply to an
     * image-only gallery. isCamera adds an in-grid camera tile, but every caller here passes
     * false.
     */
    public final void openPhotoPicker(int requestCode, boolean isCamera) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .imageEngine(ImageLoader.getInstance())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(true)
                .isCamera(isCamera)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(16, 9)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .previewEggs(false)
                .minimumCompressSize(100)
                .videoMaxSecond(30)
                .forResult(requestCode);
    }
}
