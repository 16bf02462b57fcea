/*
 * Loads one page of feedback work orders and hands the page's list to SuggestListView. A server
 * refusal or a transport failure goes to the same error callback.
 */
package app.suggest;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.SuggestItemModel;

public class SuggestListPresenter extends BasePresenter<SuggestListView> {
    public SuggestListPresenter(SuggestListView baseView) {
        super(baseView);
    }


    public void loadSuggestList(int page, int pageSize) {
        // page and pageSize are forwarded unchanged, and the fixed 2 and "4" are sent on every
        // call.
        addDisposable(apiServer.feedback_list("Common.Workorder.Workorder.getList", page, pageSize,
                2, "4"), new BaseObserver<BaseBean<BaseListModel<SuggestItemModel>>>(baseView, true) {

            @Override
            public void onSuccess(BaseBean<BaseListModel<SuggestItemModel>> baseBean) {
                if(baseBean.requestSuccess()) {
                    // Only the list field of the page wrapper reaches the view.
                    baseView.showSuggestList(baseBean.result.list);
                }else{
                    baseView.showSuggestListError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String errMsg) {
                baseView.showSuggestListError(errMsg);
            }
        });
    }
}
