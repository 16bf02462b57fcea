/*
 * Runs the network steps of a transport order for one TransportOrderView. These cover loading
 * details and form data, identity checks, signing receipts and contracts, photo uploads, an upload
 * callback to the server, and start/stop reports. Most methods hand an apiServer Observable to
 * addDisposable with a BaseObserver, then route a reply with requestSuccess() true to a success
 * callback and otherwise pass error_user_msg to an error callback. Error routing differs from
 * method to method: some use a dedicated error callback, some use showErrorMsg, uploadObsCallback
 * shows a toast, and the net-goods calls only log failures. uploadPhoto instead goes through
 * OssSimpleUploader and moves its results onto the main thread.
 */
package app.order;

import android.content.Context;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.LoadUnloadOrderInitModel;
import com.alberen.driver.bean.remote.NetGoodsInitModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.SendVerifyCodeModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;

import app.util.Logger;
import app.util.OssSimpleUploader;
import app.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 运输订单调度器
 */
public class TransportOrderPresenter extends BasePresenter<TransportOrderView> {
    /**
     * Passes the view to the base class; every callback below reports through it as baseView.
     */
    public TransportOrderPresenter(TransportOrderView baseView) {
        super(baseView);
    }

    /**
     * orderId is sent as an int. A rejected reply and a transport failure both end in
     * showErrorMsg, so the view cannot tell them apart.
     */
    public void loadOrderDetail(int orderId) {
        Observable<BaseBean<TranslateOrderDetailModel>> observable = apiServer.order_info(
                "Common.Transport.OrderClient.detail", orderId);

        addDisposable(observable, new BaseObserver<BaseBean<TranslateOrderDetailModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<TranslateOrderDetailModel> model) {
                if (model.requestSuccess()) {
                    // model.result is handed over as received, with no check here.
                    baseView.showOrderDetail(model.result);
                } else {
                    baseView.showErrorMsg(model.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showErrorMsg(msg);
            }
        });
    }


    /**
     * 图片上传回调，step 为 0 或 1 时分别通知 onObsCallbackFirst / onObsCallbackSecond
     */
    public void uploadObsCallback(String objectKey, String userItemId, String identityId, int step, String etag) {
        // The request sends objectKey, userItemId, identityId and etag. step is never sent; it
        // only chooses the view callback once the reply arrives.
        Observable<BaseBean<ObsItemIdModel>> observable = apiServer.obsCallBack(
                "Hyperf.Oss.oss.callback", objectKey, userItemId, identityId, etag);
        addDisposable(observable, new BaseObserver<BaseBean<ObsItemIdModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<ObsItemIdModel> model) {
                if (model.requestSuccess()) {
                    // Any step other than 0 or 1 is dropped. A response with requestSuccess()
                    // false goes to showErrorMsg.
                    switch (step) {
                        // The observer captures step, so the value given at call time decides the
                        // callback, even if several uploads are in flight.
                        case 0:
                            baseView.onObsCallbackFirst(model.result);
                            break;
                        case 1:
                            baseView.onObsCallbackSecond(model.result);
                            break;
                    }
                } else {
                    baseView.showErrorMsg(model.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                // A transport failure is shown as a toast through ToastUtils rather than a view
                // callback, so neither onObsCallback method fires and the view is not told.
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Checks driverId against carNum. showIdentityAuth gets the result only when requestSuccess()
     * is true.
     */
    public void verifyIdentity(String driverId, String carNum) {
        // A rejected reply sends error_user_msg to showIdentityError, the same callback that
        // onError uses for transport failures.
        Observable<BaseBean<IdentityAuthModel>> observable = apiServer
                .identityTrue("Common.User.User.identityTrue", driverId, carNum);

        addDisposable(observable, new BaseObserver<BaseBean<IdentityAuthModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<IdentityAuthModel> baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.showIdentityAuth(baseBean.result);
                } else {
                    baseView.showIdentityError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showIdentityError(msg);
            }
        });
    }

    /**
     * The four strings and pvgField are sent as given, with no checks here. This is the only
     * request in the class whose BaseObserver gets true as its second argument; the others pass
     * false.
     */
    public void addSignPhoto(int orderId, String amountValue, String poundValue, String pvgValue, String pvgField) {
        Observable<BaseBean> observable = apiServer
                .signPhotoAdd("Common.Transport.OrderClient.pvgAdd", orderId, amountValue, poundValue, pvgValue, pvgField);

        // result is never read here; only requestSuccess() and error_user_msg decide the callback.
        addDisposable(observable, new BaseObserver<BaseBean<SendVerifyCodeModel>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<SendVerifyCodeModel> baseBean) {
                // A response with requestSuccess() false reaches showSignPhotoError, as do
                // transport failures.
                if (baseBean.requestSuccess()) {
                    baseView.onSignPhotoSuccess();

                } else {
                    baseView.showSignPhotoError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showSignPhotoError(msg);
            }
        });
    }

    /**
     * The argument 1 is the same on every call. The view hears of a rejected reply but not of a
     * transport failure.
     */
    public void loadNetGoodsInit() {
        Observable<BaseBean<NetGoodsInitModel>> observable = apiServer.netGoodsInit(1);

        addDisposable(observable, new BaseObserver<BaseBean<NetGoodsInitModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<NetGoodsInitModel> baseBean) {
                // The reply is logged before the requestSuccess() check, so rejected replies are
                // logged too.
                Logger.error("----=" + baseBean.toString());
                // result is forwarded only when requestSuccess() is true; a rejected response goes
                // to showErrorMsg.
                if (baseBean.requestSuccess()) {
                    baseView.showNetGoodsInit(baseBean.result);
                } else {
                    baseView.showErrorMsg(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                // A transport failure is only logged, so the view gets neither showNetGoodsInit
                // nor showErrorMsg and a screen waiting on this call gets no callback.
                Logger.error("----=" + msg);
            }
        });
    }

    /**
     * All ten arguments are forwarded in the same order, plus a constant last argument. The reply
     * is only logged, whether or not requestSuccess() is true, so the view learns nothing of the
     * outcome.
     */
    public void startNetGoods(String sendUrl, String publicKey, String shippingNoteNumber, String serialNumber, String startCountrySubdivisionCode, String endCountrySubdivisionCode, String longitude, String latitude, String adCode, String locationText) {
        Observable<BaseBean> observable = apiServer
                .netGoodsStart(sendUrl, publicKey, shippingNoteNumber, serialNumber, startCountrySubdivisionCode, endCountrySubdivisionCode, longitude, latitude, adCode, locationText, "");

        addDisposable(observable, new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Logger.error("----=" + baseBean.toString());
            }

            @Override
            public void onError(String msg) {
                Logger.error("----=" + msg);
            }
        });
    }


    /**
     * Mirrors startNetGoods but calls apiServer.netGoodsStop with the same arguments and the same
     * constant last argument. The reply or failure is only logged and never reaches the view.
     */
    public void stopNetGoods(String sendUrl, String publicKey, String shippingNoteNumber, String serialNumber, String startCountrySubdivisionCode, String endCountrySubdivisionCode, String longitude, String latitude, String adCode, String locationText) {
        Observable<BaseBean> observable = apiServer
                .netGoodsStop(sendUrl, publicKey, shippingNoteNumber, serialNumber, startCountrySubdivisionCode, endCountrySubdivisionCode, longitude, latitude, adCode, locationText, "");

        addDisposable(observable, new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Logger.error("----=" + baseBean.toString());
            }

            @Override
            public void onError(String msg) {
                Logger.error("----=" + msg);
            }
        });
    }

    /**
     * The early return in onSuccess keeps a successful reply from also reaching showErrorMsg.
     * Without it, every success would be followed by an error message.
     */
    public void loadLoadUnloadOrderInit(int orderId) {
        Observable<BaseBean<LoadUnloadOrderInitModel>> observable = apiServer.loadUnloadOrderInit("Common.Transport.OrderClient.poundFormInit", orderId);

        addDisposable(observable, new BaseObserver<BaseBean<LoadUnloadOrderInitModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<LoadUnloadOrderInitModel> baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.showLoadUnloadOrderInit(baseBean.result);
                    return;
                }
                baseView.showErrorMsg(baseBean.error_user_msg);
            }

            @Override
            public void onError(String msg) {
                baseView.showErrorMsg(msg);
            }
        });
    }

    public void signReceipt(String orderId, String longitude, String latitude, String position, int step) {
        // orderId is captured and passed back to onSignReceiptSuccess, so the view knows which
        // order was signed even with several requests in flight. step is passed through
        // unchanged.
        Observable<BaseBean> observable = apiServer.signReceipt("Common.Transport.OrderClient.signReceipt", orderId, longitude, latitude, position, step);

        addDisposable(observable, new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.onSignReceiptSuccess(orderId);
                    return;
                }
                // Reached only when requestSuccess() is false, because the success branch returns
                // first.
                baseView.showSignReceiptError(baseBean.error_user_msg);
            }

            @Override
            public void onError(String msg) {
                // Transport failures share the rejection callback, so the view gets a message but
                // no orderId.
                baseView.showSignReceiptError(msg);
            }
        });
    }

    /**
     * orderId and the coordinates are sent unchanged as strings. Rejections and transport failures
     * both go to showContractError, and neither carries the orderId.
     */
    public void signContract(String orderId, String longitude, String latitude) {
        Observable<BaseBean> observable = apiServer.contract(
                "Common.Transport.OrderClient.contract", orderId, longitude, latitude);

        addDisposable(observable, new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    // orderId is captured and passed back on success, so the view knows which
                    // order's contract was signed.
                    baseView.onContractSigned(orderId);

                } else {
                    baseView.showContractError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showContractError(msg);
            }
        });
    }

    // 成功回调切换到主线程后再通知界面
    public void uploadPhoto(Context context, String imagePath) {
        // Both calls use the instance from getInstance(context). The callback is set before the
        // upload starts, and onSuccess3 of that callback returns the key and ETag.
        OssSimpleUploader.getInstance(context).setCallback(new OssSimpleUploader.SimpleUploadCallback() {
            @Override
            public void onSuccess3(String key, String eTag) {
                // Observable.just(1) emits once and accept ignores the value.
                // subscribeOn(Schedulers.io()) with observeOn(AndroidSchedulers.mainThread())
                // makes onPhotoUploaded run on the main thread, whatever thread OssSimpleUploader
                // calls onSuccess3 on.
                Observable.just(1).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                baseView.onPhotoUploaded(key, eTag);
                            }
                        });
            }

            @Override
            public void onFailure3(String msg) {
                // Like success, failure is handed over to the main thread.
                Observable.just(1).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                baseView.onPhotoUploadError(msg);
                            }
                        });
            }
        });
        // If the order of these two calls were swapped, a fast result could arrive before this
        // callback is registered, and the view might never hear of it.
        OssSimpleUploader.getInstance(context).upload(imagePath, true);
    }

}
