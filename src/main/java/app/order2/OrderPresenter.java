package app.order2;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.OrderDetailModel;
import com.alberen.driver.bean.remote.StatusModel;

public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView baseView) {
        super(baseView);
    }


    public void addOrder(String waybillId, String carNum, String phone, String userName, boolean certified, int isBd) {
        // The loading indicator is hidden before the request starts, and neither callback touches
        // it again, so this request runs with no indicator from this method.
        baseView.hideLoading();
        // Six arguments select the add_order overload that sends is_bd.
        addDisposable(apiServer.add_order("Common.Transport.OrderClient.add", waybillId, carNum, phone, userName, certified, isBd), new BaseObserver<BaseBean<AddOrderSuccessModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<AddOrderSuccessModel> t) {
                if (t.requestSuccess()) {
                    baseView.onAddOrderSuccess(t.result);
                } else {
                    baseView.onAddOrderError(t.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onAddOrderError(msg);
            }
        });

    }

    public void addTodo(String orderId, int step) {
        // The response body is never read, so the raw BaseBean type is used and onAddTodoSuccess
        // carries no data.
        addDisposable(apiServer.addTodoList("Common.Transport.OrderClient.addTodoList", orderId, step), new BaseObserver<BaseBean>(baseView,false) {

            @Override
            public void onSuccess(BaseBean t) {
                if (t.requestSuccess()) {
                    baseView.onAddTodoSuccess();
                } else {
                    baseView.onAddTodoError(t.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onAddTodoError(msg);
            }
        });

    }


    public void getWaybillDetail(String orderId) {

        // Only the order id is sent; the three trailing parameters of waybill_info are left null.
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
            public void onError(String msg) {
                baseView.onWaybillDetailError(msg);
            }
        });
    }

    public void checkIdentity(String driverId, String carNum) {
        // The IdentityAuthModel result is handed to the view without inspection, so any pass or
        // fail decision inside it is left to the view.
        addDisposable(apiServer.identityTrue("Common.User.User.identityTrue", driverId, carNum), new BaseObserver<BaseBean<IdentityAuthModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<IdentityAuthModel> t) {
                if (t.requestSuccess()) {
                    baseView.onIdentityAuthSuccess(t.result);
                } else {
                    baseView.onIdentityAuthError(t.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onIdentityAuthError(msg);
            }
        });
    }


    public void checkBeidouStatus(String carNum, String waybillId, String phone) {
        // showLoading is paired with hideLoading at the top of both callbacks, so the indicator
        // ends whether the server answers or the request fails.
        baseView.showLoading("");
        // The last argument is fixed at "load", so this check always asks about the load stage;
        // checkInsideFence sends the same value.
        addDisposable(apiServer.isBeidouNormal("Common.Transport.OrderClient.isBeidouNormal", carNum, waybillId, phone, "load"), new BaseObserver<BaseBean<StatusModel>>(baseView,false) {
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
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.onBeidouStatusError(msg);
            }
        });

    }

    /**
     * No indicator is shown here, yet both callbacks hide one, so whatever indicator the caller
     * displayed before calling ends when this request finishes.
     */
    public void checkInsideFence(String waybillId, String lng, String lat, String phone) {

        addDisposable(apiServer.isInsideFence("Common.Transport.OrderClient.isInsideFence", waybillId, lng, lat, phone, "load"), new BaseObserver<BaseBean<StatusModel>>(baseView,false) {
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
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.onInsideFenceError(msg);
            }
        });
    }

    public void modifyCarrierUsers(String driverId, String carrierId, String bankCardId) {
        // Like addTodo, this success carries no payload; the raw BaseBean is read only for
        // requestSuccess() and its error message, taken here through getError_user_msg rather than
        // the field.
        addDisposable(apiServer.carrierModifyUsers("Common.User.User.carrierModifyUsers", driverId, carrierId, bankCardId), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean t) {
                if (t.requestSuccess()) {
                    baseView.onCarrierModifySuccess();
                } else {
                    baseView.onCarrierModifyError(t.getError_user_msg());
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onCarrierModifyError(msg);
            }
        });
    }

    /**
     * The anonymous observer captures orderId so onSignReceiptSuccess can report which order was
     * signed, because the response body is not read.
     */
    public void signReceipt(final String orderId, String longitude, String latitude, String position, int step) {
        addDisposable(apiServer.signReceipt("Common.Transport.OrderClient.signReceipt", orderId, longitude, latitude, position, step), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean t) {
                if (t.requestSuccess()) {
                    baseView.onSignReceiptSuccess(orderId);
                } else {
                    baseView.onSignReceiptError(t.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onSignReceiptError(msg);
            }
        });
    }
}
