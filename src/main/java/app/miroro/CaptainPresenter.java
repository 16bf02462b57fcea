/*
 * Looks up the captain for a user id and passes the MiroroSearchModel result, or a message, to a
 * CaptainSearchView.
 */
package app.miroro;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.MiroroSearchModel;

public class CaptainPresenter extends BasePresenter<CaptainSearchView> {

    public CaptainPresenter(CaptainSearchView view) {
        super(view);
    }

    /**
     * A rejected response (error_user_msg) and a transport error (msg) both end in showFailure, so
     * the view cannot tell them apart.
     */
    public void loadCaptain(String userId) {
        addDisposable(apiServer.userCaptain("Common.User.User.userCaptain", userId), new BaseObserver<BaseBean<MiroroSearchModel>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<MiroroSearchModel> baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.showCaptain(baseBean.result);
                } else {
                    baseView.showFailure(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showFailure(msg);
            }
        });
    }
}
