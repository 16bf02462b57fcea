/*
 * Callbacks through which DriverVerifyPresenter reports the outcome of each verification step:
 * mostly a success method carrying the parsed model paired with an error method, plus five slot
 * methods that receive item ids from handleObsCallback and two that end a photo upload.
 */
package app.driver.verify;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.CheckJobModel;
import com.alberen.driver.bean.remote.DriverFrontCheckModel;
import com.alberen.driver.bean.remote.DriverInfoInitModel;
import com.alberen.driver.bean.remote.IdcardBackCheckModel;
import com.alberen.driver.bean.remote.IdcardFrontCheckModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.UploadAuthModel;

public interface DriverVerifyView extends BaseView {

    /**
     * Takes no message: loadJobLicense drops the error text before calling this.
     */
    void showJobError();

    void showJobCheck(CheckJobModel jobModel);

    /**
     * The ID card and driving card error methods take no message either; the presenter discards
     * the transport error text.
     */
    void showIdCardFrontError();

    void showIdCardFront(IdcardFrontCheckModel frontModel);

    void showIdCardBackError();

    void showIdCardBack(IdcardBackCheckModel backModel);

    void showDrivingCardError();

    void showDrivingCard(DriverFrontCheckModel frontModel);

    void showInitError(String msg);

    void showDriverInfoInit(DriverInfoInitModel infoInitModel);

    void showFillError(String msg);

    void showFillSuccess();

    void showFaceError(String msg);

    void showFaceAuth(UploadAuthModel authModel);

    void showSelfEditSuccess();

    void showSelfEditError(String msg);

    void showToCheckSuccess();

    void showToCheckError(String msg);

    /**
     * Called by handleObsCallback for step 0; the next four methods take steps 1 to 4 in order.
     */
    void showObsItemZero(ObsItemIdModel model);

    void showObsItemOne(ObsItemIdModel model);

    void showObsItemTwo(ObsItemIdModel model);

    void showObsItemThree(ObsItemIdModel model);

    void showObsItemFour(ObsItemIdModel model);

    void showPhotoUploadError();

    /**
     * key and eTag come unchanged from OssSimpleUploader's onSuccess3.
     */
    void showPhotoUploaded(String key, String eTag);
}
