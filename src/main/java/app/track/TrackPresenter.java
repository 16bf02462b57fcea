/*
 * Loads the route of an order as two independent point sets, Baidu track points and GPS points,
 * each fetched by order number. Both loaders follow the same pattern: they silently drop
 * unsuccessful or empty results and send transport errors to the shared showTrackError. Because of
 * that shared callback, the callback alone does not say which request failed.
 */
package app.track;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.BaiduLineBean;
import com.alberen.driver.bean.remote.GpsLineBean;

import app.util.EmptyUtils;

public class TrackPresenter extends BasePresenter<TrackView> {
    public TrackPresenter(TrackView baseView) {
        super(baseView);
    }

    /**
     * Loads Baidu track points for orderNo. A successful reply whose result EmptyUtils.isEmpty
     * treats as empty is dropped, so showBaiduLine never receives it; unsuccessful replies give no
     * callback.
     */
    public void loadBaiduLocus(String orderNo){
        addDisposable(apiServer.getLocusBaidu("Common.Track.Track.getPoints",orderNo), new BaseObserver<BaseBean<BaiduLineBean>>(baseView,true) {

            @Override
            public void onSuccess(BaseBean<BaiduLineBean> baseBean) {
                if (baseBean.requestSuccess()){
                    if (EmptyUtils.isEmpty(baseBean.result)){
                        return;
                    }
                    baseView.showBaiduLine(baseBean.result);
                }
            }

            @Override
            public void onError(String s) {
                baseView.showTrackError(s);
            }
        });
    }
    /**
     * Mirrors loadBaiduLocus for GPS points. A successful result that EmptyUtils.isEmpty judges
     * empty is dropped before showGpsLine, and an unsuccessful reply gives no callback.
     */
    public void loadGpsPoints(String orderNo){
        addDisposable(apiServer.getGpsPoints("Common.Transport.OrderClient.getGpsPoints",orderNo), new BaseObserver<BaseBean<GpsLineBean>>(baseView,true) {

            @Override
            public void onSuccess(BaseBean<GpsLineBean> baseBean) {
                if (baseBean.requestSuccess()){
                    if (EmptyUtils.isEmpty(baseBean.result)){
                        return;
                    }
                    baseView.showGpsLine(baseBean.result);
                }
            }

            @Override
            public void onError(String s) {
                // Uses the same error callback as the Baidu request.
                baseView.showTrackError(s);
            }
        });
    }
}
