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
            public void onSuccess(BaseBean<SuggestDetailModel> result) {
                // A rejected response is dropped. Only transport errors reach showDetailError.
                if(result.requestSuccess()) {
                    baseView.showSuggestDetail(result.result);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showDetailError(errMsg);
            }
        });
    }

    public void loadEvaluateState(String accountId, String accountType) {
        // The last argument is always "driver" for requests from this presenter.
        addDisposable(apiServer.getEvaluate("Common.StarRate.StarRate.first", accountId, accountType, "driver"), new BaseObserver<BaseBean<EvaluateStateModel>>(baseView, false) {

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
     * The values star, speed, driving and comfort are sent exactly as given, with no range check
     * here.
     */
    public void submitScore(String token, String accountId, String accountType, String coordinateLng,
                            String coordinateLat, String addr, int star,
                            int speed, int driving, int comfort, String comment) {
        addDisposable(apiServer.set_scoreNew("Common.StarRate.StarRate.rate", token, accountId, accountType,
                coordinateLng, coordinateLat, addr, star, speed, driving, comfort, comment),
                new BaseObserver<BaseBean<SendVerifyCodeModel>>(baseView, true) {
                    @Override
                    public void onSuccess(BaseBean<SendVerifyCodeModel> baseBean) {
                        if(baseBean.requestSuccess()) {
                            // A success without a result body calls nothing, so the view learns of
                            // completion only when the server returns a result.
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
