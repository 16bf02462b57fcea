/*
 * Runs the driver's document verification screen, which collects photos of both sides of the ID
 * card, the driving licence, the qualification certificate and the driver's face. initData asks
 * the presenter for the driver's current record, and showDriverInfoInit lays out each card
 * according to the record's audit state. A tap on a card stores the card's type in photoType and
 * opens the chooser popup. The chosen picker's result returns through onActivityResult, which
 * previews the photo and hands it to the presenter for upload. The presenter's callbacks then
 * store server item ids, fill fields from recognition results and gate the next button until face
 * verification succeeds.
 */
package com.alberen.driver.module.auth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.CheckJobModel;
import com.alberen.driver.bean.remote.DriverFrontCheckModel;
import com.alberen.driver.bean.remote.DriverInfoInitModel;
import com.alberen.driver.bean.remote.IdcardBackCheckModel;
import com.alberen.driver.bean.remote.IdcardFrontCheckModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.UploadAuthModel;
import com.alberen.driver.popup.IDCardSurePopup;
import com.alberen.driver.popup.TakePhotoPopup;

import app.driver.verify.DriverVerifyPresenter;
import app.driver.verify.DriverVerifyView;

import app.util.DateUtils;
import app.util.EmptyUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.TextViewUtils;
import app.util.ToastUtils;
import app.util.OssSimpleUploader;

import com.bumptech.glide.Glide;
import com.obs.services.ObsClient;
import com.obs.services.model.PutObjectResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * All views are injected by ButterKnife from activity_identity_auth. The presenter's results come
 * back through the DriverVerifyView callbacks below, and those callbacks update the views and the
 * id fields directly.
 */
public class IdentityAuthActivity extends BaseActivity<DriverVerifyPresenter> implements DriverVerifyView {


    /**
     * Holds the status or expiry message shown inside auth_state_lin; showDriverInfoInit writes
     * either a fixed notice or the record's remark here.
     */
    @BindView(R.id.state_title_tv)
    public TextView state_title_tv;//认证状态
    /**
     * Tapping it calls presenter.submitSelfEdit; on success showSelfEditSuccess hides it and
     * reloads the record.
     */
    @BindView(R.id.change_tv)
    public TextView change_tv;//重新认证
    @BindView(R.id.auth_state_lin)
    public LinearLayout auth_state_lin;//认证状态layout
    /**
     * One of the three fields whose non-empty text, together with isUploadOk, enables the next
     * button.
     */
    @BindView(R.id.name_et)
    public EditText name_et;//姓名
    @BindView(R.id.idcard_num_et)
    public EditText idcard_num_et;//身份证号
    @BindView(R.id.driver_license_type_et)
    public EditText driver_license_type_et;//驾驶证类型
    /**
     * Its text is passed to the combineLatest check but does not affect the result, so an empty
     * job licence number never blocks the next button.
     */
    @BindView(R.id.job_license_num_et)
    public EditText job_license_num_et;//从业资格证号码

    /**
     * Underline view for the name field; only the audit-state-0 layout hides it, and it is hidden
     * together with the three other field lines below.
     */
    @BindView(R.id.name_line)
    public View name_line;
    @BindView(R.id.idcard_line)
    public View idcard_line;
    @BindView(R.id.driver_license_type_line)
    public View driver_license_type_line;
    @BindView(R.id.job_license_line)
    public View job_license_line;

    /**
     * Disabled once it shows a photo, so later changes go through face_reauth_lin, which is
     * subscribed to the same action.
     */
    @BindView(R.id.idcard_front_iv)
    public ImageView idcard_front_iv;//身份证正面
    @BindView(R.id.idcard_back_iv)
    public ImageView idcard_back_iv;//身份证反面
    @BindView(R.id.driver_license_iv)
    public ImageView driver_license_iv;//驾驶证
    @BindView(R.id.job_license_iv)
    public ImageView job_license_iv;//从业资格证

    @BindView(R.id.idcard_message_lin)
    public LinearLayout idcard_message_lin;//身份证信息
    @BindView(R.id.job_license_message_lin)
    public LinearLayout job_license_message_lin;//从业资格证信息
    @BindView(R.id.driver_license_message_lin)
    public LinearLayout driver_license_message_lin;//驾驶证信息
    @BindView(R.id.idcard_message_notice_lin)
    public LinearLayout idcard_message_notice_lin;//身份证信息提示
    @BindView(R.id.driver_license_message_notice_lin)
    public LinearLayout driver_license_message_notice_lin;//驾驶证信息提示
    @BindView(R.id.job_license_message_notice_lin)
    public LinearLayout job_license_message_notice_lin;//从业资格证信息提示
    /**
     * Enabled and tinted by the combineLatest subscription in initView and also directly by
     * showFaceAuth; its click is ignored while isUploading is set or isUploadOk is false.
     */
    @BindView(R.id.next_tv)
    public TextView next_tv;//下一步
    @BindView(R.id.more_detail_lin)
    public LinearLayout more_detail_lin;//更多信息
    /**
     * Shown after a front photo is loaded or restored; tapping it behaves exactly like tapping
     * idcard_front_iv.
     */
    @BindView(R.id.face_reauth_lin)
    public LinearLayout face_reauth_lin;//重新上传身份证正面
    @BindView(R.id.back_reauth_lin)
    public LinearLayout back_reauth_lin;//重新认证背面
    @BindView(R.id.driver_license_reauth_lin)
    public LinearLayout driver_license_reauth_lin;//重新认证驾驶证
    @BindView(R.id.job_license_reauth_lin)
    public LinearLayout job_license_reauth_lin;//重新认证从业资格证
    /**
     * Shows the captured face photo; tapping it retakes the face shot, but only once idcardFaceUrl
     * is known.
     */
    @BindView(R.id.img_camera_photo)
    public ImageView img_camera_photo;//人脸
    /**
     * Tapping this layout starts a new face shot and first withdraws any earlier face approval.
     */
    @BindView(R.id.ll_camera_photo_layout)
    public LinearLayout ll_camera_photo_layout;//人脸整体布局
    @BindView(R.id.tv_camera_title)
    public TextView tv_camera_title;//人脸识别标题
    @BindView(R.id.tv_agin_photo)
    public TextView tv_agin_photo;//重新识别

    /**
     * Popup offering camera or gallery; its two buttons read photoType to decide which picker and
     * request code to use.
     */
    public TakePhotoPopup takePhotoPopup;
    /**
     * Confirmation popup whose confirm listener, set in initView, copies its two values into
     * name_et and idcard_num_et.
     */
    public IDCardSurePopup idcardSurePopup;

    /**
     * True only while a camera shot of the ID front is due back under PictureConfig.REQUEST_CAMERA.
     */
    public boolean frontPhotoPending = false;
    /**
     * Set by showIdCardFront when recognition of the front succeeds; nothing is ever reset it to
     * false.
     */
    public boolean isIdcardFrontChecked;//是否验证过正面
    /**
     * Set by showIdCardBack when recognition of the back succeeds, in the same way as the front
     * flag.
     */
    public boolean isIdcardBackChecked;//是否验证过背面
    /**
     * Each request code routes a picker result to one document type in onActivityResult; camera
     * shots of the ID card use PictureConfig.REQUEST_CAMERA instead.
     */
    public final int REQUEST_ID_FRONT = 10001;
    /**
     * Gallery picks for the ID back return under this code.
     */
    public final int REQUEST_ID_BACK = 10002;
    /**
     * Used for both camera and gallery results of the driving licence, so one switch case handles
     * both sources.
     */
    public final int REQUEST_ID_DRIVING = 10003;
    /**
     * Used for both camera and gallery results of the qualification certificate.
     */
    public final int REQUEST_ID_JOB = 10004;
    /**
     * Used for every face photo, whether taken by camera or picked from the gallery.
     */
    public final int REQUEST_ID_CAMERA = 10005;
    /**
     * Document type being worked on: 0 ID front, 1 ID back, 2 driving licence, 3 qualification
     * certificate, 4 face. It starts at -1, which matches no branch. Click handlers set it, and
     * the upload paths read it later to tag the upload.
     */
    public int photoType = -1;
    /**
     * Latest camera result for either ID side; onActivityResult replaces it on each REQUEST_CAMERA
     * result.
     */
    public List<LocalMedia> pendingPhotos = new ArrayList<>();
    /**
     * Latest gallery pick for the ID front; only the first entry is ever read.
     */
    public List<LocalMedia> frontPhotos = new ArrayList<>();
    public List<LocalMedia> backPhotos = new ArrayList<>();
    public List<LocalMedia> drivingPhotos = new ArrayList<>();
    public List<LocalMedia> jobPhotos = new ArrayList<>();
    /**
     * Latest face photo result; onActivityResult fills it for REQUEST_ID_CAMERA and uploadRunnable
     * reads it when photoType is 4.
     */
    public List<LocalMedia> cameraPhotos = new ArrayList<>();
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * Raised when a qualification or face photo comes back, and cleared by showObsItemThree,
     * showObsItemFour or showPhotoUploadError; while raised, the next button does nothing.
     */
    public boolean isUploading = false;
    /**
     * Becomes true only in showFaceAuth when the face check passes; any new face shot from
     * ll_camera_photo_layout clears it.
     */
    public boolean isUploadOk = false;
    /**
     * Server item id of the ID front, taken from showObsItemZero or restored from user_info; the
     * face retake and face verification both require it.
     */
    public String idcardFaceUrl;
    /**
     * Item id of the ID back, from showObsItemOne or the stored record.
     */
    public String idcardBackUrl;
    /**
     * Item id of the driving licence, from showObsItemTwo or the stored record; showObsItemFour
     * also requires it before verifying the face.
     */
    public String drivingFaceUrl;
    /**
     * Item id of the qualification certificate, from showObsItemThree or the stored record.
     */
    public String qualificationUrl;
    /**
     * uploadRunnable does nothing unless all four of these storage settings are non-empty.
     */
    public String obsAccessKey = "";
    public String obsSecretKey = "";
    public String obsEndpoint = "";
    public String obsBucket = "";
    /**
     * Written by uploadRunnable on its own thread and read by uploadHandler once the status
     * message arrives; both values belong to the most recent upload.
     */
    public String uploadedObjectUrl = "";
    /**
     * Object key of the last upload: the file-name part of the compressed photo path.
     */
    public String uploadFileName = "";

    // 上传成功（状态码200）后通知服务端
    public Handler uploadHandler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Any status other than 200, or a message with no STATETYPE entry (getInt then returns
            // 0), is dropped with no feedback.
            if (message.getData().getInt("STATETYPE") == 200) {
                // Reports the uploaded key and URL together with the stored user and identity ids;
                // a missing IDENTITYID falls back to "1". photoType is read now, so it must still
                // hold the uploaded photo's type.
                presenter.handleObsCallback(uploadFileName, myMMKVa.getString("USERID", ""),
                        myMMKVa.getString("IDENTITYID", "1"), photoType, uploadedObjectUrl);
            }
        }
    };

    // 将当前类型的照片上传到对象存储
    public Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            List<LocalMedia> list = new ArrayList<>();
            if (EmptyUtils.isNotEmpty(obsAccessKey)
                    && EmptyUtils.isNotEmpty(obsSecretKey)
                    && EmptyUtils.isNotEmpty(obsEndpoint)
                    && EmptyUtils.isNotEmpty(obsBucket)) {
                // A new client is built on each run and closed in the finally block below.
                ObsClient obsClient = new ObsClient(obsAccessKey, obsSecretKey, obsEndpoint);
                try {
                    // For both ID sides, a camera result in pendingPhotos takes priority over the
                    // gallery list. For example, with photoType 0, a camera shot in pendingPhotos
                    // is uploaded even when frontPhotos also holds a gallery pick.
                    if (photoType == 0) {
                        if (EmptyUtils.isNotEmpty(pendingPhotos)) {
                            list = pendingPhotos;
                        } else if (EmptyUtils.isNotEmpty(frontPhotos)) {
                            list = frontPhotos;
                        }
                    } else if (photoType == 1) {
                        if (EmptyUtils.isNotEmpty(pendingPhotos)) {
                            list = pendingPhotos;
                        } else if (EmptyUtils.isNotEmpty(backPhotos)) {
                            list = backPhotos;
                        }
                    } else if (photoType == 2) {
                        // Types 2 to 4 use their own lists directly; any other photoType leaves
                        // list empty and nothing is uploaded.
                        list = drivingPhotos;
                    } else if (photoType == 3) {
                        list = jobPhotos;
                    } else if (photoType == 4) {
                        list = cameraPhotos;
                    }
                    if (EmptyUtils.isNotEmpty(list)) {
                        // Only the first selected photo is uploaded, using the compressed file
                        // that the pickers produce through compress(true).
                        String path = list.get(0).getCompressPath();
                        // Keeps the text after the last '/': "/storage/pics/abc.jpg" gives
                        // "abc.jpg". A path with no '/' yields the whole path, because lastIndexOf
                        // returns -1 and the substring then starts at 0.
                        uploadFileName = path.substring(path.lastIndexOf("/") + 1, path.length());
                        FileInputStream stream = new FileInputStream(new File(path));
                        // The file name doubles as the object key, so two uploads of files with
                        // the same name write to the same key.
                        PutObjectResult uploadResult = obsClient.putObject(obsBucket, uploadFileName, stream);
                        // Stored before the message is sent so that uploadHandler reads this
                        // upload's URL.
                        uploadedObjectUrl = uploadResult.getObjectUrl();
                        Message message = Message.obtain();
                        Bundle bundle = new Bundle();
                        // The storage service's HTTP status travels in the bundle; uploadHandler
                        // acts only on 200.
                        bundle.putInt("STATETYPE", uploadResult.getStatusCode());
                        message.setData(bundle);
                        uploadHandler.sendMessage(message);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Closing happens on every path, including when the list was empty and
                        // nothing was sent.
                        obsClient.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };



    /**
     * Always single selection, with both minimum and maximum at 1. showCamera only toggles the
     * camera button inside the gallery; every caller passes false.
     */
    public final void openPictureGallery(int code, boolean showCamera) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .theme(R.style.picture_WeChat_style)
                .imageEngine(ImageLoader.getInstance())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(showCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoMaxSecond(30)// 显示多少秒以内的视频
                .forResult(code);//结果回调onActivityResult
    }

    /**
     * BaseActivity uses this instance as the presenter field that every callback below calls into.
     */
    @Override
    public DriverVerifyPresenter createPresenter() {
        return new DriverVerifyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_auth;
    }

    /**
     * The record arrives later in showDriverInfoInit, or showInitError on failure.
     */
    @Override
    public void initData() {
        presenter.loadDriverInfoInit();
    }

    /**
     * Each click stream uses throttleFirst(1 s), so repeated taps within one second of the first
     * are ignored. The subscriptions are never disposed here.
     */
    @SuppressLint({"AutoDispose", "CheckResult"})
    @Override
    public void initView() {
        initBackAction();
        setSelfTitle("证件拍照");
        // Both popups must exist before the findViewById subscriptions further down, which reach
        // into takePhotoPopup's views.
        takePhotoPopup = new TakePhotoPopup(this);
        idcardSurePopup = new IDCardSurePopup(this);
        //身份证正面
        RxView.clicks(idcard_front_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // photoType must be set before the popup opens, because the popup's camera
                        // and gallery handlers branch on it.
                        photoType = 0;
                        takePhotoPopup.showShortCardAlt();
                    }
                });
        RxView.clicks(face_reauth_lin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 0;
                        takePhotoPopup.showShortCardAlt();
                    }
                });
        //身份证反面
        RxView.clicks(idcard_back_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Value 1 sends both popup buttons down the ID-back branches.
                        photoType = 1;
                        takePhotoPopup.showShortCard();
                    }
                });
        RxView.clicks(back_reauth_lin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 1;
                        takePhotoPopup.showShortCard();
                    }
                });
        //驾驶证
        RxView.clicks(driver_license_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Value 2 leads to REQUEST_ID_DRIVING for both the camera and the gallery.
                        photoType = 2;
                        takePhotoPopup.showTallCard();
                    }
                });
        RxView.clicks(driver_license_reauth_lin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 2;
                        takePhotoPopup.showTallCard();
                    }
                });
        //从业资格证
        RxView.clicks(job_license_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Value 3 leads to REQUEST_ID_JOB for both the camera and the gallery.
                        photoType = 3;
                        takePhotoPopup.hidePhotoView();
                    }
                });
        RxView.clicks(job_license_reauth_lin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = 3;
                        takePhotoPopup.hidePhotoView();
                    }
                });

        //人脸识别
        RxView.clicks(ll_camera_photo_layout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A new face shot withdraws the earlier approval and greys the next button
                        // right away. setEnabled is not called here, but the next-button click
                        // still checks isUploadOk.
                        isUploadOk = false;
                        next_tv.setBackgroundResource(R.drawable.driver_unenabled_bg);
                        photoType = 4;
                        // Skips the chooser popup and opens the camera directly, cropping to a
                        // 9:13 frame at quality 30; the result comes back under REQUEST_ID_CAMERA.
                        PictureSelector.create(IdentityAuthActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(ImageLoader.getInstance())
                                .isCompress(true)

                                .isEnableCrop(true)
                                .withAspectRatio(9, 13)// 裁剪比例
                                .cutOutQuality(30)
                                .rotateEnabled(true)
                                .forResult(REQUEST_ID_CAMERA);
                    }
                });
        //人脸重新识别
        RxView.clicks(img_camera_photo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The face check later compares against idcardFaceUrl, so a retake without
                        // an uploaded front only shows this toast.
                        if (TextUtils.isEmpty(idcardFaceUrl)) {
                            ToastUtils.show("请先上传身份证!");
                            return;
                        }
                        photoType = 4;
                        PictureSelector.create(IdentityAuthActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(ImageLoader.getInstance())
                                .isCompress(true)

                                .isEnableCrop(true)
                                .withAspectRatio(9, 13)// 裁剪比例
                                .cutOutQuality(30)
                                .rotateEnabled(true)
                                .forResult(REQUEST_ID_CAMERA);
                    }
                });

        //拍照
        RxView.clicks(takePhotoPopup.findViewById(R.id.take_photo_tv))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        takePhotoPopup.dismiss();
                        // Each branch opens the camera with the request code that onActivityResult
                        // maps back to this photoType.
                        if (photoType == 1) {
                            // Both ID sides use PictureConfig.REQUEST_CAMERA, so this flag is the
                            // only record of which side was shot.
                            frontPhotoPending = false;
                            PictureSelector.create(IdentityAuthActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .isCompress(true)
                                    .forResult(PictureConfig.REQUEST_CAMERA);

                        } else if (photoType == 0) {
                            // Marks the coming REQUEST_CAMERA result as the front side, since the
                            // back branch above uses the same request code.
                            frontPhotoPending = true;


                            PictureSelector.create(IdentityAuthActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .compress(true)
                                    .forResult(PictureConfig.REQUEST_CAMERA);

                        } else if (photoType == 2) {

                            // Unlike the ID sides, the driving licence shot reuses its gallery
                            // request code, so onActivityResult treats camera and gallery results
                            // the same way.
                            PictureSelector.create(IdentityAuthActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .compress(true)
                                    .forResult(REQUEST_ID_DRIVING);
                        } else if (photoType == 3) {
                            PictureSelector.create(IdentityAuthActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .compress(true)
                                    .forResult(REQUEST_ID_JOB);
                        } else if (photoType == 4) {
                            // Same camera and crop settings as the direct face shots in the two
                            // handlers above.
                            PictureSelector.create(IdentityAuthActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(ImageLoader.getInstance())
                                    .isCompress(true)
                                    .isEnableCrop(true)
                                    .withAspectRatio(9, 13)// 裁剪比例
                                    .cutOutQuality(30)
                                    .rotateEnabled(true)
                                    .forResult(REQUEST_ID_CAMERA);
                        }
                    }
                });
        //从相册选取
        RxView.clicks(takePhotoPopup.findViewById(R.id.gallery_tv))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Gallery picks always use the document's own request code, so
                        // frontPhotoPending is not involved on this path.
                        takePhotoPopup.dismiss();
                        if (photoType == 1) {
                            openPictureGallery(REQUEST_ID_BACK, false);
                        } else if (photoType == 0) {
                            openPictureGallery(REQUEST_ID_FRONT, false);
                        } else if (photoType == 2) {
                            openPictureGallery(REQUEST_ID_DRIVING, false);
                        } else if (photoType == 3) {
                            openPictureGallery(REQUEST_ID_JOB, false);
                        } else if (photoType == 4) {
                            openPictureGallery(REQUEST_ID_CAMERA, false);
                        }
                    }
                });

        // setText on the two fields emits new textChanges values, so the next-button check below
        // runs again after confirmation.
        idcardSurePopup.setConfirmListener(new IDCardSurePopup.OnConfirmListener() {
            @Override
            public void onConfirm() {
                String number = idcardSurePopup.getNumber();
                String name = idcardSurePopup.getName();
                TextViewUtils.setText(name_et, number);
                TextViewUtils.setText(idcard_num_et, name);
            }
        });
        //下一步可点击情况
        Observable.combineLatest
                (RxTextView.textChanges(name_et),
                        RxTextView.textChanges(idcard_num_et),
                        RxTextView.textChanges(driver_license_type_et),
                        RxTextView.textChanges(job_license_num_et),
                        new Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean apply(CharSequence name, CharSequence idCardNum,
                                                 CharSequence licenseType, CharSequence jobLicenseNum) throws Exception {
                                // isUploadOk is read only when some text changes, so a later
                                // change to the flag alone does not re-run this check;
                                // showFaceAuth updates the button itself for that reason.
                                return name.length() > 0 &&
                                        idCardNum.length() > 0 &&
                                        licenseType.length() > 0 &&
                                        isUploadOk;
                            }
                        })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean canSubmit) {
                        // Sets both the background and the enabled state, so the look of the
                        // button always matches whether it can be clicked.
                        if (canSubmit) {
                            next_tv.setBackgroundResource(R.drawable.driver_enabled_bg);
                            next_tv.setEnabled(true);
                        } else {
                            next_tv.setBackgroundResource(R.drawable.driver_unenabled_bg);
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


        RxView.clicks(next_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // Checked again here because showFaceAuth and the face-layout click change
                        // the button's background without always re-running the text check.
                        if (!isUploading && isUploadOk) {
                            // On success the presenter calls showFillSuccess, which submits for
                            // review; showToCheckSuccess then closes the screen.
                            presenter.fillDriverInfo(name_et.getText().toString(),
                                    idcard_num_et.getText().toString(), idcardFaceUrl, idcardBackUrl,
                                    drivingFaceUrl, drivingFaceUrl, driver_license_type_et.getText().toString(),
                                    job_license_num_et.getText().toString(), qualificationUrl);
                        }
                    }
                });

        RxView.clicks(change_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // On success showSelfEditSuccess reloads the record, and
                        // showDriverInfoInit redraws the screen for the new audit state.
                        presenter.submitSelfEdit();
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a result other than RESULT_OK and change nothing.
        if (resultCode == RESULT_OK) {
            // Camera shots of both ID card sides come back under PictureConfig.REQUEST_CAMERA,
            // while gallery picks use REQUEST_ID_FRONT and REQUEST_ID_BACK. frontPhotoPending,
            // set when the camera was opened, is the only thing here that tells front from back.
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                pendingPhotos = PictureSelector.obtainMultipleResult(data);
                // An empty result returns before any view changes or any upload.
                if (pendingPhotos.size() == 0)
                    return;

                // frontPhotoPending is left as it is here, so the next REQUEST_CAMERA result is
                // read the same way unless a camera button resets the flag first.
                if (frontPhotoPending) {
                    idcard_front_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    idcard_front_iv.setEnabled(false);
                    face_reauth_lin.setVisibility(View.VISIBLE);
                    Log.e("shuju", "-------photoList.get(0).getCompressPath()}"+pendingPhotos.get(0).getCompressPath());
                    // Unlike the gallery branches, this load has no error placeholder, so a failed
                    // decode leaves the view's earlier content.
                    Glide.with(this).load(pendingPhotos.get(0).getCompressPath()).into(idcard_front_iv);

                } else {
                    // Only the back branch gives this view the box_bg background.
                    Glide.with(this).asBitmap().load(pendingPhotos.get(0).getCompressPath()).into(idcard_back_iv);
                    idcard_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    idcard_back_iv.setBackgroundResource(R.drawable.box_bg);
                    idcard_back_iv.setEnabled(false);
                    back_reauth_lin.setVisibility(View.VISIBLE);
                }
                // uploadPhoto begins the upload whose later showPhotoUploaded callback reports it
                // with the current photoType.
                presenter.uploadPhoto(this, pendingPhotos.get(0).getCompressPath());
                // Returning here keeps the switch below from running for camera ID shots.
                return;
            }

            switch (requestCode) {


                case REQUEST_ID_FRONT://身份证正面
                    // Replacing the list drops any earlier front pick; only index 0 is used for
                    // the preview and the upload.
                    frontPhotos = PictureSelector.obtainMultipleResult(data);
                    if (frontPhotos.size() == 0)
                        return;
                    idcard_front_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    idcard_front_iv.setBackgroundResource(R.drawable.box_bg);
                    idcard_front_iv.setEnabled(false);
                    face_reauth_lin.setVisibility(View.VISIBLE);
                    // If the compressed file cannot be loaded, Glide shows the blank front-card
                    // drawable instead.
                    Glide.with(this).asBitmap().load(frontPhotos.get(0).getCompressPath()).error(R.drawable.id_card_front_img).into(idcard_front_iv);
                    // The upload result comes back through showPhotoUploaded, which tags it with
                    // photoType 0 only if no other card was tapped in the meantime.
                    presenter.uploadPhoto(this, frontPhotos.get(0).getCompressPath());
                    break;
                case REQUEST_ID_BACK: //身份证反面
                    backPhotos = PictureSelector.obtainMultipleResult(data);
                    if (backPhotos.size() == 0)
                        return;
                    idcard_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    idcard_back_iv.setBackgroundResource(R.drawable.box_bg);
                    idcard_back_iv.setEnabled(false);
                    back_reauth_lin.setVisibility(View.VISIBLE);
                    Glide.with(this).asBitmap().load(backPhotos.get(0).getCompressPath()).error(R.drawable.id_card_back_img).into(idcard_back_iv);
                    // Gallery back uploads follow the same upload and callback path as the camera
                    // back shot.
                    presenter.uploadPhoto(this, backPhotos.get(0).getCompressPath());
                    break;
                case REQUEST_ID_DRIVING://驾驶证
                    drivingPhotos = PictureSelector.obtainMultipleResult(data);
                    if (drivingPhotos.size() == 0)
                        return;
                    driver_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    driver_license_iv.setBackgroundResource(R.drawable.box_bg);
                    driver_license_iv.setEnabled(false);
                    driver_license_reauth_lin.setVisibility(View.VISIBLE);
                    Glide.with(this).asBitmap().load(drivingPhotos.get(0).getCompressPath()).error(R.drawable.driver_licence_img).into(driver_license_iv);
                    // Upload completion leads, by way of handleObsCallback, to showObsItemTwo,
                    // which stores the id and starts licence recognition.
                    presenter.uploadPhoto(this, drivingPhotos.get(0).getCompressPath());
                    break;
                case REQUEST_ID_JOB://从业证
                    // isUploading is raised before the list is read, which blocks the next button
                    // until showObsItemThree or showPhotoUploadError clears it.
                    isUploading = true;
                    jobPhotos = PictureSelector.obtainMultipleResult(data);
                    if (jobPhotos.size() == 0)
                        return;
                    job_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    job_license_iv.setBackgroundResource(R.drawable.box_bg);
                    job_license_iv.setEnabled(false);
                    // The reauth link becomes the only way to replace the photo, because the image
                    // view is disabled just above.
                    job_license_reauth_lin.setVisibility(View.VISIBLE);
                    Glide.with(this).asBitmap().load(jobPhotos.get(0).getCompressPath()).error(R.drawable.job_license_img).into(job_license_iv);
                    presenter.uploadPhoto(this, jobPhotos.get(0).getCompressPath());
                    break;
                case REQUEST_ID_CAMERA: //人脸识别
                    // Face photos also raise isUploading; showObsItemFour clears it.
                    isUploading = true;
                    cameraPhotos = PictureSelector.obtainMultipleResult(data);
                    if (cameraPhotos.size() == 0)
                        return;
                    img_camera_photo.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    img_camera_photo.setBackgroundResource(R.drawable.box_bg);
                    img_camera_photo.setEnabled(false);
                    // Keeps the face layout visible so that the retake entry point remains on
                    // screen.
                    ll_camera_photo_layout.setVisibility(View.VISIBLE);
                    Glide.with(this).asBitmap().load(cameraPhotos.get(0).getCompressPath()).error(R.drawable.bg_face).into(img_camera_photo);
                    // The face photo follows the same upload path; with photoType 4 its item id
                    // reaches showObsItemFour, which starts face verification.
                    presenter.uploadPhoto(this, cameraPhotos.get(0).getCompressPath());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showInitError(String msg) {

    }

    @Override
    public void showDriverInfoInit(DriverInfoInitModel driverInfoInitModel) {
        // The uploader is set up from the model's authorize info before the null check, so even a
        // response without user info sets it up.
        OssSimpleUploader.getInstance(this).init(driverInfoInitModel.getAuthorize());
        // Any exception while rendering, for example from trim() on a null certificate code, ends
        // the rendering at that point and is only printed.
        try {
            if (driverInfoInitModel.getUser_info() == null) {
                return;
            }
            // State 0: every document is shown read-only, the next button and face capture are
            // hidden, and the status bar appears only for the qualification or expiry cases below.
            if (driverInfoInitModel.getUser_info().getAuditState() == 0) {
                idcard_front_iv.setBackgroundResource(R.drawable.box_bg);
                idcard_back_iv.setBackgroundResource(R.drawable.box_bg);
                driver_license_iv.setBackgroundResource(R.drawable.box_bg);
                job_license_iv.setBackgroundResource(R.drawable.box_bg);

                // Remote image URLs are loaded without an error placeholder; the padding and box
                // background frame each image the same way as a fresh pick.
                Glide.with(this).load(driverInfoInitModel.getUser_info().getIdCardFaceImg()).into(idcard_front_iv);
                idcard_front_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                idcard_front_iv.setEnabled(false);

                Glide.with(this).load(driverInfoInitModel.getUser_info().getIdCardBackImg()).into(idcard_back_iv);
                idcard_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                idcard_back_iv.setEnabled(false);

                more_detail_lin.setVisibility(View.VISIBLE);
                Glide.with(this).load(driverInfoInitModel.getUser_info().getDrivingFaceImg()).into(driver_license_iv);
                driver_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                driver_license_iv.setEnabled(false);

                Glide.with(this).load(driverInfoInitModel.getUser_info().getQualificationCertificateImg()).into(job_license_iv);
                job_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                job_license_iv.setEnabled(false);
                // With the next button gone, nothing on this screen can be submitted in this state
                // except by way of change_tv.
                next_tv.setVisibility(View.GONE);

                idcard_message_lin.setVisibility(View.VISIBLE);
                TextViewUtils.setText(name_et, driverInfoInitModel.getUser_info().getName());
                name_et.setEnabled(false);
                TextViewUtils.setText(idcard_num_et, driverInfoInitModel.getUser_info().getIdCardNumber());
                idcard_num_et.setEnabled(false);

                driver_license_message_lin.setVisibility(View.VISIBLE);
                TextViewUtils.setText(driver_license_type_et, driverInfoInitModel.getUser_info().getDrivingType());
                driver_license_type_et.setEnabled(false);

                // Three cases: a code and an image show the number read-only; an image without a
                // code hides the number row; a missing image shows the status bar with an empty
                // title and the change button.
                if (!TextUtils.isEmpty(driverInfoInitModel.getUser_info().getQualificationCertificateCode().trim()) && !TextUtils.isEmpty(driverInfoInitModel.getUser_info().getQualificationCertificateImg())) {
                    job_license_message_lin.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(job_license_num_et, driverInfoInitModel.getUser_info().getQualificationCertificateCode());
                    job_license_num_et.setEnabled(false);
                } else if (TextUtils.isEmpty(driverInfoInitModel.getUser_info().getQualificationCertificateCode().trim()) && !TextUtils.isEmpty(driverInfoInitModel.getUser_info().getQualificationCertificateImg())) {
                    job_license_num_et.setEnabled(false);
                    job_license_message_lin.setVisibility(View.GONE);
                } else {
                    job_license_message_lin.setVisibility(View.GONE);
                    auth_state_lin.setVisibility(View.VISIBLE);
                    change_tv.setVisibility(View.VISIBLE);
                    state_title_tv.setText("");
                }

                // Hiding the field underlines marks the fields as display-only in this state.
                name_line.setVisibility(View.INVISIBLE);
                idcard_line.setVisibility(View.INVISIBLE);
                driver_license_type_line.setVisibility(View.INVISIBLE);
                job_license_line.setVisibility(View.INVISIBLE);
                // Expiry notices apply only when selfEdit is 2. Each of the three checks writes
                // the same title, so one or more documents due within 30 days show a single
                // notice.
                if (driverInfoInitModel.getUser_info().getSelfEdit() == 2) {
                    //一个月内将到期的证件
                    if (DateUtils.daysBetween(new Date(), driverInfoInitModel.getUser_info().getIdCardEnd()) <= 30) {
                        Logger.error("身份证即将到期");
                        auth_state_lin.setVisibility(View.VISIBLE);
                        change_tv.setVisibility(View.VISIBLE);
                        state_title_tv.setText("证件将到期");
                    }
                    if (DateUtils.daysBetween(new Date(), driverInfoInitModel.getUser_info().getDrivingEnd()) <= 30) {
                        Logger.error("驾驶证即将到期");
                        auth_state_lin.setVisibility(View.VISIBLE);
                        change_tv.setVisibility(View.VISIBLE);
                        state_title_tv.setText("证件将到期");
                    }
                    // The qualification end date is optional; an empty value skips its check
                    // instead of reaching daysBetween.
                    if (!TextUtils.isEmpty(driverInfoInitModel.getUser_info().getQualificationCertificateEnd()) && DateUtils.daysBetween(new Date(), driverInfoInitModel.getUser_info().getQualificationCertificateEnd()) <= 30) {
                        Logger.error("从业资格即将到期");
                        auth_state_lin.setVisibility(View.VISIBLE);
                        change_tv.setVisibility(View.VISIBLE);
                        state_title_tv.setText("证件将到期");
                    }
                }

                // Face capture is hidden in state 0, so isUploadOk cannot become true here.
                tv_camera_title.setVisibility(View.GONE);
                img_camera_photo.setVisibility(View.GONE);


            } else if (driverInfoInitModel.getUser_info().getAuditState() == 1) {
                idcard_front_iv.setBackgroundResource(R.drawable.box_bg);
                idcard_back_iv.setBackgroundResource(R.drawable.box_bg);
                driver_license_iv.setBackgroundResource(R.drawable.box_bg);
                job_license_iv.setBackgroundResource(R.drawable.box_bg);

                Glide.with(this).load(driverInfoInitModel.getUser_info().getIdCardFaceImg()).into(idcard_front_iv);
                idcard_front_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                idcard_front_iv.setEnabled(false);

                Glide.with(this).load(driverInfoInitModel.getUser_info().getIdCardBackImg()).into(idcard_back_iv);
                idcard_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                idcard_back_iv.setEnabled(false);

                more_detail_lin.setVisibility(View.VISIBLE);
                Glide.with(this).load(driverInfoInitModel.getUser_info().getDrivingFaceImg()).into(driver_license_iv);
                driver_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                driver_license_iv.setEnabled(false);

                Glide.with(this).load(driverInfoInitModel.getUser_info().getQualificationCertificateImg()).into(job_license_iv);
                job_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                job_license_iv.setEnabled(false);
                next_tv.setVisibility(View.GONE);

                idcard_message_lin.setVisibility(View.VISIBLE);
                TextViewUtils.setText(name_et, driverInfoInitModel.getUser_info().getName());
                name_et.setEnabled(false);
                TextViewUtils.setText(idcard_num_et, driverInfoInitModel.getUser_info().getIdCardNumber());
                idcard_num_et.setEnabled(false);

                driver_license_message_lin.setVisibility(View.VISIBLE);
                TextViewUtils.setText(driver_license_type_et, driverInfoInitModel.getUser_info().getDrivingType());
                driver_license_type_et.setEnabled(false);

                // The qualification image loads above whether or not a code exists; only the
                // number row depends on the code.
                if (!TextUtils.isEmpty(driverInfoInitModel.getUser_info().getQualificationCertificateCode().trim())) {
                    job_license_message_lin.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(job_license_num_et, driverInfoInitModel.getUser_info().getQualificationCertificateCode());
                    job_license_num_et.setEnabled(false);
                } else {
                    job_license_message_lin.setVisibility(View.GONE);
                }
                tv_camera_title.setVisibility(View.GONE);
                img_camera_photo.setVisibility(View.GONE);

            } else if (driverInfoInitModel.getUser_info().getAuditState() == 2) {
                idcard_front_iv.setBackgroundResource(R.drawable.box_bg);
                idcard_back_iv.setBackgroundResource(R.drawable.box_bg);
                driver_license_iv.setBackgroundResource(R.drawable.box_bg);
                job_license_iv.setBackgroundResource(R.drawable.box_bg);

                Glide.with(this).load(driverInfoInitModel.getUser_info().getIdCardFaceImg()).into(idcard_front_iv);
                idcard_front_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                idcard_front_iv.setEnabled(false);

                Glide.with(this).load(driverInfoInitModel.getUser_info().getIdCardBackImg()).into(idcard_back_iv);
                idcard_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                idcard_back_iv.setEnabled(false);

                more_detail_lin.setVisibility(View.VISIBLE);
                Glide.with(this).load(driverInfoInitModel.getUser_info().getDrivingFaceImg()).into(driver_license_iv);
                driver_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                driver_license_iv.setEnabled(false);

                Glide.with(this).load(driverInfoInitModel.getUser_info().getQualificationCertificateImg()).into(job_license_iv);
                job_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                job_license_iv.setEnabled(false);
                next_tv.setVisibility(View.GONE);

                idcard_message_lin.setVisibility(View.VISIBLE);
                TextViewUtils.setText(name_et, driverInfoInitModel.getUser_info().getName());
                TextViewUtils.setText(idcard_num_et, driverInfoInitModel.getUser_info().getIdCardNumber());

                driver_license_message_lin.setVisibility(View.VISIBLE);
                TextViewUtils.setText(driver_license_type_et, driverInfoInitModel.getUser_info().getDrivingType());

                if (!TextUtils.isEmpty(driverInfoInitModel.getUser_info().getQualificationCertificateCode().trim())) {
                    job_license_message_lin.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(job_license_num_et, driverInfoInitModel.getUser_info().getQualificationCertificateCode());
                } else {
                    job_license_message_lin.setVisibility(View.GONE);
                }

                // The reauth links are the only way to replace photos here, because each image
                // view is disabled above.
                face_reauth_lin.setVisibility(View.VISIBLE);
                back_reauth_lin.setVisibility(View.VISIBLE);
                driver_license_reauth_lin.setVisibility(View.VISIBLE);
                job_license_reauth_lin.setVisibility(View.VISIBLE);

                // Restoring the stored ids lets fillDriverInfo send the documents that were not
                // re-uploaded.
                idcardFaceUrl = driverInfoInitModel.getUser_info().getIdCardFace();
                idcardBackUrl = driverInfoInitModel.getUser_info().getIdCardBack();
                drivingFaceUrl = driverInfoInitModel.getUser_info().getDrivingFace();
                qualificationUrl = driverInfoInitModel.getUser_info().getQualificationCertificate();
                // Visible but still greyed: the combineLatest check and showFaceAuth enable it
                // only after a face check passes.
                next_tv.setVisibility(View.VISIBLE);
                // A non-empty remark fills the status title with change_tv kept in place but
                // invisible; with no remark the bar is hidden.
                if (!TextUtils.isEmpty(driverInfoInitModel.getUser_info().getRemark())) {
                    auth_state_lin.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(state_title_tv, driverInfoInitModel.getUser_info().getRemark());
                    change_tv.setVisibility(View.INVISIBLE);
                } else {
                    auth_state_lin.setVisibility(View.GONE);
                }
                // Face capture is offered here, because a passing face check is the only way to
                // set isUploadOk.
                tv_camera_title.setVisibility(View.VISIBLE);
                img_camera_photo.setVisibility(View.VISIBLE);


            } else if (driverInfoInitModel.getUser_info().getAuditState() == 3) {
                idcard_front_iv.setBackgroundResource(R.drawable.box_bg);
                idcard_back_iv.setBackgroundResource(R.drawable.box_bg);

                idcardFaceUrl = driverInfoInitModel.getUser_info().getIdCardFace();
                idcardBackUrl = driverInfoInitModel.getUser_info().getIdCardBack();
                Glide.with(this).load(driverInfoInitModel.getUser_info().getIdCardFaceImg()).into(idcard_front_iv);
                face_reauth_lin.setVisibility(View.VISIBLE);
                idcard_front_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                idcard_front_iv.setEnabled(false);

                Glide.with(this).load(driverInfoInitModel.getUser_info().getIdCardBackImg()).into(idcard_back_iv);
                back_reauth_lin.setVisibility(View.VISIBLE);
                idcard_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                idcard_back_iv.setEnabled(false);

                more_detail_lin.setVisibility(View.VISIBLE);

                // Without a stored licence image, drivingFaceUrl stays unset, and showObsItemFour
                // then skips face verification until a licence is uploaded.
                if (!TextUtils.isEmpty(driverInfoInitModel.getUser_info().getDrivingFaceImg())) {
                    driver_license_iv.setBackgroundResource(R.drawable.box_bg);
                    driver_license_reauth_lin.setVisibility(View.VISIBLE);
                    Glide.with(this).load(driverInfoInitModel.getUser_info().getDrivingFaceImg()).into(driver_license_iv);
                    driver_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    driver_license_iv.setEnabled(false);

                    driver_license_message_lin.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(driver_license_type_et, driverInfoInitModel.getUser_info().getDrivingType());
                    drivingFaceUrl = driverInfoInitModel.getUser_info().getDrivingFace();
                }
                // Code and id are restored only when an image exists; otherwise the qualification
                // card keeps its XML state.
                if (!TextUtils.isEmpty(driverInfoInitModel.getUser_info().getQualificationCertificateImg())) {
                    job_license_iv.setBackgroundResource(R.drawable.box_bg);
                    job_license_reauth_lin.setVisibility(View.VISIBLE);
                    Glide.with(this).load(driverInfoInitModel.getUser_info().getQualificationCertificateImg()).into(job_license_iv);
                    job_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    job_license_iv.setEnabled(false);
                    if (!TextUtils.isEmpty(driverInfoInitModel.getUser_info().getQualificationCertificateCode().trim())) {
                        job_license_message_lin.setVisibility(View.VISIBLE);
                        TextViewUtils.setText(job_license_num_et, driverInfoInitModel.getUser_info().getQualificationCertificateCode());
                    } else {
                        job_license_message_lin.setVisibility(View.GONE);
                    }
                    qualificationUrl = driverInfoInitModel.getUser_info().getQualificationCertificate();
                }

                idcard_message_lin.setVisibility(View.VISIBLE);
                TextViewUtils.setText(name_et, driverInfoInitModel.getUser_info().getName());
                TextViewUtils.setText(idcard_num_et, driverInfoInitModel.getUser_info().getIdCardNumber());

                tv_camera_title.setVisibility(View.GONE);
                img_camera_photo.setVisibility(View.GONE);


            } else if (driverInfoInitModel.getUser_info().getAuditState() == 4) {
                // isShown is true only when the bar and all its ancestors are visible; in that
                // case the bar is hidden before the expiry checks below may show it again.
                if (auth_state_lin.isShown()) {
                    auth_state_lin.setVisibility(View.GONE);
                }
                // State 4 starts like the read-only layout but restores every stored id and shows
                // the next button; the expiry checks below then unlock only the documents that are
                // due or past due.
                idcard_front_iv.setBackgroundResource(R.drawable.box_bg);
                idcard_back_iv.setBackgroundResource(R.drawable.box_bg);
                driver_license_iv.setBackgroundResource(R.drawable.box_bg);

                Glide.with(this).load(driverInfoInitModel.getUser_info().getIdCardFaceImg()).into(idcard_front_iv);
                idcard_front_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                idcard_front_iv.setEnabled(false);

                Glide.with(this).load(driverInfoInitModel.getUser_info().getIdCardBackImg()).into(idcard_back_iv);
                idcard_back_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                idcard_back_iv.setEnabled(false);

                more_detail_lin.setVisibility(View.VISIBLE);
                Glide.with(this).load(driverInfoInitModel.getUser_info().getDrivingFaceImg()).into(driver_license_iv);
                driver_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                        , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                driver_license_iv.setEnabled(false);

                idcard_message_lin.setVisibility(View.VISIBLE);
                TextViewUtils.setText(name_et, driverInfoInitModel.getUser_info().getName());
                name_et.setEnabled(false);
                TextViewUtils.setText(idcard_num_et, driverInfoInitModel.getUser_info().getIdCardNumber());
                idcard_num_et.setEnabled(false);
                driver_license_message_lin.setVisibility(View.VISIBLE);
                TextViewUtils.setText(driver_license_type_et, driverInfoInitModel.getUser_info().getDrivingType());
                driver_license_type_et.setEnabled(false);
                // With no qualification image the card stays enabled and tappable, so a
                // certificate can be added.
                if (!TextUtils.isEmpty(driverInfoInitModel.getUser_info().getQualificationCertificateImg())) {
                    job_license_iv.setBackgroundResource(R.drawable.box_bg);
                    Glide.with(this).load(driverInfoInitModel.getUser_info().getQualificationCertificateImg()).into(job_license_iv);
                    job_license_iv.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                            , getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    job_license_iv.setEnabled(false);
                    job_license_message_lin.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(job_license_num_et, driverInfoInitModel.getUser_info().getQualificationCertificateCode());
                    job_license_num_et.setEnabled(false);
                } else {
                    job_license_iv.setVisibility(View.VISIBLE);
                    job_license_iv.setEnabled(true);
                    job_license_message_lin.setVisibility(View.GONE);
                }

                idcardFaceUrl = driverInfoInitModel.getUser_info().getIdCardFace();
                idcardBackUrl = driverInfoInitModel.getUser_info().getIdCardBack();
                drivingFaceUrl = driverInfoInitModel.getUser_info().getDrivingFace();
                qualificationUrl = driverInfoInitModel.getUser_info().getQualificationCertificate();
                next_tv.setVisibility(View.VISIBLE);
                // change_tv starts hidden and reappears only if one of the expiry checks below
                // applies.
                change_tv.setVisibility(View.GONE);
                // For example, an end date 10 days away gives 10, which is within 30 and not below
                // 0, so the title reads that the document will expire; a date 5 days past gives a
                // negative result and the expired text.
                if (DateUtils.daysBetween(new Date(), driverInfoInitModel.getUser_info().getIdCardEnd()) <= 30) {
                    if (DateUtils.daysBetween(new Date(), driverInfoInitModel.getUser_info().getIdCardEnd()) < 0) {
                        Logger.error("身份证已过期");
                        // Reopening the ID number and name fields, together with both reauth
                        // links, lets the driver replace the ID card details.
                        name_et.setEnabled(true);
                        idcard_num_et.setEnabled(true);
                        face_reauth_lin.setVisibility(View.VISIBLE);
                        back_reauth_lin.setVisibility(View.VISIBLE);
                        auth_state_lin.setVisibility(View.VISIBLE);
                        change_tv.setVisibility(View.VISIBLE);
                        state_title_tv.setText("证件已过期");
                    } else {
                        Logger.error("身份证将过期");
                        name_et.setEnabled(true);
                        idcard_num_et.setEnabled(true);
                        face_reauth_lin.setVisibility(View.VISIBLE);
                        back_reauth_lin.setVisibility(View.VISIBLE);
                        auth_state_lin.setVisibility(View.VISIBLE);
                        change_tv.setVisibility(View.VISIBLE);
                        state_title_tv.setText("证件将过期");
                    }
                }
                if (DateUtils.daysBetween(new Date(), driverInfoInitModel.getUser_info().getDrivingEnd()) <= 30) {
                    if (DateUtils.daysBetween(new Date(), driverInfoInitModel.getUser_info().getDrivingEnd()) < 0) {
                        Logger.error("驾驶证已过期");
                        // Only the licence type field and the licence reauth link are reopened for
                        // an expiring driving licence.
                        driver_license_type_et.setEnabled(true);
                        driver_license_reauth_lin.setVisibility(View.VISIBLE);
                        auth_state_lin.setVisibility(View.VISIBLE);
                        change_tv.setVisibility(View.VISIBLE);
                        state_title_tv.setText("证件已过期");
                    } else {
                        Logger.error("驾驶证将过期");
                        driver_license_type_et.setEnabled(true);
                        driver_license_reauth_lin.setVisibility(View.VISIBLE);
                        auth_state_lin.setVisibility(View.VISIBLE);
                        change_tv.setVisibility(View.VISIBLE);
                        state_title_tv.setText("证件将过期");
                    }
                }
                // The qualification date is optional, so its expiry is checked only when present.
                if (!TextUtils.isEmpty(driverInfoInitModel.getUser_info().getQualificationCertificateEnd())) {
                    if (DateUtils.daysBetween(new Date(), driverInfoInitModel.getUser_info().getQualificationCertificateEnd()) <= 30) {
                        if (DateUtils.daysBetween(new Date(), driverInfoInitModel.getUser_info().getQualificationCertificateEnd()) < 0) {
                            Logger.error("道路证已过期");
                            // In both qualification branches the number field stays disabled, and
                            // only the reauth link is offered.
                            job_license_num_et.setEnabled(false);
                            job_license_reauth_lin.setVisibility(View.VISIBLE);
                            auth_state_lin.setVisibility(View.VISIBLE);
                            change_tv.setVisibility(View.VISIBLE);
                            state_title_tv.setText("证件已过期");

                        } else {
                            Logger.error("道路证将过期");
                            job_license_num_et.setEnabled(false);
                            job_license_reauth_lin.setVisibility(View.VISIBLE);
                            auth_state_lin.setVisibility(View.VISIBLE);
                            change_tv.setVisibility(View.VISIBLE);
                            state_title_tv.setText("证件将过期");
                        }
                    }
                } else {
                    // With no end date on record, the card is reset to the blank placeholder and
                    // reopened for a new upload.
                    job_license_iv.setImageResource(R.drawable.job_license_img);
                    job_license_iv.setEnabled(true);
                    job_license_reauth_lin.setVisibility(View.VISIBLE);
                }

                // Face capture is shown so that a new face check can set isUploadOk before
                // resubmitting.
                tv_camera_title.setVisibility(View.VISIBLE);
                img_camera_photo.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void showFillError(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Submission runs in two steps: the filled details are saved first, then submitForReview asks
     * for the review, reported by showToCheckSuccess or showToCheckError.
     */
    @Override
    public void showFillSuccess() {
        presenter.submitForReview();
    }

    @Override
    public void showObsItemTwo(ObsItemIdModel obsItemIdModel) {
        // The item id is stored before recognition starts, so fillDriverInfo can send it even if
        // recognition fails.
        drivingFaceUrl = obsItemIdModel.getItem_id();
        // Recognition results come back through showDrivingCard or showDrivingCardError.
        presenter.verifyDrivingCard(obsItemIdModel.getItem_id());
    }

    @Override
    public void showObsItemOne(ObsItemIdModel obsItemIdModel) {
        // Results come back through showIdCardBack or showIdCardBackError; the id is kept either
        // way.
        presenter.verifyIdCardBack(obsItemIdModel.getItem_id());
        idcardBackUrl = obsItemIdModel.getItem_id();

    }

    @Override
    public void showFaceAuth(UploadAuthModel uploadAuthModel) {
        // The layout is re-enabled whatever the result, so the driver can always retake the face
        // photo.
        ll_camera_photo_layout.setEnabled(true);
        // Sets isUploadOk and the button directly, because the combineLatest check only runs again
        // when a text field changes.
        if (!uploadAuthModel.isState()) {
            ToastUtils.show(uploadAuthModel.getTip());
            next_tv.setEnabled(false);
            isUploadOk = false;
            next_tv.setBackgroundResource(R.drawable.driver_unenabled_bg);
        } else {
            isUploadOk = true;
            next_tv.setBackgroundResource(R.drawable.driver_enabled_bg);
            next_tv.setEnabled(true);
        }
    }

    @Override
    public void showJobError() {
        // A single space, not an empty string, so the field reads as non-empty; the notice row
        // then asks the driver to check the number.
        job_license_num_et.setText(" ");
        job_license_message_notice_lin.setVisibility(View.VISIBLE);

    }

    @Override
    public void showToCheckSuccess() {
        ToastUtils.show("提交成功");
        // Closing the screen ends the flow; the submitted state is shown the next time the screen
        // loads the record.
        finish();
    }

    @Override
    public void showToCheckError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showPhotoUploaded(String key, String eTag) {
        // photoType is read when this callback arrives, not when the photo was taken. It must
        // still hold the type of the picker that produced the photo; tapping another card in between
        // tags the upload with the new type.
        presenter.handleObsCallback(key, myMMKVa.getString("USERID", ""), myMMKVa.getString("IDENTITYID", "1"), photoType, eTag);
    }

    @Override
    public void showPhotoUploadError() {
        // Clearing isUploading lets the next button work again after a failed upload.
        isUploading = false;
        ToastUtils.show("从业资格证上传失败，请重新上传");
    }

    @Override
    public void showFaceError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showSelfEditError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showSelfEditSuccess() {
        // Hidden before the reload so it does not stay on screen while the new record is fetched;
        // showDriverInfoInit may show it again.
        change_tv.setVisibility(View.GONE);
        presenter.loadDriverInfoInit();

    }

    @Override
    public void showObsItemZero(ObsItemIdModel obsItemIdModel) {
        // Recognition of the front reports through showIdCardFront or showIdCardFrontError.
        presenter.verifyIdCardFront(obsItemIdModel.getItem_id());
        idcardFaceUrl = obsItemIdModel.getItem_id();

    }

    @Override
    public void showIdCardFront(IdcardFrontCheckModel idcardFrontCheckModel) {
        // Only a successful recognition fills the name and number and shows the notice row; a
        // failed one changes nothing here.
        if (idcardFrontCheckModel.isSuccess()) {
            idcard_message_lin.setVisibility(View.VISIBLE);
            TextViewUtils.setText(name_et, idcardFrontCheckModel.getName());
            TextViewUtils.setText(idcard_num_et, idcardFrontCheckModel.getNum());
            idcard_message_notice_lin.setVisibility(View.VISIBLE);
            // Set only here, together with the filled fields.
            isIdcardFrontChecked = true;
        }
    }

    @Override
    public void showIdCardFrontError() {
        ToastUtils.show("身份证正面上传失败，请重新上传");
    }

    @Override
    public void showIdCardBack(IdcardBackCheckModel idcardBackCheckModel) {
        if (idcardBackCheckModel.isSuccess()) {
            // Nothing else happens on success or failure of the back check.
            isIdcardBackChecked = true;
        }
    }

    @Override
    public void showIdCardBackError() {
        ToastUtils.show("身份证背面上传失败，请重新上传");
    }

    @Override
    public void showDrivingCard(DriverFrontCheckModel driverFrontCheckModel) {
        driver_license_message_lin.setVisibility(View.VISIBLE);
        // Filling the licence type emits a text change, so the next-button check runs again.
        TextViewUtils.setText(driver_license_type_et, driverFrontCheckModel.getVehicle_type());
        driver_license_message_notice_lin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDrivingCardError() {
        ToastUtils.show("驾驶证上传失败，请重新上传");
    }

    @Override
    public void showObsItemThree(ObsItemIdModel obsItemIdModel) {
        // Clears the upload block set in onActivityResult for the qualification photo.
        isUploading = false;
        qualificationUrl = obsItemIdModel.getItem_id();

        String number = idcard_num_et.getText().toString();
        // The licence lookup needs the ID number; without it the certificate id is still stored
        // but no lookup runs, so showJobCheck and showJobError are not reached.
        if (!TextUtils.isEmpty(number)) {
            // The area code is the first two digits followed by four zeros: "110105…" gives
            // "110000". The number must have at least two characters for substring to succeed.
            String areaNum = number.substring(0, 2) + "0000";
            // Results arrive in showJobCheck, or in showJobError when the lookup fails.
            presenter.loadJobLicense(name_et.getText().toString(), number, areaNum);

        }
    }

    @Override
    public void showObsItemFour(ObsItemIdModel obsItemIdModel) {
        // Clears the upload block set when the face photo came back, whatever happens next.
        isUploading = false;
        // All three ids must be set, including the driving licence id that is not passed on;
        // otherwise the face check is skipped and isUploadOk stays false.
        if (!TextUtils.isEmpty(idcardFaceUrl) && !TextUtils.isEmpty(drivingFaceUrl) && !TextUtils.isEmpty(obsItemIdModel.getItem_id())) {
            // Compares the ID front with the new face item id, whose result comes back through
            // showFaceAuth or showFaceError; the face id itself is not kept in a field.
            presenter.verifyFace(idcardFaceUrl, obsItemIdModel.getItem_id());

        }
    }

    @Override
    public void showJobCheck(CheckJobModel checkJobModel) {
        // A null result leaves the number field and notices as they were.
        if (checkJobModel != null) {
            // Writes the certificate number returned by the lookup and shows both the number row
            // and its notice.
            TextViewUtils.setText(job_license_num_et, checkJobModel.getLicenceo());
            job_license_message_lin.setVisibility(View.VISIBLE);
            job_license_message_notice_lin.setVisibility(View.VISIBLE);
        }
    }
}
