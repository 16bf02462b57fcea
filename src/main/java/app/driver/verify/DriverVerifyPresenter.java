/*
 * Each public method starts one server request or upload and routes its outcome to a matching
 * DriverVerifyView callback. The class declares no fields; it works through baseView and apiServer
 * from BasePresenter. Requests go through addDisposable with an observer whose onSuccess gets the
 * parsed response and whose onError gets a message. Methods differ in how they treat a failed
 * response: some show the server's message, some make no view call, and handleObsCallback shows a
 * toast. Photo uploads do not use apiServer; they go through the OssSimpleUploader from
 * getInstance and switch to the main thread before calling the view.
 */
package app.driver.verify;

import android.content.Context;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.CheckJobModel;
import com.alberen.driver.bean.remote.DriverFrontCheckModel;
import com.alberen.driver.bean.remote.DriverInfoInitModel;
import com.alberen.driver.bean.remote.IdcardBackCheckModel;
import com.alberen.driver.bean.remote.IdcardFrontCheckModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.UploadAuthModel;

import app.util.ToastUtils;
import app.util.OssSimpleUploader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives driver verification: OCR checks on ID card and driving card images, job licence lookup,
 * info fill, face verification, upload callbacks and photo uploads.
 */
public class DriverVerifyPresenter extends BasePresenter<DriverVerifyView> {
    public DriverVerifyPresenter(DriverVerifyView baseView) {
        super(baseView);
    }

    /**
     * Sends the ID card face image and the face photo together; a successful response with a
     * result goes to showFaceAuth, but a failed response or a null result makes no view call, so
     * only transport errors reach showFaceError.
     */
    public void verifyFace(String idCardFace, String facePhoto) {
        addDisposable(apiServer.uploadPhotoFace("Common.User.User.verifyFace", idCardFace, facePhoto), new BaseObserver<BaseBean<UploadAuthModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<UploadAuthModel> bean) {
                if (!bean.requestSuccess()) {
                    return;
                }
                if (bean.result == null) {
                    return;
                }
                baseView.showFaceAuth(bean.result);
            }

            @Override
            public void onError(String msg) {
                baseView.showFaceError(msg);
            }
        });
    }

    /**
     * Submits all nine fields in one request, in the order given. Only a transport error reaches
     * showFillError with a message; a response that is not successful produces no view call at
     * all.
     */
    public void fillDriverInfo(String name, String idCardNumber, String idCardFace, String idCardBack, String drivingFace, String drivingBack, String drivingType, String qualificationCertificateCode, String qualificationCertificate) {
        // The response is read only for its success flag, so the untyped BaseBean is enough here.
        addDisposable(apiServer.userDriverFill_all("Common.User.User.userDriverFill", name, idCardNumber, idCardFace, idCardBack, drivingFace, drivingBack, drivingType, qualificationCertificateCode, qualificationCertificate), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.requestSuccess()) {
                    baseView.showFillSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showFillError(msg);
            }
        });
    }

    /**
     * Sends the image with side "face"; a successful result goes to showDrivingCard even if it is
     * null, and a transport error calls showDrivingCardError, which takes no message.
     */
    public void verifyDrivingCard(String ocr_img) {
        addDisposable(apiServer.verifyDrivingCard("Common.User.User.verifyDrivingCard", ocr_img, "face"), new BaseObserver<BaseBean<DriverFrontCheckModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<DriverFrontCheckModel> bean) {
                if (bean.requestSuccess()) {
                    baseView.showDrivingCard(bean.result);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showDrivingCardError();
            }
        });
    }

    /**
     * Uses the same server method name as verifyIdCardFront; the two differ only in the side
     * string, "back" here and "face" there, and in the model type the response is parsed into.
     */
    public void verifyIdCardBack(String ocr_img) {
        addDisposable(apiServer.verifyIdCardBack("Common.User.User.verifyIdCard", ocr_img, "back"), new BaseObserver<BaseBean<IdcardBackCheckModel>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<IdcardBackCheckModel> bean) {

                // Failed responses and empty results are dropped without a view call; the view
                // hears only of transport errors, through showIdCardBackError.
                if (!bean.requestSuccess()) {
                    return;
                }
                if (bean.result == null) {
                    return;
                }
                baseView.showIdCardBack(bean.result);
            }

            @Override
            public void onError(String msg) {
                baseView.showIdCardBackError();
            }
        });
    }

    public void verifyIdCardFront(String ocr_img) {
        addDisposable(apiServer.verifyIdCardFront("Common.User.User.verifyIdCard", ocr_img, "face"), new BaseObserver<BaseBean<IdcardFrontCheckModel>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<IdcardFrontCheckModel> bean) {
                // Same filtering as the back side: only a successful response with a non-null
                // result reaches showIdCardFront.
                if (!bean.requestSuccess()) {
                    return;
                }
                if (bean.result == null) {
                    return;
                }
                baseView.showIdCardFront(bean.result);
            }

            @Override
            public void onError(String msg) {
                baseView.showIdCardFrontError();
            }
        });
    }

    /**
     * The name, card number and area number are passed through unchanged. Failed or empty
     * responses produce no view call; only transport errors reach showJobError.
     */
    public void loadJobLicense(String name, String cardNum, String areaNum) {
        addDisposable(apiServer.getJobLicense("Common.Track.Track.getJob", name, cardNum, areaNum), new BaseObserver<BaseBean<CheckJobModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<CheckJobModel> bean) {
                if (!bean.requestSuccess()) {
                    return;
                }
                if (bean.result == null) {
                    return;
                }
                baseView.showJobCheck(bean.result);
            }

            @Override
            public void onError(String msg) {
                baseView.showJobError();
            }
        });
    }

    /**
     * Reports a finished object upload to the server and routes the returned item id to one of
     * five view slots chosen by step. step must be 0 to 4: for step 2 the result goes to
     * showObsItemTwo, while step 5 or -1 matches no case and the response is dropped. step is
     * final because the anonymous observer reads it after the request returns.
     */
    public void handleObsCallback(String objectKey, String userItemId, String identityId, final int step, String etag) {
        addDisposable(apiServer.obsCallBack("Hyperf.Oss.oss.callback", objectKey, userItemId, identityId, etag), new BaseObserver<BaseBean<ObsItemIdModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<ObsItemIdModel> bean) {
                // A failed response fills no slot and goes to a toast, like a failed request.
                if (!bean.requestSuccess()) {
                    ToastUtils.show(bean.error_user_msg);
                    return;
                }
                // the step decides which upload slot receives the item id
                switch (step) {
                    // bean.result is passed without a null check, so a slot method may receive
                    // null from a successful but empty response.
                    case 0:
                        baseView.showObsItemZero(bean.result);
                        break;
                    case 1:
                        baseView.showObsItemOne(bean.result);
                        break;
                    case 2:
                        baseView.showObsItemTwo(bean.result);
                        break;
                    case 3:
                        baseView.showObsItemThree(bean.result);
                        break;
                    case 4:
                        baseView.showObsItemFour(bean.result);
                        break;
                }
            }

            @Override
            public void onError(String msg) {
                // Transport errors also go to a toast rather than the view, so no view method runs
                // for any failure here.
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Loads a DriverInfoInitModel; unlike the OCR checks, a failed response is shown through
     * showInitError with the server's message, the same callback a transport error uses.
     */
    public void loadDriverInfoInit() {
        addDisposable(apiServer.userDriverFillInit("Common.User.User.userDriverFillInit"), new BaseObserver<BaseBean<DriverInfoInitModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<DriverInfoInitModel> bean) {
                if (bean.requestSuccess()) {
                    baseView.showDriverInfoInit(bean.result);
                } else {
                    baseView.showInitError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showInitError(msg);
            }
        });
    }

    /**
     * Attaches the callback, then starts the upload of the file. Success and failure are both
     * handed off to the main thread before the view is called.
     */
    public void uploadPhoto(Context context, String imagePath) {
        // getInstance(context) is called twice, so the callback set here reaches the upload
        // started below only if both calls return the same instance.
        OssSimpleUploader.getInstance(context).setCallback(new OssSimpleUploader.SimpleUploadCallback() {
            @Override
            public void onSuccess3(final String key, final String eTag) {
                // hand the result over to the main thread before touching the view
                Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // key and eTag are declared final so this inner Consumer can capture them.
                        baseView.showPhotoUploaded(key, eTag);
                    }
                });

            }

            @Override
            public void onFailure3(String msg) {
                // Like success, failure is handed over to the main thread.
                Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // msg is not passed on; the view gets only showPhotoUploadError with no
                        // text.
                        baseView.showPhotoUploadError();
                    }
                });
            }
        });
        OssSimpleUploader.getInstance(context).upload(imagePath, true);
    }

    /**
     * Both a failed response and a transport error reach showSelfEditError.
     */
    public void submitSelfEdit() {
        addDisposable(apiServer.driverSelfEdit("Common.User.User.driverSelfEdit"), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.requestSuccess()) {
                    baseView.showSelfEditSuccess();
                } else {
                    baseView.showSelfEditError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showSelfEditError(msg);
            }
        });

    }

    /**
     * Sends the userDriverToCheck request with no other arguments; a successful response calls
     * showToCheckSuccess, a failed one makes no view call, and only transport errors reach
     * showToCheckError.
     */
    public void submitForReview() {
        addDisposable(apiServer.userDriverToCheck("Common.User.User.userDriverToCheck"), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.requestSuccess()) {
                    baseView.showToCheckSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showToCheckError(msg);
            }
        });

    }
}
