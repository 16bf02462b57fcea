/*
 * Sends car-related requests through the inherited apiServer and routes each outcome to a pair of
 * CarView callbacks. The requests are form submission, check, delete, detail lookup, self-edit,
 * default car, road license lookup and driving-license OCR. Most methods wrap their request in
 * addDisposable with a BaseObserver. Its onSuccess splits on requestSuccess between the result
 * callback and the error callback carrying error_user_msg, and onError passes the transport
 * message to that same error callback. Image upload skips apiServer: uploadImage registers a
 * callback on OssUploader before starting the upload, and the outcome is posted to the main
 * thread. obsCallBack reports an uploaded object to the server and shows refusals and failures as
 * toasts rather than passing them to the view.
 */
package app.car;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.AddCarModel;
import com.alberen.driver.bean.remote.DriverCarModelDetail;
import com.alberen.driver.bean.remote.DrivingLicenseOcrModel;
import com.alberen.driver.bean.remote.GetRoadLicenseModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.OssInfoModel;

import app.util.OssUploader;
import app.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CarPresenter extends BasePresenter<CarView> {
    public CarPresenter(CarView baseView) {
        super(baseView);
    }

    /**
     * Sends the shorter car form through carFill_driving. Results go to the showCarFill pair, kept
     * separate from submitCar's even though both name the same server method.
     */
    public void carFill(String carNum, String owner, String useCharacter, String vehicleType, String vin,
                        String issueDate, String registerDate, String grossMass, String unladenMass, String approvedLoad, String tractionMass,
                        String vehicleLicense, String energyType, String brand,
                        String axleNum, String addr, String peopleNum, String carSize,
                        String vehicleBackLicense, String fileNo) {
        // The first argument names the server method, and the remaining values follow this
        // method's parameter order with no checks. Moving a parameter here without matching the
        // apiServer call would send one form field under another's name.
        addDisposable(apiServer.carFill_driving("Common.Car.Car.carFill", carNum, owner, useCharacter,
                vehicleType, vin, issueDate, registerDate, grossMass, unladenMass, approvedLoad,
                tractionMass, vehicleLicense, energyType, brand,
                axleNum, addr, peopleNum, carSize, vehicleBackLicense, fileNo), new BaseObserver<BaseBean<AddCarModel>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<AddCarModel> model) {
                // A reply that arrives but fails requestSuccess goes to showCarFillError with the
                // server's error_user_msg, so the view handles a refusal like a failed request.
                if(model.requestSuccess()) {
                    baseView.showCarFillResult(model.result);
                }else{
                    baseView.showCarFillError(model.error_user_msg);
                }
            }

            // BaseObserver hands onError a message string, not an exception, so the view only ever
            // receives text for a failed carFill.
            @Override
            public void onError(String errMsg) {
                baseView.showCarFillError(errMsg);
            }
        });
    }

    /**
     * Sends the full vehicle form through carFill_all under the same "Common.Car.Car.carFill"
     * method name as carFill. Results go to the showCarFillAll pair, and trailer is forwarded
     * as an Object without inspection.
     */
    public void submitCar(String carNum, String owner, String useCharacter, String vehicleType, String vin,
                           String issueDate, String registerDate, String grossMass,
                           String unladenMass, String approvedLoad, String tractionMass,
                           String vehicleLicense, String energyType,
                           String brand, String axleNum, String addr, String peopleNum, String carSize,
                           String vehicleBackLicense, String fileNo, String roadTransportPermit, String roadEndDate,
                           String roadNum, String trailerLicense, String trailerBackLicense, String roadTransportPermitNew, Object trailer, String trailerRoadTransportPermit, String trailerRoadTransportPermitNew) {
        // The argument order follows this method's parameters, as in carFill. The nine values
        // after fileNo (road transport permit, its end date and number, trailer licenses and
        // trailer permits) are what carFill does not send. trailer is the only non-String value.
        addDisposable(apiServer.carFill_all("Common.Car.Car.carFill", carNum, owner, useCharacter,
                vehicleType, vin, issueDate, registerDate,
                grossMass, unladenMass, approvedLoad,
                tractionMass, vehicleLicense,
                energyType, brand, axleNum,
                addr, peopleNum, carSize, vehicleBackLicense,
                fileNo, roadTransportPermit, roadEndDate,
                roadNum, trailerLicense, trailerBackLicense,
                roadTransportPermitNew, trailer, trailerRoadTransportPermit, trailerRoadTransportPermitNew),
                new BaseObserver<BaseBean<AddCarModel>>(baseView, true) {
                    @Override
                    public void onSuccess(BaseBean<AddCarModel> model) {
                        // The outcome reaches the showCarFillAll pair, never the showCarFill pair,
                        // so a view can tell the two submissions apart even though both use the
                        // same server method.
                        if (model.requestSuccess()) {
                            baseView.showCarFillAllResult(model.result);
                        } else {
                            baseView.showCarFillAllError(model.error_user_msg);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        baseView.showCarFillAllError(errMsg);
                    }
                });
    }

    public void checkCarInfo(String carId) {
        addDisposable(apiServer.carInfoToCheck("Common.Car.Car.carInfoToCheck", carId), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseModel) {
                if(baseModel.requestSuccess()) {
                    // A successful reply whose result is null ends here, so the view receives
                    // neither showCarInfoChecked nor showCheckCarError. The content of result is
                    // never read; it only has to be present.
                    if (baseModel.result == null) return;
                    baseView.showCarInfoChecked();
                }else{
                    baseView.showCheckCarError(baseModel.error_user_msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showCheckCarError(errMsg);
            }
        });
    }

    public void deleteCar(String carId) {
        addDisposable(apiServer.carDelete("Common.Car.Car.userCarDelete",
                carId), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean model) {
                // Transport errors and responses that fail requestSuccess both reach
                // showCarDeleteError.
                if(model.requestSuccess()) {
                    baseView.showCarDeleted();
                }else{
                    baseView.showCarDeleteError(model.error_user_msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showCarDeleteError(errMsg);
            }
        });
    }

    public void getCarDetail(String userItemId, String carItemId) {
        // Both ids are forwarded unchanged to the getCarInfo method.
        addDisposable(apiServer.getCarDetail("Common.Car.Car.getCarInfo", userItemId, carItemId), new BaseObserver<BaseBean<DriverCarModelDetail>>(baseView, true) {

            @Override
            public void onSuccess(BaseBean<DriverCarModelDetail> baseBean) {
                if(baseBean.requestSuccess()) {
                    // result is passed on without a null check, unlike checkCarInfo and
                    // getRoadLicense, so showCarDetail can receive null on a successful reply.
                    baseView.showCarDetail(baseBean.result);
                }else{
                    baseView.showCarDetailError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showCarDetailError(errMsg);
            }
        });
    }

    /**
     * type is not sent to the server. The observer captures it, and it only chooses which
     * showObsItemType callback gets the result. The other four arguments go to the callback
     * endpoint as given.
     */
    public void obsCallBack(String objectKey, String userItemId, String identityId, int type, String etag) {
        addDisposable(apiServer.obsCallBack("Hyperf.Oss.oss.callback",
                objectKey, userItemId, identityId, etag), new BaseObserver<BaseBean<ObsItemIdModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<ObsItemIdModel> baseBean) {
                if(baseBean.requestSuccess()) {
                    // Only types 0 through 7 are routed. Any other value drops a successful result
                    // without notice. A rejected response goes to a toast, like a failed request.
                    switch (type) {
                        case 0:
                            baseView.showObsItemType0(baseBean.result);
                            break;
                        case 1:
                            baseView.showObsItemType1(baseBean.result);
                            break;
                        case 2:
                            baseView.showObsItemType2(baseBean.result);
                            break;
                        case 3:
                            baseView.showObsItemType3(baseBean.result);
                            break;
                        case 4:
                            baseView.showObsItemType4(baseBean.result);
                            break;
                        case 5:
                            baseView.showObsItemType5(baseBean.result);
                            break;
                        case 6:
                            baseView.showObsItemType6(baseBean.result);
                            break;
                        case 7:
                            baseView.showObsItemType7(baseBean.result);
                            break;
                    }
                }else{
                    ToastUtils.show(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.show(errMsg);
            }
        });
    }

    public void getRoadLicense(String licenseNo, int type) {
        // licenseNo and type are forwarded unchanged to the getRoad method.
        addDisposable(apiServer.getRoadLicense("Common.Track.Track.getRoad", licenseNo, type), new BaseObserver<BaseBean<GetRoadLicenseModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<GetRoadLicenseModel> baseBean) {
                if(baseBean.requestSuccess()) {
                    // A successful reply with no result produces no view call at all, the same as
                    // checkCarInfo.
                    if (baseBean.result == null) {
                        return;
                    }
                    baseView.showRoadLicense(baseBean.result);
                }else{
                    baseView.showRoadLicenseError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showRoadLicenseError(errMsg);
            }
        });
    }

    public void loadOssInfo() {
        // Shares the carInit request with loadOssInfoForCar, and only the callbacks differ. If a
        // view issues both, each reply still reaches the callback of the method that asked for it.
        addDisposable(apiServer.carInit("Common.Car.Car.carInit"), new BaseObserver<BaseBean<OssInfoModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<OssInfoModel> baseBean) {
                if(baseBean.requestSuccess()) {
                    // result is forwarded without a null check.
                    baseView.showOssInfo(baseBean.result);
                }else{
                    baseView.showOssInfoError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showOssInfoError(errMsg);

            }
        });
    }

    public void uploadImage(Context context, String imagePath) {
        // the callback goes in first: a fast upload may finish before upload() returns
        OssUploader.getInstance(context).setCallback(new OssUploader.UploadCallback() {
            // The Disposable returned by subscribe below is not kept or passed to addDisposable,
            // which is what the CheckResult lint check flags and this annotation silences.
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess2(String key, String eTagOrUrl) {
                // Hand the upload result over to the main thread
                Observable.just(1).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                // The emitted 1 only triggers this call and is ignored. key and
                                // eTagOrUrl are the values captured from onSuccess2.
                                baseView.showUploadSuccess(key, eTagOrUrl);
                            }
                        });


            }

            @SuppressLint("CheckResult")
            @Override
            public void onFailure2(String errMsg) {
                // Like success, failure is handed over to the main thread.
                Observable.just(1).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                // errMsg is captured from onFailure2, and the view gets it on the
                                // main thread like the success result.
                                baseView.showUploadError(errMsg);
                            }
                        });
            }
        });
        // The second argument is false here. The feedback upload passes true to its own uploader.
        OssUploader.getInstance(context).upload(imagePath, false);
    }

    public void loadOssInfoForCar() {
        // Same carInit request as loadOssInfo, but reported through the ForCar callbacks.
        addDisposable(apiServer.carInit("Common.Car.Car.carInit"), new BaseObserver<BaseBean<OssInfoModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<OssInfoModel> baseBean) {
                if(baseBean.requestSuccess()) {
                    baseView.showOssInfoForCar(baseBean.result);
                }else{
                    baseView.showOssInfoForCarError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showOssInfoForCarError(errMsg);
            }
        });
    }

    public void selfEditCar(String userId, String carItemId) {
        // carItemId and userId go to the carSelfEdit method. The reply's result is not read, so
        // success carries no data to the view.
        addDisposable(apiServer.carSelfEdit("Common.Car.Car.carSelfEdit", userId, carItemId), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean baseModel) {
                // Transport errors and responses that fail requestSuccess both reach
                // showSelfEditError.
                if(baseModel.requestSuccess()) {
                    baseView.showCarSelfEdited();
                }else{
                    baseView.showSelfEditError(baseModel.error_user_msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showSelfEditError(errMsg);
            }
        });
    }

    public void setDefaultCar(String userItemId, String carItemId) {
        // Sends the setUseCar method. The view is told only that the car was set or why it was
        // not, and the reply's result is not read.
        addDisposable(apiServer.setDefaultCar("Common.Car.Car.setUseCar", userItemId, carItemId), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseModel) {
                if(baseModel.requestSuccess()) {
                    baseView.showDefaultCarSet();
                }else{
                    baseView.showDefaultCarError(baseModel.error_user_msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showDefaultCarError(errMsg);
            }
        });
    }

    public void verifyDrivingLicense(String itemId) {
        // Runs OCR on an image the server already holds, addressed by itemId. The trailing 1 is
        // sent unchanged on every call.
        addDisposable(apiServer.verifyDriveringCard("Common.Car.Car.checkOCR", itemId, 1),
                new BaseObserver<BaseBean<DrivingLicenseOcrModel>>(baseView, true) {
                    @Override
                    public void onSuccess(BaseBean<DrivingLicenseOcrModel> model) {
                        if(model.requestSuccess()) {
                            // The OCR result is passed to the view as returned, without a null
                            // check.
                            baseView.showDrivingLicenseOcr(model.result);
                        }else {
                            baseView.showDrivingLicenseError(model.error_user_msg);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        baseView.showDrivingLicenseError(errMsg);
                    }
                });
    }
}
