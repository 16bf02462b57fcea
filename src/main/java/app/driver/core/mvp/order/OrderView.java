/*
 * Callbacks OrderPresenter invokes on the order screen, mostly in success and error pairs per
 * request. Some requests have only a success callback because their failures go to showErrorMsg, a
 * toast, the log, or nowhere.
 */
package app.driver.core.mvp.order;

import com.alberen.driver.base.BaseView;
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

import java.util.List;

public interface OrderView extends BaseView {
    void onOrderCountSuccess(StatisticsModel result);

    /**
     * Receives bean.getMessage() on a failed response, not the error_user_msg that most other
     * error callbacks get, or the transport error message.
     */
    void onOrderCountError(String msg);

    /**
     * Called only for a non-200 status; checkVersion drops transport errors, so they never arrive
     * here.
     */
    void onVersionError(String msg);

    void onVersionSuccess( AppVersionModel result);

    /**
     * Has no paired error callback; fence-check failures arrive through showErrorMsg.
     */
    void onInsideFenceSuccess(StatusModel result);

    void onBeidouSuccess(StatusModel result);

    void onBeidouError(String message);

    /**
     * Receives the failure message of a file upload started by
     * OrderPresenter.uploadFile.
     */
    void onFileUploadError(String message);

    /**
     * Called only for transport errors; a response failing requestSuccess() reaches no callback.
     */
    void onUserInfoError(String errorMsg);

    void onUserInfoSuccess(UserInfoModel result);

    void onHotLineSuccess(HotLineModel result);

    void onTodoListSuccess( List<TodoListItemModel> result);

    /**
     * Receives the uploaded file's key and ETag, always on the main thread.
     */
    void onFileUploaded(String key,String eTag);

    void onSignPhotoInitSuccess( LoadUnloadOrderInitModel result);

    void onIdentityAuthSuccess(IdentityAuthModel result);

    void onIdentityAuthError(String errorMsg);

    void onAcceptAverageSuccess(AcceptAverageBean result);

    void onSignPhotoInitError(String errorMsg);

    /**
     * Receives the order id passed to submitSignReceipt, not a value from the response.
     */
    void onSignReceiptSuccess(String orderId);

    void onSignReceiptError(String errorMsg);

    void onOrderDetailSuccess( TranslateOrderDetailModel result);

    void onUnsettledMoneySuccess( UnsettledMoneyModel result);

    void onNetGoodsInitSuccess( NetGoodsInitModel result);

    void onSignPhotoAddError(String errorMsg);

    /**
     * Receives the order id passed to contract, not a value from the response.
     */
    void onContractSuccess(String orderId);

    void onContractError(String errorMsg);

    /**
     * Takes no argument because the presenter never reads the response's result.
     */
    void onSignPhotoAddSuccess();

    void onDriverStateSuccess( DriverStateModel result);

    void onObsCallbackSuccess( ObsItemIdModel result);
}
