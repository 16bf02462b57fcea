/*
 * Backs the feedback form. It loads the form's initial data and the list of feedback types,
 * uploads a picture through OssSimpleUploader, reports the uploaded object to the server, and
 * submits the work order. Request outcomes reach FeedbackView callbacks, and the upload callbacks
 * are posted to the main thread. The success test differs between methods: submitFeedback and
 * loadFeedbackTypes compare status with 200, while the others use requestSuccess. In
 * submitFeedback, loadFeedbackTypes and loadFeedbackInit, a refused reply produces no view call.
 */
package app.suggest;

import android.content.Context;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.SendVerifyCodeModel;
import com.alberen.driver.bean.remote.SuggestInitModel;
import com.alberen.driver.bean.remote.SuggestReasonItemModel;

import app.util.OssSimpleUploader;
import app.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    public FeedbackPresenter(FeedbackView baseView) {
        super(baseView);
    }

    public void submitFeedback(String type, String operationId, String questionType, String content,
                               String picIds, String userName, String userPhone, String userItemId) {
        // The fixed "1" between userPhone and userItemId is sent on every call. picIds goes as one
        // string, so any joining of several picture ids is done by the caller.
        addDisposable(apiServer.addFeedback("Common.Workorder.Workorder.create_work",
                type, operationId, questionType, content, picIds, userName,
                userPhone, "1", userItemId), new BaseObserver<BaseBean<SendVerifyCodeModel>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<SendVerifyCodeModel> model) {
                // Success means status equals 200, not requestSuccess. Any other status, or a null
                // result, produces no view call. On success the view gets the server's message,
                // not the result object.
                if(model.status == 200) {
                    if (model.result == null) return;
                    baseView.showFeedbackSubmitted(model.message);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showFeedbackSubmitError(errMsg);
            }
        });
    }

    public void handleObsCallback(String objectKey, String userItemId, String identityId, String etag) {
        // Uses the same callback endpoint as CarPresenter.obsCallBack but has only one result
        // slot. Errors and refusals are shown as a toast instead of being passed to the view.
        addDisposable(apiServer.obsCallBack("Hyperf.Oss.oss.callback", objectKey, userItemId, identityId, etag), new BaseObserver<BaseBean<ObsItemIdModel>>(baseView, false) {

            @Override
            public void onSuccess(BaseBean<ObsItemIdModel> baseBean) {
                if(baseBean.requestSuccess()) {
                    // result is forwarded without a null check. A refusal never reaches the view,
                    // only a toast.
                    baseView.showFeedbackObsItem(baseBean.result);
                }else{
                    ToastUtils.show(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.show(errMsg);
            }

        });
    }

    public void loadFeedbackTypes() {
        addDisposable(apiServer.feedback_type("Common.Workorder.Workorder.feedbackTypeList"), new BaseObserver<BaseBean<List<SuggestReasonItemModel>>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<List<SuggestReasonItemModel>> baseBean) {
                // A non-200 status or a null list ends with no view call.
                if(baseBean.status != 200) return;
                if (baseBean.result == null) return;
                if (baseBean.result.size() > 0) {
                    baseView.showFeedbackTypes(baseBean.result);
                }else{
                    // An empty list is reported through the error callback rather than as an empty
                    // showFeedbackTypes.
                    baseView.showFeedbackTypesError("");
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showFeedbackTypesError(errMsg);
            }
        });
    }

    public void loadFeedbackInit() {
        addDisposable(apiServer.suggestInit("Common.Workorder.Workorder.initOss"), new BaseObserver<BaseBean<SuggestInitModel>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<SuggestInitModel> baseBean) {
                // A refused init produces no view call, so only transport failures reach
                // showFeedbackInitError.
                if(baseBean.requestSuccess()){
                    baseView.showFeedbackInit(baseBean.result);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showFeedbackInitError(errMsg);
            }
        });
    }

    public void listenFeedbackUpload(Context context, String imgPath) {
        // Passes true as the second upload argument, whereas the car upload passes false.
        // The callback is set before the upload starts: the uploader reads it when the upload
        // completes, which can be before a call made after upload() returns.
        OssSimpleUploader.getInstance(context).setCallback(new OssSimpleUploader.SimpleUploadCallback() {
            @Override
            public void onSuccess3(String key, String eTag) {
                // Hand the upload result over to the main thread
                Observable.just(1).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                // The emitted 1 is ignored. key and eTag are the arguments
                                // captured from onSuccess3, delivered on the main thread.
                                baseView.showFeedbackUploadSuccess(key, eTag);
                            }
                        });
            }

            @Override
            public void onFailure3(String errMsg) {
                // Hand the failure over to the main thread as well
                Observable.just(1).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                // errMsg is captured from onFailure3.
                                baseView.showFeedbackUploadError(errMsg);
                            }
                        });
            }

        });
        OssSimpleUploader.getInstance(context).upload(imgPath, true);
    }
}
