/*
 * Callbacks SuggestEvaluatePresenter calls for detail, rating state and score submission. Each
 * error method receives only transport failure messages.
 */
package app.suggest;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.EvaluateStateModel;
import com.alberen.driver.bean.remote.SuggestDetailModel;

public interface SuggestDetailView extends BaseView {

    void showSuggestDetail(SuggestDetailModel model);

    void showDetailError(String msg);

    void showEvaluateState(EvaluateStateModel model);

    void showEvaluateError(String msg);

    void showScoreSubmitted();

    void showScoreError(String msg);
}
