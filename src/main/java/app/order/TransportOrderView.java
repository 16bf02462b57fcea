/*
 * Receives every outcome of TransportOrderPresenter's requests: order and form data, identity
 * checks, sign-photo, receipt and contract results, photo uploads, and the two steps of the upload
 * callback. Most requests have one success method and one error method. Several requests report
 * errors through showErrorMsg, which is inherited rather than declared here.
 */
package app.order;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.LoadUnloadOrderInitModel;
import com.alberen.driver.bean.remote.NetGoodsInitModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;

/**
 * 订单生命周期UI接口
 */
public interface TransportOrderView extends BaseView {
    void showOrderDetail(TranslateOrderDetailModel info);

    void onPhotoUploadError(String msg);

    /**
     * uploadPhoto delivers onPhotoUploaded and onPhotoUploadError alike, through a subscription
     * on the main thread.
     */
    void onPhotoUploaded(String key, String eTag);

    void onSignPhotoSuccess();

    void showSignPhotoError(String msg);

    void showContractError(String msg);

    void onContractSigned(String orderId);

    void showIdentityAuth(IdentityAuthModel result);

    void showIdentityError(String errorUserMsg);

    void showNetGoodsInit(NetGoodsInitModel result);

    void showLoadUnloadOrderInit(LoadUnloadOrderInitModel init);

    void showSignReceiptError(String errorUserMsg);

    /**
     * orderNo receives the orderId string that signReceipt was called with.
     */
    void onSignReceiptSuccess(String orderNo);

    void onObsCallbackFirst(ObsItemIdModel idModel);

    void onObsCallbackSecond(ObsItemIdModel idModel);
}
