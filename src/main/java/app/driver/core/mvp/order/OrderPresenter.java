package app.driver.core.mvp.order;

import android.content.Context;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.AcceptAverageBean;
import com.alberen.driver.bean.remote.AppVersionModel;
import com.alberen.driver.bean.remote.DriverStateModel;
import com.alberen.driver.bean.remote.HotLineModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.LoadUnloadOrderInitModel;
import com.alberen.driver.bean.remote.NetGoodsInitModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.SendVerifyCodeModel;
import com.alberen.driver.bean.remote.StatisticsModel;
import com.alberen.driver.bean.remote.StatusModel;
import com.alberen.driver.bean.remote.TodoListItemModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;
import com.alberen.driver.bean.remote.UnsettledMoneyModel;
import com.alberen.driver.bean.remote.UserInfoModel;

import app.util.Logger;
import app.util.OssSimpleUploader;
import app.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView view) {
        super(view);
    }

    /**
     * The orderId argument is echoed to onContractSuccess, so the view knows which order succeeded
     * even though the untyped BaseBean response gives no result to read.
     */
    public void contract(String orderId,String longitude,String latitude){
        // Every observer in this class passes false as the second BaseObserver argument except
        // submitSignPhoto's, which passes true like those in LoginPresenter.
        BaseObserver<BaseBean> observer=new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.requestSuccess()){
                    baseView.onContractSuccess(orderId);
                }else {
                    baseView.onContractError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onContractError(errorMsg);
            }
        };

        addDisposable(apiServer.contract("Common.Transport.OrderClient.contract",
                orderId,longitude,latitude),observer);
    }

    /**
     * Failures are silent. A response failing requestSuccess() and a transport error both leave
     * the view untouched.
     */
    public void getHotLine(){
        BaseObserver<BaseBean<HotLineModel>> observer=new BaseObserver<BaseBean<HotLineModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<HotLineModel> bean) {
                if (bean.requestSuccess()){
                    baseView.onHotLineSuccess(bean.result);
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        };

        addDisposable(apiServer.getPhone("Common.User.User.contactInfo"),observer);
    }

    /**
     * A response failing requestSuccess() is dropped; only a transport error is shown, and then as
     * a toast, not through the view.
     */
    public void loadAcceptAverage(String acceptId, String launchIdentity) {

        BaseObserver<BaseBean<AcceptAverageBean>> observer=new BaseObserver<BaseBean<AcceptAverageBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<AcceptAverageBean> bean) {
                if (bean.requestSuccess()){
                    baseView.onAcceptAverageSuccess(bean.result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        };

        // acceptId and launchIdentity are passed through as given; no check happens here.
        addDisposable(apiServer.getAcceptAverage("Common.StarRate.StarRate.getAcceptAverage",
                acceptId,launchIdentity), observer);
    }

    /**
     * Takes the order id as an int, while contract and submitSignReceipt take it as a String. Both
     * kinds of failure go to showErrorMsg.
     */
    public void loadOrderDetail(int order_id) {
        BaseObserver<BaseBean<TranslateOrderDetailModel>>observer=new BaseObserver<BaseBean<TranslateOrderDetailModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<TranslateOrderDetailModel> bean) {
                if (bean.requestSuccess()){
                    baseView.onOrderDetailSuccess(bean.result);
                }else {
                    baseView.showErrorMsg(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showErrorMsg(errorMsg);
            }
        };

        addDisposable(apiServer.order_info("Common.Transport.OrderClient.detail",order_id),observer);
    }

    /**
     * Has no dedicated error callback; failed responses and transport errors both go to
     * showErrorMsg.
     */
    public void loadDriverState() {
        BaseObserver<BaseBean<DriverStateModel>>observer=new BaseObserver<BaseBean<DriverStateModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<DriverStateModel> bean) {
                if (bean.requestSuccess()){
                    baseView.onDriverStateSuccess(bean.result);
                }else {
                    baseView.showErrorMsg(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showErrorMsg(errorMsg);
            }
        };

        addDisposable(apiServer.userDriverInfoState("Common.User.User.userDriverInfoState"),observer);
    }

    /**
     * Fire-and-forget: the result of requestSuccess() is not used and errors are dropped, so the
     * view never learns whether a position was stored.
     */
    public void uploadGps(int order_id,String latitude, String longitude) {
        BaseObserver<BaseBean>observer=new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean bean) {
                bean.requestSuccess();
            }

            @Override
            public void onError(String errorMsg) {

            }
        };

        // The parameters arrive as latitude, longitude but are passed to getGpsLocation as
        // longitude, latitude; keep that order in mind when changing either signature.
        addDisposable(apiServer.getGpsLocation("Common.Transport.OrderClient.gpsAdd",order_id,
                longitude,latitude),observer);
    }

    /**
     * A response failing requestSuccess() triggers no callback at all; only transport errors reach
     * onUserInfoError.
     */
    public void loadUserInfo(String driverId) {
        BaseObserver<BaseBean<UserInfoModel>>observer=new BaseObserver<BaseBean<UserInfoModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<UserInfoModel> bean) {
                if (bean.requestSuccess())
                    baseView.onUserInfoSuccess(bean.result);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onUserInfoError(errorMsg);
            }
        };

        addDisposable(apiServer.getUserInfo("Common.User.User.viewUserInfo",driverId,"1"),observer);
    }

    /**
     * Reports a stored object's key and etag, with the user item id and identity id, to the
     * server. The view gets back the item id from the response.
     */
    public void uploadObsCallback(String objectKey,String userItemId,String identityId,String etag){
        BaseObserver<BaseBean<ObsItemIdModel>>observer=new BaseObserver<BaseBean<ObsItemIdModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<ObsItemIdModel> bean) {
                // Failures are shown as toasts, so onObsCallbackSuccess is the only view callback
                // this request can trigger.
                if (bean.requestSuccess()){
                    baseView.onObsCallbackSuccess(bean.result);
                }else {
                    ToastUtils.show(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        };

        addDisposable(apiServer.obsCallBack("Hyperf.Oss.oss.callback",objectKey,userItemId,identityId,etag),observer);
    }

    /**
     * Unlike the other methods, a failed response reports bean.getMessage() rather than
     * error_user_msg.
     */
    public void loadOrderCount() {
        BaseObserver<BaseBean<StatisticsModel>>observer=new BaseObserver<BaseBean<StatisticsModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<StatisticsModel> bean) {
                if (bean.requestSuccess()){
                    baseView.onOrderCountSuccess(bean.result);
                }else {
                    baseView.onOrderCountError(bean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onOrderCountError(errorMsg);
            }
        };

        addDisposable(apiServer.getOrderCount("Common.Transport.OrderClient.getOrderCount"),observer);
    }

    public void loadTodoList() {
        // Hides any loading indicator before the request and never shows one. Afterwards a failed
        // response is dropped, while transport errors reach showErrorMsg.
        baseView.hideLoading();

        BaseObserver<BaseBean<List<TodoListItemModel>>>observer=new BaseObserver<BaseBean<List<TodoListItemModel>>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<List<TodoListItemModel>> bean) {
                if (bean.requestSuccess()){
                    baseView.onTodoListSuccess(bean.result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showErrorMsg(errorMsg);
            }
        };

        addDisposable(apiServer.getTodoList("Common.Transport.OrderClient.getTodoList"),observer);
    }

    /**
     * Success is decided by status == 200, not requestSuccess(), and a non-200 response passes
     * bean.message to onVersionError. Transport errors are dropped.
     */
    public void checkVersion() {
        BaseObserver<BaseBean<AppVersionModel>>observer=new BaseObserver<BaseBean<AppVersionModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<AppVersionModel> bean) {
                if (bean.status==200){
                    baseView.onVersionSuccess(bean.result);
                }else {
                    baseView.onVersionError(bean.message);
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        };

        // Both trailing arguments are the fixed string "1".
        addDisposable(apiServer.getVersion("Common.User.User.appVersionNews","1","1"),observer);
    }

    /**
     * Server-declared failures and transport errors both end in onIdentityAuthError.
     */
    public void verifyIdentity(String driverId, String carNum) {
        BaseObserver<BaseBean<IdentityAuthModel>>observer=new BaseObserver<BaseBean<IdentityAuthModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<IdentityAuthModel> bean) {
                if (bean.requestSuccess()){
                    baseView.onIdentityAuthSuccess(bean.result);
                }else {
                    baseView.onIdentityAuthError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onIdentityAuthError(errorMsg);
            }
        };
        addDisposable(apiServer.identityTrue("Common.User.User.identityTrue",driverId,carNum),observer);
    }

    public void checkBeidou(String carNum, String waybillId, String phone, String type) {
        // Shows a loading indicator with an empty message; both observer callbacks call
        // hideLoading first, so it is cleared whichever outcome arrives.
        baseView.showLoading("");
        BaseObserver<BaseBean<StatusModel>>observer=new BaseObserver<BaseBean<StatusModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<StatusModel> bean) {
                baseView.hideLoading();
                if (bean.requestSuccess()){
                    baseView.onBeidouSuccess(bean.result);
                }else {
                    baseView.onBeidouError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.hideLoading();
                baseView.onBeidouError(errorMsg);
            }
        };

        // No coordinates are sent here; checkInsideFence sends longitude and latitude.
        addDisposable(apiServer.isBeidouNormal("Common.Transport.OrderClient.isBeidouNormal",
                carNum, waybillId, phone, type),observer);
    }

    /**
     * Calls hideLoading on both outcomes but never showLoading, so it only clears an indicator
     * shown earlier, for example by checkBeidou. Failures go to showErrorMsg, not a fence-specific
     * callback.
     */
    public void checkInsideFence(String waybillId, String longitude, String latitude, String phone, String type) {
        BaseObserver<BaseBean<StatusModel>>observer=new BaseObserver<BaseBean<StatusModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<StatusModel> bean) {
                baseView.hideLoading();
                if (bean.requestSuccess()){
                    baseView.onInsideFenceSuccess(bean.result);
                }else {
                    baseView.showErrorMsg(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.hideLoading();
                baseView.showErrorMsg(errorMsg);
            }
        };

        addDisposable(apiServer.isInsideFence("Common.Transport.OrderClient.isInsideFence",
                waybillId,longitude,latitude,phone,type),observer);
    }

    /**
     * Server-declared failures and transport errors both end in onSignPhotoInitError.
     */
    public void loadSignPhotoInit(int order_id,String pvgField) {
        BaseObserver<BaseBean<LoadUnloadOrderInitModel>>observer=new BaseObserver<BaseBean<LoadUnloadOrderInitModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<LoadUnloadOrderInitModel> bean) {
                if (bean.requestSuccess()){
                    baseView.onSignPhotoInitSuccess(bean.result);
                }else {
                    baseView.onSignPhotoInitError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onSignPhotoInitError(errorMsg);
            }
        };

        addDisposable(apiServer.signPhotoInit("Common.Transport.OrderClient.pvgFormInit",order_id,pvgField),observer);
    }

    /**
     * The response's result is never read; success only calls onSignPhotoAddSuccess, which takes
     * no arguments.
     */
    public void submitSignPhoto(int order_id,String pvgValue, String pvgField) {
        BaseObserver<BaseBean<SendVerifyCodeModel>> observer=new BaseObserver<BaseBean<SendVerifyCodeModel>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<SendVerifyCodeModel> bean) {
                if (bean.requestSuccess()){
                    // Failed responses and transport errors both reach onSignPhotoAddError.
                    baseView.onSignPhotoAddSuccess();
                }else {
                    baseView.onSignPhotoAddError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onSignPhotoAddError(errorMsg);
            }
        };

        addDisposable(apiServer.signPhotoAdd("Common.Transport.OrderClient.pvgAdd",order_id,pvgValue,pvgField),observer);
    }

    /**
     * Unlike the other calls, this request gets a fixed 1 instead of a method-name string. Every
     * response is logged before the check, and transport errors are only logged, so the view hears
     * nothing then.
     */
    public void initNetGoods() {
        BaseObserver<BaseBean<NetGoodsInitModel>>observer=new BaseObserver<BaseBean<NetGoodsInitModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<NetGoodsInitModel> bean) {
                // The result is forwarded only when requestSuccess() holds.
                Logger.error("----="+bean.toString());
                if (bean.requestSuccess()){
                    baseView.onNetGoodsInitSuccess(bean.result);
                }else {
                    baseView.showErrorMsg(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                Logger.error("----="+errorMsg);
            }
        };

        addDisposable(apiServer.netGoodsInit(1),observer);
    }

    /**
     * Passes its ten arguments through in order plus a trailing empty string. The response is only
     * logged, never checked or forwarded, so the caller cannot tell whether the start was
     * accepted.
     */
    public void startNetGoods(String sendUrl, String publicKey, String shippingNoteNumber, String serialNumber, String startCountrySubdivisionCode,String endCountrySubdivisionCode,String longitude, String latitude, String adCode,String locationText) {
        BaseObserver<BaseBean> observer=new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean bean) {
                Logger.error("----="+bean.toString());
            }

            @Override
            public void onError(String errorMsg) {
                Logger.error("----="+errorMsg);
            }
        };

        addDisposable(apiServer.netGoodsStart(sendUrl,publicKey,shippingNoteNumber,serialNumber,startCountrySubdivisionCode,
                endCountrySubdivisionCode,longitude,latitude,adCode,locationText,""),observer);
    }

    /**
     * Same arguments and trailing empty string as startNetGoods, sent through netGoodsStop; every
     * outcome is only logged.
     */
    public void stopNetGoods(String sendUrl, String publicKey, String shippingNoteNumber, String serialNumber, String startCountrySubdivisionCode,String endCountrySubdivisionCode,String longitude, String latitude, String adCode,String locationText) {
        BaseObserver<BaseBean> observer=new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean bean) {
                Logger.error("----="+bean.toString());
            }

            @Override
            public void onError(String errorMsg) {
                Logger.error("----="+errorMsg);
            }
        };

        addDisposable(apiServer.netGoodsStop(sendUrl,publicKey,shippingNoteNumber,serialNumber,startCountrySubdivisionCode,
                endCountrySubdivisionCode,longitude,latitude,adCode,locationText,""),observer);
    }

    /**
     * step and the coordinates are passed through unchecked. order_id is echoed to
     * onSignReceiptSuccess rather than read from the response.
     */
    public void submitSignReceipt(String order_id, String longitude, String latitude, String position,int step) {
        BaseObserver<BaseBean>observer=new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.requestSuccess()){
                    baseView.onSignReceiptSuccess(order_id);
                }else {
                    baseView.onSignReceiptError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onSignReceiptError(errorMsg);
            }
        };

        addDisposable(apiServer.signReceipt("Common.Transport.OrderClient.signReceipt",
                order_id,longitude,latitude,position,step),observer);
    }

    /**
     * Sends the request and ignores both outcomes; the AppVersionModel type parameter is never
     * read because onSuccess is empty.
     */
    public void supplementTodoList() {
        BaseObserver<BaseBean<AppVersionModel>>observer=new BaseObserver<BaseBean<AppVersionModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<AppVersionModel> bean) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        };

        addDisposable(apiServer.supplementTodoList("Common.Transport.OrderClient.supplementTodoList"),observer);
    }

    /**
     * Both kinds of failure go to showErrorMsg.
     */
    public void loadUnsettledMoney() {
        BaseObserver<BaseBean<UnsettledMoneyModel>>observer=new BaseObserver<BaseBean<UnsettledMoneyModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<UnsettledMoneyModel> bean) {
                if (bean.requestSuccess()){
                    baseView.onUnsettledMoneySuccess(bean.result);
                }else {
                    baseView.showErrorMsg(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showErrorMsg(errorMsg);
            }
        };

        addDisposable(apiServer.unsettledMoney("Common.Transport.OrderClient.unsettledMoney"),observer);
    }

    /**
     * Uploads the file through the shared OssSimpleUploader and routes its outcome to
     * onFileUploaded or onFileUploadError.
     */
    public void uploadFile(Context context,String file) {
        // upload is called before setCallback, so the callback is registered only after the upload
        // has started.
        OssSimpleUploader.getInstance(context).upload(file,false);
        OssSimpleUploader.getInstance(context).setCallback(new OssSimpleUploader.SimpleUploadCallback() {
            // Observable.just(1) only carries a placeholder value. What matters is
            // observeOn(AndroidSchedulers.mainThread()), which runs accept on the main thread
            // whatever thread onSuccess3 ran on.
            @Override
            public void onSuccess3(String key,String eTag) {
                // hand the result over to the main thread before touching the view
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                baseView.onFileUploaded(key,eTag);
                            }
                        });
            }

            @Override
            public void onFailure3(String message) {
                // Like success, failure is handed over to the main thread before touching the view.
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                baseView.onFileUploadError(message);
                            }
                        });
            }
        });
    }
}
