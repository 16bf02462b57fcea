/*
 * Drives a car list screen through CarListView: loadCarList fetches one page of cars via
 * getUserCarList, and setDefaultCar asks the server to mark one car as the default. Each method
 * hands its request and an anonymous BaseObserver to addDisposable from BasePresenter. The
 * observer then routes the reply to a success or error callback. The two methods keep no state of
 * their own and can be called in any order.
 */
package app.carlist;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.DriverCarModel;

public class CarListPresenter extends BasePresenter<CarListView> {
    public CarListPresenter(CarListView baseView) {
        super(baseView);
    }

    /**
     * Sends pageNum and pageSize unchanged to getUserCarList. On a successful reply only the list
     * inside the result goes to showCarList. A refused reply's error_user_msg and a transport
     * error's message both go to showLoadError.
     */
    public void loadCarList(int pageNum, int pageSize) {
        addDisposable(apiServer.getUserCarList("Common.Car.Car.getUserCarList", pageNum, pageSize), new BaseObserver<BaseBean<BaseListModel<DriverCarModel>>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<BaseListModel<DriverCarModel>> baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.showCarList(baseBean.result.list);
                } else {
                    baseView.showLoadError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String s) {
                baseView.showLoadError(s);
            }
        });
    }

    /**
     * Marks carItemId as the default car of userItemId. A refused reply and a transport error
     * both go to showSetCarError, so the view handles a single error path.
     */
    public void setDefaultCar(String userItemId, String carItemId) {
        addDisposable(apiServer.setDefaultCar("Common.Car.Car.setUseCar", userItemId, carItemId), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.onDefaultCarSet();
                } else {
                    baseView.showSetCarError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String s) {
                baseView.showSetCarError(s);
            }
        });
    }
}
