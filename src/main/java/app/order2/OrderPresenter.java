package app.order2;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.OrderDetailModel;
import com.alberen.driver.bean.remote.StatusModel;

/**
 * Each method sends one request and ends in exactly one of its paired OrderView callbacks. The
 * success callback runs when requestSuccess() is true; otherwise the error callback runs.
 */
public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView baseView) {
        super(baseView);
    }


    public void addOrder(String order, String uuid, String orderStatus, String imgBase64, boolean haveInvoice, int goodsType) {
        // Clears any loading indicator before sending. This method never shows one while the
        // request runs.
        baseView.hideLoading();
        // imgBase64 travels inline with the order fields, so the request size grows with the
        // image.
        addDisposable(apiServer.add_order("Common.Transport.OrderClient.add", order, uuid, orderStatus, imgBase64, haveInvoice, goodsType), new BaseObserver<BaseBean<AddOrderSuccessModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<AddOrderSuccessModel> t) {
                if (t.requestSuccess()) {
                    baseView.onAddOrderSuccess(t.result);
                } else {
                    baseView.onAddOrderError(t.error_user_msg);
                }
            }

            @Override
            public void onError(String t) {
                baseView.onAddOrderError(t);
            }
        });

    }

    public void addTodo(String orderId, int weight) {
        // The reply has no result model; only requestSuccess() decides which callback runs.
        addDisposable(apiServer.addTodoList("Common.Transport.OrderClient.addTodoList", orderId, weight), new BaseObserver<BaseBean>(baseView,false) {

            @Override
            public void onSuccess(BaseBean t) {
                if (t.requestSuccess()) {
                    baseView.onAddTodoSuccess();
                } else {
                    baseView.onAddTodoError(t.error_user_msg);
                }
            }

            @Override
            public void onError(String t) {
                baseView.onAddTodoError(t);
            }
        });

    }


    public void getWaybillDetail(String orderId) {

        // Only orderId is supplied. The other three arguments of waybill_info are always sent as
        // null.
        addDisposable(apiServer.waybill_info("Common.Transport.WaybillClient.detail", orderId, null, null, null), new BaseObserver<BaseBean<OrderDetailModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<OrderDetailModel> t) {
                if (t.requestSuccess()) {
                    baseView.onWaybillDetailSuccess(t.result);
                } else {
                    baseView.onWaybillDetailError(t.error_user_msg);
                }
            }

            @Override
            public void onError(String t) {
                baseView.onWaybillDetailError(t);
            }
        });
    }

    public void checkIdentity(String userName, String userIdCard) {
        addDisposable(apiServer.identityTrue("Common.User.User.identityTrue", userName, userIdCard), new BaseObserver<BaseBean<IdentityAuthModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<IdentityAuthModel> t) {
                if (t.requestSuccess()) {
                    baseView.onIdentityAuthSuccess(t.result);
                } else {
                    baseView.onIdentityAuthError(t.error_user_msg);
                }
            }

            @Override
            public void onError(String t) {
                baseView.onIdentityAuthError(t);
            }
        });
    }


    public void checkBeidouStatus(String orderId, String lng, String lat) {
        // Both callbacks hide this indicator, so it is cleared on success, server failure and
        // transport error alike.
        baseView.showLoading("");
        // "load" is fixed here and in checkInsideFence; neither method takes a parameter for
        // another value.
        addDisposable(apiServer.isBeidouNormal("Common.Transport.OrderClient.isBeidouNormal", orderId, lng, lat, "load"), new BaseObserver<BaseBean<StatusModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<StatusModel> t) {
                baseView.hideLoading();
                if (t.requestSuccess()) {
                    baseView.onBeidouStatusResult(t.result);
                } else {
                    baseView.onBeidouStatusError(t.error_user_msg);
                }
            }

            @Override
            public void onError(String t) {
                baseView.hideLoading();
                baseView.onBeidouStatusError(t);
            }
        });

    }

    public void checkInsideFence(String orderId, String lng, String lat, String address) {

        // No showLoading call is made here, yet both callbacks call hideLoading. Any indicator
        // already showing is cleared when the reply arrives.
        addDisposable(apiServer.isInsideFence("Common.Transport.OrderClient.isInsideFence", orderId, lng, lat, address, "load"), new BaseObserver<BaseBean<StatusModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<StatusModel> t) {
                baseView.hideLoading();
                if (t.requestSuccess()) {
                    baseView.onInsideFenceResult(t.result);
                } else {
                    baseView.onInsideFenceError(t.error_user_msg);
                }
            }

            @Override
            public void onError(String t) {
                baseView.hideLoading();
                baseView.onInsideFenceError(t);
            }
        });
    }

    public void modifyCarrierUsers(String carrierId, String oldPhoneNumber, String newPhoneNumber) {
        // On failure this reads getError_user_msg(), while most methods here read the
        // error_user_msg field directly.
        addDisposable(apiServer.carrierModifyUsers("Common.User.User.carrierModifyUsers", carrierId, oldPhoneNumber, newPhoneNumber), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean t) {
                if (t.requestSuccess()) {
                    baseView.onCarrierModifySuccess();
                } else {
                    baseView.onCarrierModifyError(t.getError_user_msg());
                }
            }

            @Override
            public void onError(String t) {
                baseView.onCarrierModifyError(t);
            }
        });
    }

    /**
     * orderId is final so onSuccess can hand it back to the view. The reply body is not read on
     * success.
     */
    public void signReceipt(final String orderId, String userName, String userPhone, String imgBase64, int loadStatus) {
        addDisposable(apiServer.signReceipt("Common.Transport.OrderClient.signReceipt", orderId, userName, userPhone, imgBase64, loadStatus), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean t) {
                if (t.requestSuccess()) {
                    baseView.onSignReceiptSuccess(orderId);
                } else {
                    baseView.onSignReceiptError(t.error_user_msg);
                }
            }

            @Override
            public void onError(String t) {
                baseView.onSignReceiptError(t);
            }
        });
    }
}
