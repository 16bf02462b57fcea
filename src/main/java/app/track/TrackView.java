/*
 * Callbacks for TrackPresenter: one per point set, plus one error method shared by both requests.
 */
package app.track;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.BaiduLineBean;
import com.alberen.driver.bean.remote.GpsLineBean;

public interface TrackView extends BaseView {
    void showGpsLine(GpsLineBean gpsLineBean);
    void showTrackError(String msg);

    void showBaiduLine(BaiduLineBean result);
}
