/*
 * Reads and submits star ratings through apiServer, reporting to EvaluateView. loadEvaluateState
 * fetches the existing rating state, and submitEvaluate sends a new rating with its scores. The
 * two requests are independent and share nothing beyond the view and apiServer from BasePresenter.
 * Their replies are filtered differently, so some outcomes reach the view through no callback at
 * all.
 */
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
     * Fetches the rating state of itemId for shipperId with the fixed role "driver". Only a successful reply
     * reaches the view; an unsuccessful reply gives no callback, and only a transport error calls
     * showEvaluateLoadError.
     */
    public void loadEvaluateState(String itemId,String shipperId){
        // The role argument is the literal "driver" rather than a parameter, so callers cannot
        // query another role.
        addDisposable(apiServer.getEvaluate("Common.StarRate.StarRate.first", itemId,shipperId,"driver"), new BaseObserver<BaseBean<EvaluateStateModel>>(baseView,false) {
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
     * Passes all eleven arguments in order to set_scoreNew under the rate method name.
     * onEvaluateSubmitted is called only for a successful reply that carries a non-null result. A
     * successful reply with a null result and an unsuccessful reply both end without any callback,
     * and only a transport error reaches showSubmitError.
     */
    public void submitEvaluate(String custom,
                               String customId,
                               String launchId,
                               String launchIdentity,
                               String acceptId,
                               String acceptIdentity,
                               int multiple,
                               int serviceScore,
                               int interflowSafe,
                               int payTransport,
                               String operator
                               ) {
        addDisposable(apiServer.set_scoreNew("Common.StarRate.StarRate.rate", custom,customId,launchId,launchIdentity,acceptId,acceptIdentity,multiple,serviceScore,interflowSafe,payTransport,operator), new BaseObserver<BaseBean<SendVerifyCodeModel>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    // A null result stops here even though the server reported success, so the
                    // view is never told the rating was submitted.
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
