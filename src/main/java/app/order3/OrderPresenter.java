/*
 * Sends the driver-side order requests through the inherited apiServer and registers each one with
 * addDisposable: adding orders and to-dos, order detail, waybill pages, identity checks, device
 * and fence status checks, and receipt signing. Except in startNetGoods, each method sends a fixed
 * server method string plus its arguments. Its anonymous BaseObserver checks requestSuccess(): if
 * true, the result goes to the matching OrderView success callback; if false, error_user_msg goes
 * to the error callback, which also receives transport errors from onError. The requests keep no
 * state between them and can be sent in any order.
 */
package app.order3;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.OrderItemModel;
import com.alberen.driver.bean.remote.StatusModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;

import app.util.Logger;

public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView baseView) {
        super(baseView);
    }

    /**
     * Posts a new order. certified and isBd are passed to the server unchanged.
     */
    public void addOrder(String waybillId, String carNum, String phone, String userName, boolean certified, int isBd) {
        // Hides any loading indicator before sending. This request shows none of its own, and
        // neither callback below touches the indicator.
        baseView.hideLoading();
        addDisposable(apiServer.add_order("Common.Transport.OrderClient.add", waybillId, carNum, phone, userName, certified, isBd), new BaseObserver<BaseBean<AddOrderSuccessModel>>(baseView,false) {

            @Override
            public void onSuccess(BaseBean<AddOrderSuccessModel> addOrderSuccessModelBaseBean) {

                // A reply that arrives but reports failure goes to the same onOrderError as a
                // transport failure, so the view cannot tell the two apart.
                if (addOrderSuccessModelBaseBean.requestSuccess()) {
                    baseView.onOrderAdded(addOrderSuccessModelBaseBean.result);
                } else {
                    baseView.onOrderError(addOrderSuccessModelBaseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onOrderError(msg);
            }
        });
    }

    /**
     * 添加待办事宜
     *
     * @param orderId string 订单号
     * @param step    int 待办的具体事项
     */
    public void addTodo(String orderId, int step) {
        // On success the view gets onTodoAdded with no data, so a caller that needs orderId or
        // step must keep them itself.
        addDisposable(apiServer.addTodoList("Common.Transport.OrderClient.addTodoList", orderId, step), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.onTodoAdded();
                } else {
                    baseView.onTodoError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onTodoError(msg);
            }
        });
    }


    /**
     * 运单详情
     *
     */
    public void loadOrderDetail(int order_id) {
        // Unlike the other requests, failures here go to showErrorMsg, which is inherited from
        // BaseView rather than declared in OrderView.
        addDisposable(apiServer.order_info("Common.Transport.OrderClient.detail", order_id), new BaseObserver<BaseBean<TranslateOrderDetailModel>>(baseView,false) {

            @Override
            public void onSuccess(BaseBean<TranslateOrderDetailModel> model) {
                if (model.requestSuccess()) {
                    baseView.onOrderDetail(model.result);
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
     * 身份验证
     */
    public void verifyIdentity(String driverId,String carNum){
        // Sends the driver id and car number exactly as given. The model from the server goes to
        // onIdentityResult.
        addDisposable(apiServer.identityTrue("Common.User.User.identityTrue",driverId,carNum), new BaseObserver<BaseBean<IdentityAuthModel>>(baseView,false) {

            @Override
            public void onSuccess(BaseBean<IdentityAuthModel> identityAuthModelBaseBean) {
                if (identityAuthModelBaseBean.requestSuccess()) {
                    baseView.onIdentityResult(identityAuthModelBaseBean.result);
                } else {
                    baseView.onIdentityError(identityAuthModelBaseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onIdentityError(msg);
            }
        });
    }


    /**
     * 北斗设备常规查询
     */
    public void checkBeidou(String carNum, String waybillId, String phone) {

        // Shows a loading indicator. Both onSuccess and onError hide it before reporting, so it
        // clears on every outcome that reaches the observer.
        baseView.showLoading("");
        // The trailing "load" literal goes with the query, and checkInsideFence sends the same
        // literal.
        addDisposable(apiServer.isBeidouNormal("Common.Transport.OrderClient.isBeidouNormal", carNum, waybillId, phone, "load"), new BaseObserver<BaseBean<StatusModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<StatusModel> model) {
                baseView.hideLoading();
                if (model.requestSuccess()) {
                    baseView.onBeidouStatus(model.result);
                } else {
                    baseView.onBeidouError(model.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.onBeidouError(msg);
            }
        });
    }

    /**
     * 【车辆是否在围栏内】
     * <p>
     * Common.Transport.OrderClient.isInsideFence
     */
    public void checkInsideFence(String waybillId, String lng, String lat, String phone) {
        // No indicator is shown here, yet both callbacks call hideLoading. lng and lat stay
        // strings and go to the server unchanged.
        addDisposable(apiServer.isInsideFence("Common.Transport.OrderClient.isInsideFence", waybillId, lng, lat, phone, "load"), new BaseObserver<BaseBean<StatusModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<StatusModel> model) {
                baseView.hideLoading();
                if (model.requestSuccess()) {
                    baseView.onInsideFence(model.result);
                } else {
                    baseView.onInsideFenceError(model.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.onInsideFenceError(msg);
            }
        });
    }


    /**
     * 货源助手：货源启动
     */
    public void startNetGoods(String sendUrl, String publicKey, String shippingNoteNumber, String serialNumber, String startCountrySubdivisionCode, String endCountrySubdivisionCode, String longitude, String latitude, String adCode, String locationText) {

        // Unlike the other calls, the first argument is the caller's sendUrl rather than a fixed
        // method string. Both outcomes are only written to Logger.error, so the view gets no
        // success or failure signal.
        addDisposable(apiServer.netGoodsStart(sendUrl, publicKey, shippingNoteNumber, serialNumber, startCountrySubdivisionCode, endCountrySubdivisionCode, longitude, latitude, adCode, locationText, ""), new BaseObserver<BaseBean>(baseView,false) {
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


    public void loadWaybill(String keyword, String shipperItemId, int page, int pageSize) {
        // page and pageSize go through as given. The presenter keeps no paging state, so the
        // caller tracks which page it asked for.
        addDisposable(apiServer.shipperWaybill("Common.Transport.WaybillClient.waybill", keyword, shipperItemId, page, pageSize), new BaseObserver<BaseBean<BaseListModel<OrderItemModel>>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<BaseListModel<OrderItemModel>> model) {
                if (model.requestSuccess()) {
                    // Only the list inside the paged model reaches the view, and the other
                    // BaseListModel fields are dropped here.
                    baseView.onWaybillLoaded(model.result.list);
                } else {
                    baseView.onWaybillError(model.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onWaybillError(msg);
            }
        });
    }

    /**
     * 货主签收
     *
     * @param orderId   string 订单号
     * @param longitude string
     * @param latitude  string
     * @param position  string
     * @param step      int
     */
    public void signReceipt(final String orderId, String longitude, String latitude, String position, int step) {
        // orderId is final so the anonymous observer can capture it. The view gets it back to
        // know which order was signed.
        addDisposable(apiServer.signReceipt("Common.Transport.OrderClient.signReceipt", orderId, longitude, latitude, position, step), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.onReceiptSigned(orderId);
                } else {
                    baseView.onReceiptError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onReceiptError(msg);
            }
        });
    }


}
