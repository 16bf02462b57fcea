/*
 * Loads the initial form data for one order id and hands it to LoadUnloadOrderView.
 */
package app.order.loadunload;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.LoadUnloadOrderInitModel;

public class LoadUnloadOrderPresenter extends BasePresenter<LoadUnloadOrderView> {

    public LoadUnloadOrderPresenter(LoadUnloadOrderView baseView){
        super(baseView);
    }

    public void initLoadUnloadOrder(int id){
        // There is no dedicated error callback: a false requestSuccess() and an observer error
        // both go to the inherited showErrorMsg, so onLoadUnloadOrderInitSuccess is the view's
        // only specific callback.
        addDisposable(apiServer.loadUnloadOrderInit("Common.Transport.OrderClient.poundFormInit",id), new BaseObserver<BaseBean<LoadUnloadOrderInitModel>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<LoadUnloadOrderInitModel> t) {
                if (t.requestSuccess()){
                    baseView.onLoadUnloadOrderInitSuccess(t.result);
                }else {
                    baseView.showErrorMsg(t.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showErrorMsg(msg);
            }
        });

    }

}
