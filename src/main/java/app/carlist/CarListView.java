/*
 * Callbacks for CarListPresenter; list loading and default-car setting each report success and
 * errors separately.
 */
package app.carlist;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.DriverCarModel;

import java.util.List;

public interface CarListView extends BaseView {
    void showCarList(List<DriverCarModel> list);
    void showLoadError(String msg);
    void onDefaultCarSet();
    void showSetCarError(String msg);
}
