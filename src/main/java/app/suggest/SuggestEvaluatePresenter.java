/*
 * Backs a feedback detail screen. It loads one work order, loads its rating state and submits a
 * rating. All three methods follow one pattern: a reply that fails requestSuccess produces no view
 * call, and only transport failures reach the error callbacks. None of them passes the server's
 * error_user_msg to the view.
 */
package app.suggest;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.EvaluateStateModel;
import com.alberen.driver.bean.remote.SendVerifyCodeModel;
import com.alberen.driver.bean.remote.SuggestDetailModel;

public class SuggestEvaluatePresenter extends BasePresenter<SuggestDetailView> {
    public SuggestEvaluatePresenter(SuggestDetailView baseView) {
        super(baseView);
    }

    public void loadSuggestDetail(String workId) {
        addDisposable(apiServer.feedback_detail("Common.Workorder.Workorder.feedbackInfo", workId), new BaseObserver<BaseBean<SuggestDetailModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<SuggestDetailModel> baseBean) {
                if(baseBean.requestSuccess()) {
                    // result is forwarded without a null check.
                    baseView.showSuggestDetail(baseBean.result);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showDetailError(errMsg);
            }
        });
    }

    public void loadEvaluateState(String custom, String acceptId) {
        // custom and acceptId are passed through unchanged, and the fixed "driver" is sent as the
        // last argument on every call.
        addDisposable(apiServer.getEvaluate("Common.StarRate.StarRate.first", custom, acceptId, "driver"), new BaseObserver<BaseBean<EvaluateStateModel>>(baseView, false) {

            @Override
            public void onSuccess(BaseBean<EvaluateStateModel> baseBean) {
                if(baseBean.requestSuccess()) {
                    baseView.showEvaluateState(baseBean.result);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showEvaluateError(errMsg);
            }
        });
    }

    /**
     * The values multiple, serviceScore, interflowSafe and payTransport are sent exactly as given,
     * with no range check here.
     */
    public void submitScore(String custom, String customId, String launchId, String launchIdentity,
                            String acceptId, String acceptIdentity, int multiple,
                            int serviceScore, int interflowSafe, int payTransport, String operator) {
        // All eleven values follow this method's parameter order after the method name. The four
        // int scores are sent as given.
        addDisposable(apiServer.set_scoreNew("Common.StarRate.StarRate.rate", custom, customId, launchId,
                launchIdentity, acceptId, acceptIdentity, multiple, serviceScore, interflowSafe, payTransport, operator),
                new BaseObserver<BaseBean<SendVerifyCodeModel>>(baseView, true) {
                    @Override
                    public void onSuccess(BaseBean<SendVerifyCodeModel> baseBean) {
                        if(baseBean.requestSuccess()) {
                            // The view is told of success only when the reply passes
                            // requestSuccess and carries a non-null result. The result itself is
                            // not passed on.
                            if (baseBean.result == null) return;
                            baseView.showScoreSubmitted();
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        baseView.showScoreError(errMsg);
                    }
                });
    }
}
