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

/**
 * Sends order, waybill, identity, Beidou and fence requests and routes each result to the matching
 * OrderView callback. A response that arrives but fails requestSuccess() is reported with its
 * error_user_msg.
 */
public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView baseView) {
        super(baseView);
    }

    /**
     * Posts a new order. forcePost and materialId are passed to the server unchanged.
     */
    public void addOrder(String from, String to, String amount, String mileage, boolean forcePost, int materialId) {
        baseView.hideLoading();
        String method = "Common.Transport.OrderClient.add";
        addDisposable(apiServer.add_order(method, from, to, amount, mileage, forcePost, materialId), new BaseObserver<BaseBean<AddOrderSuccessModel>>(baseView,false) {

            @Override
            public void onSuccess(BaseBean<AddOrderSuccessModel> addOrderSuccessModelBaseBean) {

                // A rejection from the server comes back here with error_user_msg. onError only
                // ever receives a plain message string from BaseObserver.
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
     * @param order_sn string 订单号
     * @param todoJob  string 待办的具体事项
     */
    public void addTodo(String order_sn, int todoJob) {
        String method = "Common.Transport.OrderClient.addTodoList";
        addDisposable(apiServer.addTodoList(method, order_sn, todoJob), new BaseObserver<BaseBean>(baseView, false) {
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
        String method = "Common.Transport.OrderClient.detail";
        addDisposable(apiServer.order_info(method, order_id), new BaseObserver<BaseBean<TranslateOrderDetailModel>>(baseView,false) {

            @Override
            public void onSuccess(BaseBean<TranslateOrderDetailModel> model) {
                if (model.requestSuccess()) {
                    baseView.onOrderDetail(model.result);
                } else {
                    // Detail lookups have no dedicated error callback. Both server and transport
                    // failures go to the generic showErrorMsg.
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
    public void verifyIdentity(String truename,String identity){
        // Sends the name and identity number exactly as given. The model from the server goes to
        // onIdentityResult.
        String method = "Common.User.User.identityTrue";
        addDisposable(apiServer.identityTrue(method,truename,identity), new BaseObserver<BaseBean<IdentityAuthModel>>(baseView,false) {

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
    public void checkBeidou(String cid, String deviceId, String plateColor) {

        // Both callbacks hide the loading indicator before reporting. This clears it on success,
        // on server rejection and on transport failure alike.
        baseView.showLoading("");
        addDisposable(apiServer.isBeidouNormal("Common.Transport.OrderClient.isBeidouNormal", cid, deviceId, plateColor, "load"), new BaseObserver<BaseBean<StatusModel>>(baseView,false) {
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
    public void checkInsideFence(String cid, String deviceId, String plateColor, String fenceId) {
        // Passes "load" as the last argument, the same value checkBeidou sends. Both callbacks
        // hide the loading indicator first.
        addDisposable(apiServer.isInsideFence("Common.Transport.OrderClient.isInsideFence", cid, deviceId, plateColor, fenceId, "load"), new BaseObserver<BaseBean<StatusModel>>(baseView,false) {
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
    public void startNetGoods(String lat, String lng, String into_radius, String out_radius, String forward, String d_lat, String d_lon, String start, String start_time, String stop_time) {

        // The outcome is only written to the log and no view callback runs. The last argument is
        // always an empty string.
        addDisposable(apiServer.netGoodsStart(lat, lng, into_radius, out_radius, forward, d_lat, d_lon, start, start_time, stop_time, ""), new BaseObserver<BaseBean>(baseView,false) {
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


    public void loadWaybill(String order_sn, String cid, int type, int status) {
        addDisposable(apiServer.shipperWaybill("Common.Transport.WaybillClient.waybill", order_sn, cid, type, status), new BaseObserver<BaseBean<BaseListModel<OrderItemModel>>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<BaseListModel<OrderItemModel>> model) {
                if (model.requestSuccess()) {
                    // On success, result.list is handed straight to the view as received.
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
     * @param order_sn string 订单号
     * @param autograph string 签收人
     * @param status    签收状态
     */
    public void signReceipt(final String order_sn, String autograph, String type, String cid, int status) {
        // order_sn is final so the anonymous observer can capture it. The view gets it back to
        // know which order was signed.
        String method = "Common.Transport.OrderClient.signReceipt";
        addDisposable(apiServer.signReceipt(method, order_sn, autograph, type, cid, status), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.onReceiptSigned(order_sn);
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
