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
     * loseNumberCheckIgnore is a boolean here but an int in addTodoList; each goes to the server
     * as given.
     */
    public void addOrder(String plateNo, String driverName, String driverPhone, String remarks, boolean loseNumberCheckIgnore, int contractCheckIgnore) {
        // Clears any loading indicator before the request is sent; neither callback touches it.
        baseView.hideLoading();
        addDisposable(apiServer.add_order("Common.Transport.OrderClient.add", plateNo, driverName, driverPhone, remarks, loseNumberCheckIgnore, contractCheckIgnore), new BaseObserver<BaseBean<AddOrderSuccessModel>>(baseView, false) {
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

    public void addTodoList(String plateNo, int loseNumberCheckIgnore) {
        addDisposable(apiServer.addTodoList("Common.Transport.OrderClient.addTodoList", plateNo, loseNumberCheckIgnore), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.requestSuccess()) {
                    baseView.showTodoAdded();
                } else {
                    baseView.showAddTodoError(bean.error_user_msg);
                }
            }

            // Transport errors go to showOrderError, while server failures go to showAddTodoError.
            @Override
            public void onError(String msg) {
                baseView.showOrderError(msg);
            }
        });
    }

    /**
     * Detail errors share showErrorMsg with loadDriverState.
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
     * Same request as DriverStatePresenter.loadDriverState, but the result goes to
     * showOrderDriverState and errors to the shared showErrorMsg.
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
     * limit and page go through unchanged, and the last argument is always "1".
     */
    public void loadWaybills(int limit, int page, String plate_no, String hasTimer, String showSystem) {
        addDisposable(apiServer.getWaybillClient("Common.Transport.WaybillClient.get", limit, page, plate_no, hasTimer, showSystem, "1"), new BaseObserver<BaseBean<BaseListModel<TranSportListModel>>>(baseView, false) {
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
     * Both a failed response and a transport error reach showIdentityError.
     */
    public void verifyIdentity(String driver, String idCard) {
        addDisposable(apiServer.identityTrue("Common.User.User.identityTrue", driver, idCard), new BaseObserver<BaseBean<IdentityAuthModel>>(baseView, false) {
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
     * showLoading is paired with hideLoading in both callbacks, so the indicator clears on
     * success, server failure and transport error alike.
     */
    public void checkBeidouStatus(String plateNo, String driverName, String driverPhone) {
        baseView.showLoading("");
        addDisposable(apiServer.isBeidouNormal("Common.Transport.OrderClient.isBeidouNormal", plateNo, driverName, driverPhone, "load"), new BaseObserver<BaseBean<StatusModel>>(baseView, false) {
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
     * Both callbacks hide the loading indicator, which this method never shows itself. The fixed
     * "load" argument matches the one in checkBeidouStatus.
     */
    public void checkInsideFence(String plateNo, String driverName, String driverPhone, String position) {
        addDisposable(apiServer.isInsideFence("Common.Transport.OrderClient.isInsideFence", plateNo, driverName, driverPhone, position, "load"), new BaseObserver<BaseBean<StatusModel>>(baseView, false) {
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
     * Unlike the other requests, no method string is passed, and the last argument is empty.
     * Results and errors are only logged; the view is never told.
     */
    public void startNetGoods(String goodsIdent, String goodsNumber, String plateNo, String userName, String phone, String LongitudeNew, String LatitudeNew, String from, String to, String companyId) {
        addDisposable(apiServer.netGoodsStart(goodsIdent, goodsNumber, plateNo, userName, phone, LongitudeNew, LatitudeNew, from, to, companyId, ""), new BaseObserver<BaseBean>(baseView, false) {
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
     * lng is a String while lat is an int; both go to the server as given. id must stay
     * effectively final because the observer reads it for showReceiptDone.
     */
    public void confirmReceipt(String id, String content, String photos, String lng, int lat) {
        addDisposable(apiServer.signReceipt("Common.Transport.OrderClient.signReceipt", id, content, photos, lng, lat), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.requestSuccess()) {
                    baseView.showReceiptDone(id);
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
