/*
 * Callbacks that CarPresenter calls with the outcome of each car request. Most requests have a
 * result method and a matching error method that takes a message. Each error method receives both
 * server refusals and transport failure messages. The eight showObsItemType methods take the same
 * model and differ only by the type number given to obsCallBack.
 */
package app.car;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.AddCarModel;
import com.alberen.driver.bean.remote.DriverCarModelDetail;
import com.alberen.driver.bean.remote.DrivingLicenseOcrModel;
import com.alberen.driver.bean.remote.GetRoadLicenseModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.OssInfoModel;

public interface CarView extends BaseView {

    /**
     * showCarFillResult answers carFill, and showCarFillAllResult answers submitCar. Both receive
     * an AddCarModel from the same server method.
     */
    void showCarFillResult(AddCarModel result);

    void showCarFillAllResult(AddCarModel result);
    void showCarFillError(String msg);

    void showCarFillAllError(String msg);

    /**
     * Takes no argument. A successful check whose result is null never reaches this method or
     * showCheckCarError.
     */
    void showCarInfoChecked();

    void showCheckCarError(String msg);

    void showCarDeleted();

    void showCarDeleteError(String msg);

    void showCarDetail(DriverCarModelDetail result);

    void showCarDetailError(String msg);

    void showObsItemType0(ObsItemIdModel result);

    void showObsItemType1(ObsItemIdModel result);

    void showObsItemType2(ObsItemIdModel result);

    void showObsItemType3(ObsItemIdModel result);

    void showObsItemType4(ObsItemIdModel result);

    void showObsItemType5(ObsItemIdModel result);

    void showObsItemType6(ObsItemIdModel result);

    void showObsItemType7(ObsItemIdModel result);

    void showRoadLicense(GetRoadLicenseModel result);

    void showRoadLicenseError(String msg);

    /**
     * showOssInfo and showOssInfoForCar receive the same carInit reply, one for each load method.
     */
    void showOssInfo(OssInfoModel result);

    void showOssInfoError(String msg);

    /**
     * The key and eTagOrUrl parameters receive what OssUploader reports: the object key, and the
     * ETag or, on the access-key path, the object URL.
     */
    void showUploadSuccess(String key, String eTagOrUrl);

    void showUploadError(String msg);

    void showOssInfoForCar(OssInfoModel result);

    void showOssInfoForCarError(String msg);

    void showCarSelfEdited();

    void showSelfEditError(String msg);

    void showDefaultCarSet();

    void showDefaultCarError(String msg);

    void showDrivingLicenseOcr(DrivingLicenseOcrModel result);

    void showDrivingLicenseError(String msg);
}
