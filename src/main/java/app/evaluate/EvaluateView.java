/*
 * Callbacks for EvaluatePresenter: rating state and submission success, plus separate load and
 * submit errors.
 */
package app.evaluate;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.EvaluateStateModel;

public interface EvaluateView extends BaseView {
    void showEvaluateState(EvaluateStateModel model);

    void showSubmitError(String s);

    void showEvaluateLoadError(String s);

    void onEvaluateSubmitted();
}
