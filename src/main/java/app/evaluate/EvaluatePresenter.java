package app.evaluate;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.EvaluateStateModel;
import com.alberen.driver.bean.remote.SendVerifyCodeModel;

public class EvaluatePresenter extends BasePresenter<EvaluateView> {
    public EvaluatePresenter(EvaluateView baseView) {
        super(baseView);
    }

    /**
     * Fetches the rating state of orderNo with the fixed role "driver". Only a successful reply
     * reaches the view; an unsuccessful reply gives no callback, and only a transport error calls
     * showEvaluateLoadError.
     */
    public void loadEvaluateState(String token,String orderNo){
        addDisposable(apiServer.getEvaluate("Common.StarRate.StarRate.first", token,orderNo,"driver"), new BaseObserver<BaseBean<EvaluateStateModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<EvaluateStateModel> baseBean) {
                if (baseBean.requestSuccess()){
                    baseView.showEvaluateState(baseBean.result);
                }
            }

            @Override
            public void onError(String s) {
                baseView.showEvaluateLoadError(s);
            }
        });
    }
    /**
     * Submits a rating; all fields are passed through unchanged and in this order.
     */
    public void submitEvaluate(String token,
                               String orderNo,
                               String star_consignee,
                               String star_platform,
                               String star_price,
                               String comment,
                               int star,
                               int star_driver_neat,
                               int star_driver_courteous,
                               int star_driver_law,
                               String image
                               ) {
        addDisposable(apiServer.set_scoreNew("Common.StarRate.StarRate.rate", token,orderNo,star_consignee,star_platform,star_price,comment,star,star_driver_neat,star_driver_courteous,star_driver_law,image), new BaseObserver<BaseBean<SendVerifyCodeModel>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // onEvaluateSubmitted fires only when the reply succeeds and carries a result; a
                // null result or an unsuccessful reply ends with no callback.
                if (baseBean.requestSuccess()) {
                    if (baseBean.result == null){
                        return;
                    }
                    baseView.onEvaluateSubmitted();
                }
            }

            @Override
            public void onError(String s) {
                baseView.showSubmitError(s);
            }
        });
    }
}
