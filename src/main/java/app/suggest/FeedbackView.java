/*
 * Callbacks FeedbackPresenter calls for the feedback screen. Each request has a result method and
 * an error method. showFeedbackSubmitted receives the server's message, not a result object.
 */
package app.suggest;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.SuggestInitModel;
import com.alberen.driver.bean.remote.SuggestReasonItemModel;

import java.util.List;

public interface FeedbackView extends BaseView {

    void showFeedbackSubmitted(String msg);

    void showFeedbackSubmitError(String msg);

    void showFeedbackObsItem(ObsItemIdModel model);

    /**
     * Called only with a non-empty list. An empty list goes to showFeedbackTypesError.
     */
    void showFeedbackTypes(List<SuggestReasonItemModel> list);

    void showFeedbackTypesError(String msg);


    void showFeedbackInit(SuggestInitModel model);

    void showFeedbackInitError(String msg);


    /**
     * The key and eTag parameters come from OssSimpleUploader's success callback.
     */
    void showFeedbackUploadSuccess(String key, String eTag);

    void showFeedbackUploadError(String msg);
}
