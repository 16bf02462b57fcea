/*
 * Sends order, waybill, identity and location requests to the server and reports each outcome to
 * an OrderView. Most methods follow one pattern: a successful response passes its result to a show
 * method, while a failed response and a transport error both pass a message to a matching error
 * method. The exceptions are addTodoList, whose transport errors go to showOrderError, and
 * startNetGoods, which only logs. addOrder, checkBeidouStatus and checkInsideFence also call
 * hideLoading, and only checkBeidouStatus calls showLoading.
 */
package app.transport.order;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.DriverStateModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.StatusModel;
import com.alberen.driver.bean.remote.TranSportListModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;

import app.util.Logger;

public class OrderPresenter extends BasePresenter<OrderView> {
    public OrderPresenter(OrderView baseView) {
        super(baseView);
    }

    /**
     * certified is a boolean and isBd an int; each goes to the server as given.
     */
    public void addOrder(String waybillId, String carNum, String phone, String userName, boolean certified, int isBd) {
        // hideLoading runs before the request is sent, and this method never calls showLoading
        // itself.
        baseView.hideLoading();
        // A failed response passes the server's error_user_msg to showOrderError, the same
        // callback a transport error uses.
        addDisposable(apiServer.add_order("Common.Transport.OrderClient.add", waybillId, carNum, phone, userName, certified, isBd), new BaseObserver<BaseBean<AddOrderSuccessModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<AddOrderSuccessModel> bean) {
                if (bean.requestSuccess()) {
                    baseView.showOrderAdded(bean.result);
                } else {
                    baseView.showOrderError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showOrderError(msg);
            }
        });
    }

    /**
     * A failed response goes to showAddTodoError, but a transport error is reported through
     * showOrderError, so a view must handle both to see every failure here.
     */
    public void addTodoList(String orderId, int step) {
        addDisposable(apiServer.addTodoList("Common.Transport.OrderClient.addTodoList", orderId, step), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.requestSuccess()) {
                    baseView.showTodoAdded();
                } else {
                    baseView.showAddTodoError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showOrderError(msg);
            }
        });
    }

    /**
     * orderId is an int here though addTodoList and confirmReceipt take it as a String; both
     * failure paths use the general showErrorMsg from the base view.
     */
    public void loadOrderDetail(int orderId) {
        addDisposable(apiServer.order_info("Common.Transport.OrderClient.detail", orderId),
                new BaseObserver<BaseBean<TranslateOrderDetailModel>>(baseView, false) {
                    @Override
                    public void onSuccess(BaseBean<TranslateOrderDetailModel> bean) {
                        if (bean.requestSuccess()) {
                            baseView.showOrderDetail(bean.result);
                        } else {
                            baseView.showErrorMsg(bean.error_user_msg);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.showErrorMsg(msg);
                    }
                });
    }

    /**
     * Uses the same server method as DriverStatePresenter.loadDriverState but reports through
     * showOrderDriverState, and errors go to the general showErrorMsg.
     */
    public void loadDriverState() {
        addDisposable(apiServer.userDriverInfoState("Common.User.User.userDriverInfoState"), new BaseObserver<BaseBean<DriverStateModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<DriverStateModel> bean) {
                if (bean.requestSuccess()) {
                    baseView.showOrderDriverState(bean.result);
                } else {
                    baseView.showErrorMsg(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showErrorMsg(msg);
            }
        });
    }

    /**
     * page and pageSize go through unchanged, and the last argument is always "1".
     */
    public void loadWaybills(int page, int pageSize, String loadingAreaCode, String unloadAreaCode, String shipper) {
        // loadingAreaCode, unloadAreaCode and shipper are sent as given, with no check for null or
        // empty.
        addDisposable(apiServer.getWaybillClient("Common.Transport.WaybillClient.get", page, pageSize, loadingAreaCode, unloadAreaCode, shipper, "1"), new BaseObserver<BaseBean<BaseListModel<TranSportListModel>>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<BaseListModel<TranSportListModel>> bean) {
                if (bean.requestSuccess()) {
                    baseView.showWaybills(bean.result);
                } else {
                    baseView.showWaybillError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showWaybillError(msg);
            }
        });
    }

    /**
     * Sends the driver id and car number; the result, possibly null, reaches showIdentity only on
     * a successful response.
     */
    public void verifyIdentity(String driverId, String carNum) {
        addDisposable(apiServer.identityTrue("Common.User.User.identityTrue", driverId, carNum), new BaseObserver<BaseBean<IdentityAuthModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<IdentityAuthModel> bean) {
                if (bean.requestSuccess()) {
                    baseView.showIdentity(bean.result);
                } else {
                    baseView.showIdentityError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showIdentityError(msg);
            }
        });
    }

    /**
     * Shows a loading indicator with an empty message before the request, and each outcome path
     * calls hideLoading first, so the indicator clears on success, on a failed response and on a
     * transport error alike. The last argument is always "load".
     */
    public void checkBeidouStatus(String carNum, String waybillId, String phone) {
        baseView.showLoading("");
        addDisposable(apiServer.isBeidouNormal("Common.Transport.OrderClient.isBeidouNormal", carNum, waybillId, phone, "load"), new BaseObserver<BaseBean<StatusModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<StatusModel> bean) {
                baseView.hideLoading();
                if (bean.requestSuccess()) {
                    baseView.showBeidouStatus(bean.result);
                } else {
                    baseView.showStatusError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showStatusError(msg);
            }
        });
    }

    /**
     * Sends the coordinates as strings, unparsed, with the fixed last argument "load". It calls
     * hideLoading on every outcome without calling showLoading first.
     */
    public void checkInsideFence(String waybillId, String lng, String lat, String phone) {
        addDisposable(apiServer.isInsideFence("Common.Transport.OrderClient.isInsideFence", waybillId, lng, lat, phone, "load"), new BaseObserver<BaseBean<StatusModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<StatusModel> bean) {
                baseView.hideLoading();
                if (bean.requestSuccess()) {
                    baseView.showInsideFence(bean.result);
                } else {
                    baseView.showInsideFenceError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showInsideFenceError(msg);
            }
        });
    }

    /**
     * Unlike the other methods, sendUrl and publicKey come first instead of a method name string,
     * and a fixed empty string is appended as the last argument. The outcome only goes to
     * Logger.error, prefixed with "----=", and no view method runs on success or failure.
     */
    public void startNetGoods(String sendUrl, String publicKey, String shippingNoteNumber, String serialNumber, String startCountrySubdivisionCode, String endCountrySubdivisionCode, String longitude, String latitude, String adCode, String locationText) {
        addDisposable(apiServer.netGoodsStart(sendUrl, publicKey, shippingNoteNumber, serialNumber, startCountrySubdivisionCode, endCountrySubdivisionCode, longitude, latitude, adCode, locationText, ""), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                Logger.error("----=" + bean.toString());
            }

            @Override
            public void onError(String msg) {
                Logger.error("----=" + msg);
            }
        });
    }

    /**
     * position is a String while step is an int; both go to the server as given. orderId must
     * stay effectively final because the observer reads it for showReceiptDone.
     */
    public void confirmReceipt(String orderId, String longitude, String latitude, String position, int step) {
        // The response body is not read beyond its success flag, so the untyped BaseBean is used.
        addDisposable(apiServer.signReceipt("Common.Transport.OrderClient.signReceipt", orderId, longitude, latitude, position, step), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.requestSuccess()) {
                    // Echoes back the orderId the caller passed, not anything from the response.
                    baseView.showReceiptDone(orderId);
                } else {
                    baseView.showReceiptError(bean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showReceiptError(msg);
            }
        });
    }
}
