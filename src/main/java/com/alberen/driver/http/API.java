/*
 * Declares the app's HTTP contract: string constants, plus a nested Retrofit interface in which
 * each method describes one request. All but five methods post a URL-encoded form to the single
 * relative path PROJECTNAME. On the wire the requests differ only by the service form field, which
 * callers fill with one of the dotted operation names declared here. The three freight calls post
 * instead to their own relative paths and add a url_name header, and the two GET calls take a full
 * address at call time. Each method returns an RxJava Observable that yields the decoded reply,
 * usually wrapped in BaseBean.
 */
package com.alberen.driver.http;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.bean.remote.AcceptAverageBean;
import com.alberen.driver.bean.remote.AddCarModel;
import com.alberen.driver.bean.remote.AddOrderSuccessModel;
import com.alberen.driver.bean.remote.AppVersionModel;
import com.alberen.driver.bean.remote.BaiduLineBean;
import com.alberen.driver.bean.remote.BankCardManageModel;
import com.alberen.driver.bean.remote.BankCardManageWangShangModel;
import com.alberen.driver.bean.remote.BankInfoModel;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.BillDetailModel;
import com.alberen.driver.bean.remote.CheckBeidouModel;
import com.alberen.driver.bean.remote.CheckJobModel;
import com.alberen.driver.bean.remote.CodeCheckModel;
import com.alberen.driver.bean.remote.DriverCarModel;
import com.alberen.driver.bean.remote.DriverCarModelDetail;
import com.alberen.driver.bean.remote.DriverFrontCheckModel;
import com.alberen.driver.bean.remote.DriverInfoInitModel;
import com.alberen.driver.bean.remote.DriverIsMiroroStateModel;
import com.alberen.driver.bean.remote.DriverStateModel;
import com.alberen.driver.bean.remote.DrivingLicenseOcrModel;
import com.alberen.driver.bean.remote.EvaluateStateModel;
import com.alberen.driver.bean.remote.GetRoadLicenseModel;
import com.alberen.driver.bean.remote.GetVerifyCodeModel;
import com.alberen.driver.bean.remote.GpsLineBean;
import com.alberen.driver.bean.remote.HotLineModel;
import com.alberen.driver.bean.remote.IdcardBackCheckModel;
import com.alberen.driver.bean.remote.IdcardFrontCheckModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.LoadUnloadOrderInitModel;
import com.alberen.driver.bean.remote.LoginModel;
import com.alberen.driver.bean.remote.MotorcaddeApplyHisModel;
import com.alberen.driver.bean.remote.MiroroSearchModel;
import com.alberen.driver.bean.remote.MyMessageModel;
import com.alberen.driver.bean.remote.NetGoodsInitModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.OrderDetailModel;
import com.alberen.driver.bean.remote.OrderItemModel;
import com.alberen.driver.bean.remote.OrderPoolModel;
import com.alberen.driver.bean.remote.OssInfoModel;
import com.alberen.driver.bean.remote.ShipperItemBean;
import com.alberen.driver.bean.remote.StatisticsModel;
import com.alberen.driver.bean.remote.StatusModel;
import com.alberen.driver.bean.remote.SuggestDetailModel;
import com.alberen.driver.bean.remote.SuggestInitModel;
import com.alberen.driver.bean.remote.SuggestItemModel;
import com.alberen.driver.bean.remote.SuggestReasonItemModel;
import com.alberen.driver.bean.remote.TodoListItemModel;
import com.alberen.driver.bean.remote.TranSportListModel;
import com.alberen.driver.bean.remote.TranslateApplyStateModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;
import com.alberen.driver.bean.remote.TranslateOrderItemModel;
import com.alberen.driver.bean.remote.UnsettledMoneyModel;
import com.alberen.driver.bean.remote.UploadAuthModel;
import com.alberen.driver.bean.remote.UserInfoModel;
import com.alberen.driver.bean.remote.VerifyDriviingLicenseBackModel;
import com.alberen.driver.bean.remote.VerifyDriviingLicenseFrontModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * A holder with no instance state and no methods of its own, so nothing in it depends on call
 * order. Its constants feed the annotations of WAZApi and the service field that callers pass. The
 * interface does nothing until Retrofit builds an implementation of it.
 */
public class API {

    public static final String BANK_URL = "https://static.example/json/bank.json";
    public static final String CITY_URL = "https://static.example/json/city.json";
    public static final String BANNER_URL = "https://static.example/json/banner.json";

    //API相关的定义
    public static final String BASE_URL = "https://api.example/";
    /**
     * A root of this kind works as a Retrofit base only because it ends in a slash:
     * Retrofit.Builder.baseUrl rejects a base whose path does not end in one. Relative paths like
     * PROJECTNAME are then appended after that slash.
     */
    public static final String BASE_URL_HIS = "http://history.example/";
    /**
     * The freight paths NETGOODS_INIT, NETGOODS_START and NETGOODS_STOP have no leading slash, so
     * they are appended to the path of whatever base they are resolved against. A leading slash
     * would make them replace the base path entirely.
     */
    public static final String BASE_URL_NETGOODS = "https://freight.example/";

    public static final String PROJECTNAME = "zyzx";
    //合同签署
    public static final String OrderClientShippers = "Common.Transport.OrderClient.shippers";
    /**
     * The service strings here are dotted names sent verbatim as the service form field, not URL
     * paths. Their dots and casing travel unchanged, so a one-letter slip reaches a different
     * operation, or none at all, without any compile error.
     */
    public static final String contractSendCode = "Common.Transport.OrderClient.execCode";
    /**
     * Ends in contractExec, which is a different value from contract and driverContractSign. Those
     * two share one string, so choosing between them has no effect on the request.
     */
    public static final String contractSign = "Common.Transport.OrderClient.contractExec";
    /**
     * The supplementTodoList method sends only the service field and reads the reply as a BaseBean
     * with no payload type.
     */
    public static final String supplementTodoList = "Common.Transport.OrderClient.supplementTodoList";
    /**
     * supplementContract and supplementContractExec differ only in the last segment, so passing
     * one where the other is meant still compiles but sends the request to a different operation.
     */
    public static final String supplementContract = "Common.Transport.OrderClient.supplementContract";
    public static final String supplementContractExec = "Common.Transport.OrderClient.supplementContractExec";

    //登录管理相关
    public static final String loginReg_code = "Common.Gateway.Permission.getCode";
    /**
     * loginReg_code, loginAction, userLoginOut, resetDriverPassword and changePasswordByOld all
     * live under Common.Gateway.Permission, and only the segment after the last dot tells them
     * apart.
     */
    public static final String loginAction = "Common.Gateway.Permission.userLogin";
    /**
     * Under the Common.Captcha group. The code_check method sends captcha_token and captcha_code
     * as two plain strings and decodes the reply as a CodeCheckModel.
     */
    public static final String code_check = "Common.Captcha.Number.check";
    /**
     * The getPhone method sends only this service field and reads the reply as a HotLineModel.
     */
    public static final String getPhone = "Common.User.User.contactInfo";
    /**
     * A header line in Retrofit's name:value form. Retrofit splits it at the first colon, so the
     * request carries a header named url_name whose value is url_netgoods. Only the three freight
     * methods are annotated with it; the other calls send no such header.
     */
    public static final String BASE_URL_NETGOODSHEADER = "url_name:url_netgoods";
    /**
     * Relative path for netGoodsInit, which sends a single int field named isRelaese, so 1 goes
     * out as the text "1". The field name must stay spelled exactly as the server reads it.
     */
    public static final String NETGOODS_INIT = "freight/init";
    /**
     * NETGOODS_START and NETGOODS_STOP belong to two methods with identical parameter lists, so
     * the path is the only thing that separates a start request from a stop request.
     */
    public static final String NETGOODS_START = "freight/start";
    public static final String NETGOODS_STOP = "freight/stop";


    //obs回调
    public static final String obsCallback = "Hyperf.Oss.oss.callback";
    /**
     * The isUploadPvg method sends order_id as a String and decodes the reply as CheckBeidouModel.
     */
    public static final String isUploadPvg = "Common.Transport.OrderClient.isUploadPvg";
    /**
     * The orderApplyState method sends nothing but this service field and returns a
     * TranslateApplyStateModel.
     */
    public static final String orderApplyState = "Common.Transport.OrderClient.orderApplyState";
    public static final String orderApply = "Common.Transport.OrderClient.orderApply";
    /**
     * The tenantDriverAccount method pages this query with page and pageSize ints plus a
     * view_item_id string, and returns a BaseListModel of BankCardManageWangShangModel.
     */
    public static final String tenantDriverAccount = "Common.User.User.tenantDriverAccount";
    /**
     * The applyTransferAdd method sends order_id and waybill_item_id as strings along with a
     * pvg_value.
     */
    public static final String applyTransferAdd = "Common.Transport.OrderClient.applyTransferAdd";
    /**
     * The value ends in pvgAdd, not in signPhotoAdd. Client code refers to the constant name,
     * while the value is what goes on the wire.
     */
    public static final String signPhotoAdd = "Common.Transport.OrderClient.pvgAdd";
    /**
     * Same Transport.OrderClient group as add_all_weight's poundAdd, but a separate operation. The
     * unloadPoundAdd method sends coordinates as well as weights.
     */
    public static final String unloadPoundAdd = "Common.Transport.OrderClient.unloadPoundAdd";

    //用户相关
    public static final String getUserCarList = "Common.Car.Car.getUserCarList";
    /**
     * The value ends in setUseCar. The setDefaultCar method mixes field-name styles, user_item_id
     * next to carItemId, and each name must match the server exactly.
     */
    public static final String setDefaultCar = "Common.Car.Car.setUseCar";
    /**
     * The carDelete method identifies the car only by car_user_item_id. It does not use the
     * user_item_id/carItemId pair that setDefaultCar and getCarDetail send.
     */
    public static final String carDelete = "Common.Car.Car.userCarDelete";
    /**
     * The branchInfo method sends one search string and expects BaseBean<List<BankInfoModel>>.
     * That is a bare list with no BaseListModel paging wrapper, so the whole result arrives in one
     * reply.
     */
    public static final String branchInfo = "Common.User.User.branchInfo";
    /**
     * The addBankCard method sends eight text fields. A null argument is dropped from the form by
     * Retrofit rather than sent as an empty value, so the server sees the field as absent.
     */
    public static final String addBankCard = "Common.User.User.bankCardCreate";
    /**
     * delBankCard and setDefaultCard both send only card_item_id, so the service value alone
     * decides whether a card is deleted or made the default.
     */
    public static final String delBankCard = "Common.User.User.bankCardDelete";
    public static final String setDefaultCard = "Common.User.User.bankCardSetDefault";
    /**
     * The getBankCardList method combines account_id with page and pageSize. Ints cannot be null,
     * so both paging fields are always present, for example page 1 with pageSize 20 goes out as
     * "1" and "20".
     */
    public static final String getBankCardList = "Common.User.User.bankList";
    public static final String getMyMessage = "Common.Message.Message.messageMyList";
    /**
     * The readMessage method sends id as a string and read_state as an int.
     */
    public static final String readMessage = "Common.Message.Message.update";
    public static final String userLoginOut = "Common.Gateway.Permission.userLoginOut";
    /**
     * The getUserInfo method sends condition and identity_type as strings and returns a
     * UserInfoModel.
     */
    public static final String getUserInfo = "Common.User.User.viewUserInfo";
    public static final String userDriverInfoState = "Common.User.User.userDriverInfoState";
    /**
     * verifyQualificationNew and verifyQualification differ only by the New suffix on the last
     * segment.
     */
    public static final String verifyQualificationNew = "Common.User.User.userDriverInfoCreateNew";
    /**
     * verifyIdCardFront and verifyIdCardBack send identical fields (image, side). The reply type
     * comes from which method is called, not from the side value, so calling the Front method with
     * a back image still decodes the reply as IdcardFrontCheckModel.
     */
    public static final String verifyIdCard = "Common.User.User.verifyIdCard";
    public static final String verifyDriverCard = "Common.User.User.verifyDrivingCard";
    /**
     * The uploadPhotoFace method sends two strings, srca and srcb, and decodes the reply as
     * UploadAuthModel.
     */
    public static final String verifyFace = "Common.User.User.verifyFace";
    public static final String verifyQualification = "Common.User.User.userDriverInfoCreate";
    public static final String identityTrue = "Common.User.User.identityTrue";
    /**
     * verifyDriveringCard points into Common.User.User, while verifyDriveringCard1 points into
     * Common.Car.Car and ends in checkOCR. The verifyDriveringCard method sends item_id with an
     * int type.
     */
    public static final String verifyDriveringCard = "Common.User.User.verifyVehicleCertificate";
    /**
     * The carrierModifyUsers method sends driver_id, carrier_id and bank_id as three strings and
     * gets back a BaseBean with no payload type.
     */
    public static final String carrierModifyUsers = "Common.User.User.carrierModifyUsers";
    public static final String verifyDriveringCard1 = "Common.Car.Car.checkOCR";
    /**
     * userDriverToCheck and userDriverFillInit each take only the service field in their methods.
     * userDriverFillInit returns a DriverInfoInitModel.
     */
    public static final String userDriverToCheck = "Common.User.User.userDriverToCheck";
    public static final String userDriverFillInit = "Common.User.User.userDriverFillInit";
    /**
     * The four userDriverFill_* methods send subsets of one field set. The _idcard variant sends
     * four fields, _driverLicense three and _jobLicense two. The _all variant sends the union of
     * all nine under the same names.
     */
    public static final String userDriverFill = "Common.User.User.userDriverFill";
    /**
     * The value ends in driverIsFind. The editJoinState method sends edit_item_id plus is_find as
     * an int.
     */
    public static final String editJoinState = "Common.User.User.driverIsFind";
    public static final String driverSelfEdit = "Common.User.User.driverSelfEdit";
    /**
     * captainSearch and userCaptain are separate service values under the same Common.User.User
     * group.
     */
    public static final String captainSearch = "Common.User.User.captainSearch";
    public static final String userCaptain = "Common.User.User.userCaptain";
    public static final String driverApply = "Common.User.User.driverApply";
    /**
     * The value ends in driverApplyCaptainCancel. The cancelDriverApply method sends audit_id,
     * whereas driverApply sends captain_id.
     */
    public static final String cancelDriverApply = "Common.User.User.driverApplyCaptainCancel";
    /**
     * The driverApplyHistory method pages with page and pageSize ints and returns a BaseListModel
     * of MotorcaddeApplyHisModel.
     */
    public static final String driverApplyHistory = "Common.User.User.driverApplyHistory";
    /**
     * The resetDriverPassword method identifies the user by a phone field, where loginAction uses
     * account.
     */
    public static final String resetDriverPassword = "Common.Gateway.Permission.resetDriverPassword";
    /**
     * isInsideFence and isBeidouNormal both decode their replies as StatusModel. The first sends
     * waybill_id with longitude and latitude strings; the second sends car_num and waybill_id.
     */
    public static final String isInsideFence = "Common.Transport.OrderClient.isInsideFence";
    public static final String isBeidouNormal = "Common.Transport.OrderClient.isBeidouNormal";
    /**
     * The changePasswordByOld method sends edit_item_id, old_password and password.
     */
    public static final String changePasswordByOld = "Common.Gateway.Permission.changePasswordByOld";
    /**
     * Under Transport.OrderClient, while getPoints and getTrackJson below sit under the
     * Common.Track.Track group.
     */
    public static final String getGpsPoints = "Common.Transport.OrderClient.getGpsPoints";
    public static final String gpsAdd = "Common.Transport.OrderClient.gpsAdd";
    public static final String getPoints = "Common.Track.Track.getPoints";
    /**
     * Despite the constant name, the value lives in the Common.Track.Risk group and ends in
     * riskList. The getLocusBaidu method sends a way_id and decodes BaiduLineBean.
     */
    public static final String getLocusBaidu = "Common.Track.Risk.riskList";
    public static final String getTrackJson = "Common.Track.Track.getTrackJson";
    /**
     * The value ends in getCarInfo. The getCarDetail method sends the same user_item_id and
     * carItemId pair as setDefaultCar and returns a DriverCarModelDetail.
     */
    public static final String getCarDetail = "Common.Car.Car.getCarInfo";
    /**
     * The carSelfEdit method sends user_id and car_item_id.
     */
    public static final String carSelfEdit = "Common.Car.Car.carSelfEdit";
    /**
     * carFill_driving sends 20 vehicle fields. carFill_all sends those same 20 plus 9 road-permit
     * and trailer fields, 29 in all. Both decode AddCarModel.
     */
    public static final String carFill = "Common.Car.Car.carFill";
    /**
     * The carInfoToCheck method sends only car_item_id.
     */
    public static final String carInfoToCheck = "Common.Car.Car.carInfoToCheck";
    public static final String carInit = "Common.Car.Car.carInit";
    /**
     * The value ends in setInit. The carPicInit method sends from and type as ints, while carInit
     * sends nothing but the service. Both return an OssInfoModel.
     */
    public static final String carPicInit = "Common.Car.Car.setInit";
    /**
     * The addVehicle method sends the same 20 fields as carFill_driving and gets back a BaseBean
     * with no payload type instead of an AddCarModel.
     */
    public static final String addVehicle = "Common.Car.Car.addVehicle";
    /**
     * The editVehicle method has an extra item_id placed between axle_num and addr, not at the
     * end. Java arguments are positional, so an argument list built for addVehicle cannot be
     * reused by appending one value. The form itself is keyed by name.
     */
    public static final String editVehicle = "Common.Car.Car.updateVehicle";
    /**
     * addRoadLicense and editRoadLicense send the same four fields, and the edit call adds item_id
     * at the end.
     */
    public static final String addRoadLicense = "Common.Car.Car.addRoad";
    public static final String editRoadLicense = "Common.Car.Car.updateRoad";
    /**
     * checkRoadLicense and getRoadLicense both send car_num and an int status, and the check call
     * adds road_num. Both constants sit in the Common.Track.Track group, unlike addRoad and
     * updateRoad under Common.Car.Car.
     */
    public static final String checkRoadLicense = "Common.Track.Track.checkRoad";
    public static final String getRoadLicense = "Common.Track.Track.getRoad";
    /**
     * The value ends in getJob. The getJobLicense method sends name, card_num and area_num and
     * decodes CheckJobModel.
     */
    public static final String getJobLicense = "Common.Track.Track.getJob";
    /**
     * The unsettledMoney method sends only the service field and decodes UnsettledMoneyModel.
     */
    public static final String unsettledMoney = "Common.Transport.OrderClient.unsettledMoney";
    /**
     * The value ends in appVersionNews.
     */
    public static final String getVersion = "Common.User.User.appVersionNews";
    /**
     * The value ends in sign, in the Transport.OrderClient group.
     */
    public static final String driverUnloadSign = "Common.Transport.OrderClient.sign";
    public static final String driverIsCanReceiveOrder = "Common.User.User.driverIsCanReceiveOrder";
    /**
     * The getAcceptAverage method sends accept_id and launch_identity and decodes
     * AcceptAverageBean.
     */
    public static final String getAcceptAverage = "Common.StarRate.StarRate.getAcceptAverage";
    /**
     * The value ends in userDriverInfoInit, which is a different operation from
     * userDriverFillInit.
     */
    public static final String getDriverInfoInit = "Common.User.User.userDriverInfoInit";
    public static final String getOrderCount = "Common.Transport.OrderClient.getOrderCount";
    /**
     * The driverIsInCaptain method sends driver_id and decodes DriverIsMiroroStateModel.
     */
    public static final String driverIsInCaptain = "Common.User.User.driverIsInCaptain";

//工单相关

    public static final String feedback_type = "Common.Workorder.Workorder.feedbackTypeList";
    /**
     * feedback_detail sends one item_id, and feedback_list pages with page and pageSize plus an
     * int role and a string type.
     */
    public static final String feedback_detail = "Common.Workorder.Workorder.feedbackInfo";
    public static final String feedback_list = "Common.Workorder.Workorder.getList";
    /**
     * The value's last segment is create_work. The addFeedback method sends nine text fields after
     * the service, and any that are null are left out of the form.
     */
    public static final String addFeedback = "Common.Workorder.Workorder.create_work";


    //订单相关
    public static final String add_line = "Common.Transport.WaybillClient.attention";
    /**
     * Two add_order overloads exist. Java picks one by argument count, seven or eight, and each
     * sends a different field set under whatever service value the caller passes.
     */
    public static final String add_order = "Common.Transport.OrderClient.add";
    /**
     * The value ends in cancel. The del_order method sends order_id as an int together with an
     * operator string.
     */
    public static final String del_order = "Common.Transport.OrderClient.cancel";
    /**
     * The last segment get is shared with waybill_list, but the group differs:
     * Transport.OrderClient here, Transport.WaybillClient there.
     */
    public static final String order_list = "Common.Transport.OrderClient.get";
    public static final String order_info = "Common.Transport.OrderClient.detail";
    public static final String bill_list = "Common.Transport.OrderClient.bill";
    /**
     * The billDetail method decodes BillDetailModel for one int order_id.
     */
    public static final String billDetail = "Common.Transport.OrderClient.billDetail";
    /**
     * settlement and settleDetail hold the same string, so choosing either one sends an identical
     * service field.
     */
    public static final String settlement = "Common.Transport.OrderClient.settlement";
    public static final String settleDetail = "Common.Transport.OrderClient.settlement";
    /**
     * The value ends in poundFormInit. Its method and signPhotoInit both decode
     * LoadUnloadOrderInitModel from an int order_id.
     */
    public static final String loadUnloadOrderInit = "Common.Transport.OrderClient.poundFormInit";
    /**
     * The value ends in pvgFormInit. The signPhotoInit method adds a pvg_field to the order_id.
     */
    public static final String signPhotoInit = "Common.Transport.OrderClient.pvgFormInit";
    /**
     * The applyForTransferFormInit method also decodes LoadUnloadOrderInitModel, but it takes
     * order_id as a String and declares pvg_field before it.
     */
    public static final String applyForTransferFormInit = "Common.Transport.OrderClient.applyForTransferFormInit";
    /**
     * Lives under Transport.WaybillClient. The shipperWaybill method pages with keyword and
     * shipper_item_id filters.
     */
    public static final String shipperWaybill = "Common.Transport.WaybillClient.waybill";
    public static final String contract = "Common.Transport.OrderClient.contract";
    /**
     * attentionList here and add_line's attention are separate operations in the same
     * WaybillClient group.
     */
    public static final String focusWaybillList = "Common.Transport.WaybillClient.attentionList";
    /**
     * The value ends in poundAdd. The add_all_weight method sends four weight and pound strings
     * plus an operator.
     */
    public static final String add_all_weight = "Common.Transport.OrderClient.poundAdd";
    public static final String frozen = "Common.Transport.OrderClient.frozen";
    /**
     * Holds the same string as contract, so both constants produce identical requests.
     */
    public static final String driverContractSign = "Common.Transport.OrderClient.contract";
    public static final String waybill_list = "Common.Transport.WaybillClient.get";
    /**
     * The waybill_info method sends waybill_id, user_item_id, waybill_number and freight_price as
     * strings and decodes an OrderDetailModel.
     */
    public static final String waybill_info = "Common.Transport.WaybillClient.detail";
    /**
     * The signReceipt method sends coordinates, a position string and an int step.
     */
    public static final String signReceipt = "Common.Transport.OrderClient.signReceipt";
    public static final String addTodoList = "Common.Transport.OrderClient.addTodoList";
    public static final String getTodoList = "Common.Transport.OrderClient.getTodoList";

//评分相关
    public static final String set_score = "Common.StarRate.StarRate.rate";//评分
    /**
     * The value ends in first. The getEvaluate method sends custom, accept_id and launch_identity
     * and decodes EvaluateStateModel.
     */
    public static final String getEvaluate = "Common.StarRate.StarRate.first";

    /**
     * Full addresses of documents and pages, not service names. Nothing in WAZApi takes them as
     * annotation values.
     */
    public static final String SUPERVISE_URL = "https://notice.example/webNotice.html";
    public static final String TRANSLATE_AGREEMENT_URL = "https://preview.example/asset/pdf/vehicle_transport_agreement.pdf";
    public static final String SERVICE_AGREEMENT_URL = "https://preview.example/asset/pdf/goods_transport.pdf";
    public static final String REGIST_AGREEMENT_URL = "https://preview.example/asset/html/shipper.html";
    public static final String SECRET_AGREEMENT_URL = "https://preview.example/asset/html/ysxy.html";
    /**
     * A root ending in a slash. A relative name appended to it lands directly under that root.
     */
    public static final String BASE_AGREEMENT_URL = "https://preview.example/";
    /**
     * The value ends in initOss, in the Workorder group. The suggestInit method returns a
     * SuggestInitModel.
     */
    public static final String suggestInit = "Common.Workorder.Workorder.initOss";


    //网络接口相关
    public interface WAZApi {
        //网络货运初始化
        @FormUrlEncoded
        @Headers(BASE_URL_NETGOODSHEADER)
        @POST(NETGOODS_INIT)
        Observable<BaseBean<NetGoodsInitModel>> netGoodsInit(@Field("isRelaese")int isRelaese);
        //开始上传GPS
        @FormUrlEncoded
        @POST(NETGOODS_START)
        @Headers(BASE_URL_NETGOODSHEADER)
        Observable<BaseBean>netGoodsStart(@Field("sendUrl")String sendUrl,
                                                        @Field("publicKey")String publickey,
                                                        @Field("shippingNoteNumber")String shippingNoteNumber,
                                                        @Field("serialNumber")String serialNumber,
                                                        @Field("startCountrySubdivisionCode")String startCountrySubdivisionCode,
                                                        @Field("endCountrySubdivisionCode")String endCountrySubdivisionCode,
                                                        @Field("longitude")String longitude,
                                                        @Field("latitude")String latitude,
                                                        @Field("adCode")String adCode,
                                                        @Field("locationText")String locationText,
                                                        @Field("remark")String remark);
        //停止上传GPS
        @FormUrlEncoded
        @POST(NETGOODS_STOP)
        @Headers(BASE_URL_NETGOODSHEADER)
        Observable<BaseBean>netGoodsStop(@Field("sendUrl")String sendUrl,
                                                        @Field("publicKey")String publickey,
                                                        @Field("shippingNoteNumber")String shippingNoteNumber,
                                                        @Field("serialNumber")String serialNumber,
                                                        @Field("startCountrySubdivisionCode")String startCountrySubdivisionCode,
                                                        @Field("endCountrySubdivisionCode")String endCountrySubdivisionCode,
                                                        @Field("longitude")String longitude,
                                                        @Field("latitude")String latitude,
                                                        @Field("adCode")String adCode,
                                                        @Field("locationText")String locationText,
                                                        @Field("remark")String remark);

        /**
         * Nothing binds a method to a service constant; the string the caller passes is what the
         * request carries. Passing the wrong constant therefore sends these fields to a different
         * operation with no compile-time error. The reply's BaseBean declares no payload type.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> supplementTodoList(@Field("service") String service);

        //登出
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> userLoginOut(@Field("service") String service);

        //获取车辆列表
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BaseListModel<DriverCarModel>>> getUserCarList(@Field("service") String service,
                                                                                @Field("page") int page,
                                                                                @Field("pageSize") int pageSize);

        //设为默认的车辆
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> setDefaultCar(@Field("service") String service,
                                                @Field("user_item_id") String user_item_id,
                                                @Field("carItemId") String carItemId);

        //删除车辆
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> carDelete(@Field("service") String service,
                                            @Field("car_user_item_id") String car_user_item_id
        );

        //询问绑定银行卡类型
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<List<BankInfoModel>>> branchInfo(@Field("service") String service,
                                                                  @Field("search") String search
        );

        //添加银行卡网商
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> addBankCard(@Field("service") String service,
                                              @Field("name") String name,
                                              @Field("type") String type,
                                              @Field("id_card_number") String id_card_number,
                                              @Field("bank_name") String bank_name,
                                              @Field("bank_no") String bank_no,
                                              @Field("card_number") String card_number,
                                              @Field("phone") String phone,
                                              @Field("tax_source_id") String tax_source_id
        );

        //删除银行卡
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> delBankCard(@Field("service") String service,
                                              @Field("card_item_id") String card_item_id
        );

        //绑定默认银行卡
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> setDefaultCard(@Field("service") String service,
                                              @Field("card_item_id") String card_item_id
        );

        //获取银行卡列表
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BaseListModel<BankCardManageModel>>> getBankCardList(@Field("service") String service,
                                                                                      @Field("account_id") String account_id,
                                                                                      @Field("page") int page,
                                                                                      @Field("pageSize") int pageSize
        );

        //获取运输列表
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BaseListModel<TranSportListModel>>> getWaybillClient(@Field("service") String service,
                                                                                      @Field("page") int page,
                                                                                      @Field("pageSize") int pageSize,
                                                                                      @Field("loading_area_code") String loading_area_code,
                                                                                      @Field("unload_area_code") String unload_area_code,
                                                                                      @Field("shipper") String shipper,
                                                                                      @Field("contract_type") String contract_type
        );

        //查询我的消息
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BaseListModel<MyMessageModel>>> getMyMessage(@Field("service") String service,
                                                                              @Field("page") int page,
                                                                              @Field("pageSize") int pageSize
        );

        //阅读消息
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> readMessage(@Field("service") String service,
                                              @Field("id") String id,
                                              @Field("read_state") int read_state
        );

        //用户信息
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<UserInfoModel>> getUserInfo(@Field("service") String service,
                                                             @Field("condition") String condition,
                                                             @Field("identity_type") String identity_type
        );

        //上传人脸照片
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<UploadAuthModel>> uploadPhotoFace(@Field("service") String service,
                                                                   @Field("srca") String srca,
                                                                   @Field("srcb") String srcb
        );
        //司机是否认证

        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<DriverStateModel>> userDriverInfoState(@Field("service") String service);

        //验证身份证反面
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<IdcardBackCheckModel>> verifyIdCardBack(@Field("service") String service,
                                                                         @Field("image") String image,
                                                                         @Field("side") String side
        );

        //验证身份证正面
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<IdcardFrontCheckModel>> verifyIdCardFront(@Field("service") String service,
                                                                           @Field("image") String image,
                                                                           @Field("side") String side
        );

        //验证驾驶证
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<DriverFrontCheckModel>> verifyDrivingCard(@Field("service") String service,
                                                                           @Field("image") String image,
                                                                           @Field("side") String side
        );

        //验证驾驶证正面
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<VerifyDriviingLicenseFrontModel>> verifyDriveringCardFront(@Field("service") String service,
                                                                                      @Field("image") String image,
                                                                                      @Field("side") String side
        );
        //验证驾驶证反面
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<VerifyDriviingLicenseBackModel>> verifyDriveringCardBack(@Field("service") String service,
                                                                                @Field("image") String image,
                                                                                @Field("side") String side
        );


        //提交身份信息
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> userDriverFill_idcard(@Field("service") String service,
                                                        @Field("name") String name,
                                                        @Field("id_card_number") String id_card_number,
                                                        @Field("id_card_face") String id_card_face,
                                                        @Field("id_card_back") String id_card_back
        );

        //提交驾驶证信息
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> userDriverFill_driverLicense(@Field("service") String service,
                                                               @Field("driving_face") String driving_face,
                                                               @Field("driving_back") String driving_back,
                                                               @Field("driving_type") String driving_type
        );

//提交执业证信息
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> userDriverFill_jobLicense(@Field("service") String service,
                                                            @Field("qualification_certificate_code")
                                                                    String qualification_certificate_code,
                                                            @Field("qualification_certificate")
                                                                    String qualification_certificate
        );

        //提交全部资料
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> userDriverFill_all(@Field("service") String service,
                                                     @Field("name") String name,
                                                     @Field("id_card_number") String id_card_number,
                                                     @Field("id_card_face") String id_card_face,
                                                     @Field("id_card_back") String id_card_back,
                                                     @Field("driving_face") String driving_face,
                                                     @Field("driving_back") String driving_back,
                                                     @Field("driving_type") String driving_type,
                                                     @Field("qualification_certificate_code")
                                                             String qualification_certificate_code,
                                                     @Field("qualification_certificate")
                                                             String qualification_certificate
        );

        //司机资料初始化
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<DriverInfoInitModel>> userDriverFillInit(@Field("service") String service);

        //提交司机资料审核
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> userDriverToCheck(@Field("service") String service);

        //查询从业资格证
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<CheckJobModel>> getJobLicense(@Field("service") String service,
                                                               @Field("name") String name,
                                                               @Field("card_num") String card_num,
                                                               @Field("area_num") String area_num
        );

        //查询用户是否绑定园区校验人脸
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<IdentityAuthModel>> identityTrue(@Field("service") String service,
                                                                  @Field("driver_id") String driver_id,
                                                                  @Field("car_num") String car_num
        );

        /**
         * All three ids are Strings, so values such as "007" are sent exactly as written. A null
         * one is left out of the form instead of being sent empty.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> carrierModifyUsers(@Field("service") String service,
                                                     @Field("driver_id") String driver_id,
                                                     @Field("carrier_id") String carrier_id,
                                                     @Field("bank_id") String bank_id
        );

        //行驶证识别
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<DrivingLicenseOcrModel>> verifyDriveringCard(@Field("service") String service,
                                                                              @Field("item_id") String item_id,
                                                                              @Field("type") int type
        );

        //校验验证码
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<CodeCheckModel>> code_check(@Field("service") String service,
                                                             @Field("captcha_token") String captcha_token,
                                                             @Field("captcha_code") String captcha_code
        );

        //进入车辆编辑页之前查询个人车信息或园区车信息
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<DriverCarModelDetail>> getCarDetail(@Field("service") String service,
                                                                     @Field("user_item_id") String user_item_id,
                                                                     @Field("carItemId") String carItemId
        );

        //车辆编辑完成后提交车辆信息
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> carSelfEdit(@Field("service") String service,
                                              @Field("user_id") String user_id,
                                              @Field("car_item_id") String car_item_id
        );

        //车辆补充
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<AddCarModel>> carFill_driving(@Field("service") String service,
                                                               @Field("car_num") String plate,
                                                               @Field("owner") String owner,
                                                               @Field("use_character") String use_character,
                                                               @Field("vehicle_type") String vehicle_type,
                                                               @Field("vin") String vin,
                                                               @Field("issue_date") String issue_date,
                                                               @Field("register_date") String register_date,
                                                               @Field("gross_mass") String gross_mass,
                                                               @Field("unladen_mass") String unladen_mass,
                                                               @Field("approved_load") String approved_load,
                                                               @Field("traction_mass") String traction_mass,
                                                               @Field("vehicle_license") String vehicle_license,
                                                               @Field("energy_type") String energy_type,
                                                               @Field("brand") String brand,
                                                               @Field("axle_num") String axle_num,
                                                               @Field("addr") String addr,
                                                               @Field("people_num") String people_num,
                                                               @Field("car_size") String car_size,
                                                               @Field("vehicle_back_license") String vehicle_back_license,
                                                               @Field("file_no") String file_no
        );

        //车辆资料全部补充
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<AddCarModel>> carFill_all(@Field("service") String service,
                                                           @Field("car_num") String plate,
                                                           @Field("owner") String owner,
                                                           @Field("use_character") String use_character,
                                                           @Field("vehicle_type") String vehicle_type,
                                                           @Field("vin") String vin,
                                                           @Field("issue_date") String issue_date,
                                                           @Field("register_date") String register_date,
                                                           @Field("gross_mass") String gross_mass,
                                                           @Field("unladen_mass") String unladen_mass,
                                                           @Field("approved_load") String approved_load,
                                                           @Field("traction_mass") String traction_mass,
                                                           @Field("vehicle_license") String vehicle_license,
                                                           @Field("energy_type") String energy_type,
                                                           @Field("brand") String brand,
                                                           @Field("axle_num") String axle_num,
                                                           @Field("addr") String addr,
                                                           @Field("people_num") String people_num,
                                                           @Field("car_size") String car_size,
                                                           @Field("vehicle_back_license") String vehicle_back_license,
                                                           @Field("file_no") String file_no,
                                                           @Field("road_transport_permit") String road_transport_permit,
                                                           @Field("road_end_date") String road_end_date,
                                                           @Field("road_num") String road_num,
                                                           @Field("trailer_license") String trailer_license,
                                                           @Field("trailer_back_license") String trailer_back_license,
                                                           @Field("road_transport_permit_new") String road_transport_permit_new,
                                                           @Field("trailer") Object trailer,
                                                           @Field("trailer_road_transport_permit") String trailer_road_transport_permit,
                                                           @Field("trailer_road_transport_permit_new") String trailer_road_transport_permit_new
        );

        //道路运输证补充
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> carFill_road(@Field("service") String service,
                                               @Field("car_num") String car_num,
                                               @Field("road_transport_permit") String road_transport_permit,
                                               @Field("road_end_date") String road_end_date,
                                               @Field("road_num") String road_num
        );

        //信息初始化时给到的oss参数
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<OssInfoModel>> carInit(@Field("service") String service);

        //车辆图片初始化
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<OssInfoModel>> carPicInit(@Field("service") String service
                , @Field("from") int from
                , @Field("type") int type
        );

        //提交车辆审核
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> carInfoToCheck(@Field("service") String service,
                                                 @Field("car_item_id") String car_item_id
        );

        //获取道路运输证的审核状态
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<GetRoadLicenseModel>> getRoadLicense(@Field("service") String service,
                                                                      @Field("car_num") String car_num,
                                                                      @Field("status") int status
        );

        //校验道路运输证
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> checkRoadLicense(@Field("service") String service,
                                                   @Field("car_num") String car_num,
                                                   @Field("status") int status,
                                                   @Field("road_num") String road_num
        );

        //运单详情
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<OrderDetailModel>> waybill_info(@Field("service") String service,
                                                                 @Field("waybill_id") String waybill_id,
                                                                 @Field("user_item_id") String user_item_id,
                                                                 @Field("waybill_number") String waybill_number,
                                                                 @Field("freight_price") String freight_price
        );

        //添加道路运输证
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> addRoadLicense(@Field("service") String service,
                                                 @Field("car_num") String car_num,
                                                 @Field("road_transport_permit") String road_transport_permit,
                                                 @Field("road_end_date") String road_end_date,
                                                 @Field("road_num") String road_num
        );

        //编辑道路运输证
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> editRoadLicense(@Field("service") String service,
                                                  @Field("car_num") String car_num,
                                                  @Field("road_transport_permit") String road_transport_permit,
                                                  @Field("road_end_date") String road_end_date,
                                                  @Field("road_num") String road_num,
                                                  @Field("item_id") String item_id
        );

        //添加车辆行驶证
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> addVehicle(@Field("service") String service,
                                             @Field("car_num") String car_num,//车牌号
                                             @Field("owner") String owner,//所属人
                                             @Field("use_character") String use_character,//使用性质
                                             @Field("vehicle_type") String vehicle_type,//品牌型号
                                             @Field("vin") String vin,//车架号
                                             @Field("issue_date") String issue_date,//发证日期
                                             @Field("register_date") String register_date,//注册日期
                                             @Field("gross_mass") String gross_mass,//总质量
                                             @Field("unladen_mass") String unladen_mass,//整备质量
                                             @Field("approved_load") String approved_load,//核准载重
                                             @Field("traction_mass") String traction_mass,//准牵引总质量
                                             @Field("vehicle_license") String vehicle_license,//号牌种类
                                             @Field("energy_type") String energy_type,//燃料类型
                                             @Field("brand") String brand,//车辆类型
                                             @Field("axle_num") String axle_num,//车轴数
                                             @Field("addr") String addr,//地址
                                             @Field("people_num") String people_num,//乘坐人数
                                             @Field("car_size") String car_size,//车身尺寸
                                             @Field("vehicle_back_license") String vehicle_back_license,//行驶证副页
                                             @Field("file_no") String file_no//档案编号



        );

        //编辑车辆行驶证
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> editVehicle(@Field("service") String service,
                                              @Field("car_num") String car_num,//车牌号
                                              @Field("owner") String owner,//所属人
                                              @Field("use_character") String use_character,//使用性质
                                              @Field("vehicle_type") String vehicle_type,//品牌型号
                                              @Field("vin") String vin,//车架号
                                              @Field("issue_date") String issue_date,//发证日期
                                              @Field("register_date") String register_date,//注册日期
                                              @Field("gross_mass") String gross_mass,//总质量
                                              @Field("unladen_mass") String unladen_mass,//整备质量
                                              @Field("approved_load") String approved_load,//核准载重
                                              @Field("traction_mass") String traction_mass,//准牵引总质量
                                              @Field("vehicle_license") String vehicle_license,//号牌种类
                                              @Field("energy_type") String energy_type,//燃料类型
                                              @Field("brand") String brand,//车辆类型
                                              @Field("axle_num") String axle_num,//车轴数
                                              @Field("item_id") String item_id,//车辆id
                                              @Field("addr") String addr,//地址
                                              @Field("people_num") String people_num,//乘坐人数
                                              @Field("car_size") String car_size,//车身尺寸
                                              @Field("vehicle_back_license") String vehicle_back_license,//行驶证副页
                                              @Field("file_no") String file_no//档案编号
        );

        //反馈类型列表
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<List<SuggestReasonItemModel>>> feedback_type(@Field("service") String service);

        //obs回调
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<ObsItemIdModel>> obsCallBack(@Field("service") String service,
                                                            @Field("object_back") String object_back,
                                                            @Field("user_item_id") String user_item_id,
                                                            @Field("identity_id") String identity_id,
                                                            @Field("etag") String etag
        );

        /**
         * The reply is typed as UnsettledMoneyModel, and the service field is the only input.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<UnsettledMoneyModel>> unsettledMoney(@Field("service") String service);

        /**
         * All three fields are Strings. A null platform or type is dropped from the form rather
         * than sent as an empty string.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<AppVersionModel>> getVersion(@Field("service") String service,//固定传默认值
                                                    @Field("platform") String platform,//固定传默认值
                                                    @Field("type") String type//固定传默认值
        );

        /**
         * phone and type go out as plain text. loginAction and resetDriverPassword each send a
         * code together with an access_token.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<GetVerifyCodeModel>> loginReg_code(@Field("service") String service,
                                                          @Field("phone") String phone,
                                                          @Field("type") String type
        );


        /**
         * 登录
         */

        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<LoginModel>> loginAction(@Field("service") String service,
                                                          @Field("account") String account,
                                                          @Field("access_token") String access_token,
                                                          @Field("code") String code,
                                                          @Field("password") String password,
                                                          @Field("type") String type
        );

        /**
         * The reply is a bare List<OrderPoolModel> inside BaseBean, with no BaseListModel wrapper,
         * so there are no page or pageSize fields and the result arrives whole.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<List<OrderPoolModel>>> pool(@Field("service") String service);

        /**
         * The reply is typed as AcceptAverageBean. accept_id and launch_identity are both Strings,
         * so a null in either omits that field.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<AcceptAverageBean>> getAcceptAverage(@Field("service") String service,
                                                                      @Field("accept_id") String accept_id,
                                                                      @Field("launch_identity") String launch_identity
        );

        /**
         * The four score fields are primitive ints. They cannot be null and are therefore always
         * sent, so a score of 0 goes out as "0"; there is no way to omit a score. The string
         * fields, by contrast, are dropped when null.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> set_scoreNew(@Field("service") String service,
                                               @Field("custom") String custom,
                                               @Field("custom_id") String custom_id,
                                               @Field("launch_id") String launch_id,
                                               @Field("launch_identity") String launch_identity,
                                               @Field("accept_id") String accept_id,
                                               @Field("accept_identity") String accept_identity,
                                               @Field("multiple") int multiple,
                                               @Field("service_score") int service_score,
                                               @Field("interflow_safe") int interflow_safe,
                                               @Field("pay_transport") int pay_transport,
                                               @Field("operator") String operator
        );

        /**
         * keyword and shipper_item_id are Strings, so a null filter is simply omitted. page and
         * pageSize are always present.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BaseListModel<OrderItemModel>>> shipperWaybill(@Field("service") String service,
                                                                                @Field("keyword") String keyword,
                                                                                @Field("shipper_item_id") String shipper_item_id,
                                                                                @Field("page") int page,
                                                                                @Field("pageSize") int pageSize
        );

        /**
         * order_id is an int here and in several other calls, but a String in getGpsPoints,
         * frozen, addTodoList, signReceipt, contract, isUploadPvg, applyTransferAdd and
         * applyForTransferFormInit. Both end
         * up as form text, so order 42 is sent as "42" either way. A String id is sent exactly as
         * passed, including any spaces or leading zeros.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BillDetailModel>> billDetail(@Field("service") String service,
                                                              @Field("order_id") int order_id);

        /**
         * The reply type is shared with signPhotoInit and applyForTransferFormInit, so the same
         * model carries all three form-init replies.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<LoadUnloadOrderInitModel>> loadUnloadOrderInit(@Field("service") String service,
                                                                                @Field("order_id") int order_id);

        /**
         * Matches loadUnloadOrderInit apart from the extra pvg_field string.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<LoadUnloadOrderInitModel>> signPhotoInit(@Field("service") String service,
                                                                          @Field("order_id") int order_id,
                                                                          @Field("pvg_field") String pvg_field
        );

        /**
         * Decodes a TranslateOrderDetailModel for a single int order_id.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<TranslateOrderDetailModel>> order_info(@Field("service") String service,
                                                                        @Field("order_id") int order_id);

        /**
         * Because Retrofit drops null fields, calling this with shipper_item_id null produces the
         * same form as order_list_two with the other arguments unchanged. The state, start_time
         * and end_time filters behave the same way when null.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BaseListModel<TranslateOrderItemModel>>> order_list(@Field("service") String service,
                                                                                     @Field("page") int page,
                                                                                     @Field("pageSize") int pageSize,
                                                                                     @Field("state") String state,
                                                                                     @Field("start_time") String start_time,
                                                                                     @Field("end_time") String end_time,
                                                                                     @Field("shipper_item_id") String shipper_item_id
        );

        /**
         * The same fields as order_list minus shipper_item_id, decoded into the same paged
         * TranslateOrderItemModel list.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BaseListModel<TranslateOrderItemModel>>> order_list_two(@Field("service") String service,
                                                                                         @Field("page") int page,
                                                                                         @Field("pageSize") int pageSize,
                                                                                         @Field("state") String state,
                                                                                         @Field("start_time") String start_time,
                                                                                         @Field("end_time") String end_time
        );

        /**
         * order_id is an int, so it is always sent. operator is a String and is omitted when null.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> del_order(@Field("service") String service,
                                            @Field("order_id") int order_id,
                                            @Field("operator") String operator
        );

        /**
         * This overload ends with is_bd as an int. The boolean is_certification is sent as the
         * text "true" or "false".
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<AddOrderSuccessModel>> add_order(@Field("service") String service,
                                            @Field("waybill_id") String waybill_id,
                                            @Field("car_num") String car_num,
                                            @Field("phone") String phone,
                                            @Field("username") String username,
                                            @Field("is_certification") boolean is_certification,
                                            @Field("is_bd") int is_bd
        );

        /**
         * This overload replaces is_bd with a number string and an int sp_id. Java chooses it
         * because it takes eight arguments rather than seven.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<AddOrderSuccessModel>> add_order(@Field("service") String service,
                                                                  @Field("waybill_id") String waybill_id,
                                                                  @Field("car_num") String car_num,
                                                                  @Field("phone") String phone,
                                                                  @Field("username") String username,
                                                                  @Field("is_certification") boolean is_certification,
                                                                  @Field("number") String number,
                                                                  @Field("sp_id") int sp_id
        );

        /**
         * captainSearch and userCaptain send the same single condition field. Only the reply
         * differs: a paged list here, one MiroroSearchModel in userCaptain.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BaseListModel<MiroroSearchModel>>> captainSearch(@Field("service") String service,
                                                                                     @Field("condition") String condition
        );

        /**
         * The reply is decoded as a single MiroroSearchModel, not a paged list.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<MiroroSearchModel>> userCaptain(@Field("service") String service,
                                                                    @Field("condition") String condition
        );

        /**
         * Only captain_id is sent, and the reply has no payload type.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> driverApply(@Field("service") String service,
                                              @Field("captain_id") String captain_id
        );

        /**
         * Identifies the application by audit_id; no captain_id is sent.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> cancelDriverApply(@Field("service") String service,
                                                    @Field("audit_id") String audit_id
        );

        /**
         * Paged with page and pageSize ints, which are always present in the form.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BaseListModel<MotorcaddeApplyHisModel>>> driverApplyHistory(@Field("service") String service,
                                                                                             @Field("page") int page,
                                                                                             @Field("pageSize") int pageSize
        );

        /**
         * driver_id is a String and is dropped from the form when null.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<DriverIsMiroroStateModel>> driverIsInCaptain(@Field("service") String service,
                                                                                 @Field("driver_id") String driver_id
        );

        /**
         * phone, access_token, code and password are all Strings; any that is null is left out of
         * the request.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> resetDriverPassword(@Field("service") String service,
                                                      @Field("phone") String phone,
                                                      @Field("access_token") String access_token,
                                                      @Field("code") String code,
                                                      @Field("password") String password
        );

        /**
         * Decodes GpsLineBean for one String order_id.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<GpsLineBean>> getGpsPoints(@Field("service") String service,
                                                            @Field("order_id") String order_id
        );

        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<List<TodoListItemModel>>> getTodoList(@Field("service") String service
        );

        /**
         * Sends one String way_id and decodes BaiduLineBean.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BaiduLineBean>> getLocusBaidu(@Field("service") String service,
                                                               @Field("way_id") String way_id
        );

        /**
         * step is a primitive int and is always sent. The coordinate and position strings are
         * omitted when null.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> signReceipt(@Field("service") String service,
                                              @Field("order_id") String order_id,
                                              @Field("longitude") String longitude,
                                              @Field("latitude") String latitude,
                                              @Field("position") String position,
                                              @Field("step") int step
        );

        /**
         * longitude and latitude are Strings, so the caller controls their text and precision. For
         * example, 30.5 goes out as "30.5" only if that is the string passed in.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<StatusModel>> isInsideFence(@Field("service") String service,
                                                             @Field("waybill_id") String waybill_id,
                                                             @Field("longitude") String longitude,
                                                             @Field("latitude") String latitude,
                                                             @Field("phone") String phone,
                                                             @Field("type") String type
        );

        /**
         * Sends car_num, waybill_id, phone and type, and decodes StatusModel just like
         * isInsideFence.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<StatusModel>> isBeidouNormal(@Field("service") String service,
                                                              @Field("car_num") String car_num,
                                                              @Field("waybill_id") String waybill_id,
                                                              @Field("phone") String phone,
                                                              @Field("type") String type
        );

        /**
         * Sends only a String order_id, and the reply has no payload type.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> frozen(@Field("service") String service,
                                         @Field("order_id") String order_id
        );

        /**
         * step is an int, so every request carries it.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> addTodoList(@Field("service") String service,
                                              @Field("order_id") String order_id,
                                              @Field("step") int step
        );

        /**
         * edit_item_id, old_password and password all go out as form fields in the request body.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> changePasswordByOld(@Field("service") String service,
                                                                     @Field("edit_item_id") String edit_item_id,
                                                                     @Field("old_password") String old_password,
                                                                     @Field("password") String password
        );

        /**
         * is_find is an int, so it is always present, for example 0 goes out as "0".
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> editJoinState(@Field("service") String service,
                                                               @Field("edit_item_id") String edit_item_id,
                                                               @Field("is_find") int is_find
        );

        /**
         * Sends only the service field, and the reply has no payload type.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> driverSelfEdit(@Field("service") String service
        );

        /**
         * Sends only the service field and decodes a TranslateApplyStateModel.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<TranslateApplyStateModel>> orderApplyState(@Field("service") String service);

        @Streaming
        @GET
        Observable<ResponseBody> down_apk(@Url String url);

        /**
         * Takes its address from the argument, as down_apk does. Unlike every other method here,
         * the reply is not wrapped in BaseBean: it is decoded straight into a List<BankInfoModel>.
         */
        @GET
        Observable<List<BankInfoModel>> bank_list(@Url String url);

        //服务商列表
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<List<ShipperItemBean>>> orderClientShippers(@Field("service") String service);

        /**
         * Sends only the service field and decodes a StatisticsModel.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<StatisticsModel>> getOrderCount(@Field("service") String service);

        /**
         * Sends only the service field and decodes a HotLineModel.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<HotLineModel>> getPhone(@Field("service") String service);

        /**
         * page and pageSize are ints and always sent. view_item_id is omitted when null.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BaseListModel<BankCardManageWangShangModel>>> tenantDriverAccount(@Field("service") String service,
                                                                                                   @Field("view_item_id") String view_item_id,
                                                                                                   @Field("page") int page,
                                                                                                   @Field("pageSize") int pageSize
        );

        /**
         * All three ids are Strings and are sent exactly as passed.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> applyTransferAdd(@Field("service") String service,
                                                   @Field("order_id") String order_id,
                                                   @Field("waybill_item_id") String waybill_item_id,
                                                   @Field("pvg_value") String pvg_value
        );

        /**
         * pvg_field is declared before order_id here, the reverse of signPhotoInit, so positional
         * arguments must follow this method's own order.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<LoadUnloadOrderInitModel>> applyForTransferFormInit(@Field("service") String service,
                                                                                     @Field("pvg_field") String pvg_field,
                                                                                     @Field("order_id") String order_id
        );

        /**
         * The six-argument overload. It sends amount_value and pound_value along with the pvg
         * fields for an int order_id.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> signPhotoAdd(@Field("service") String service,
                                               @Field("order_id") int order_id,
                                               @Field("amount_value") String amount_value,
                                               @Field("pound_value") String pound_value,
                                               @Field("pvg_value") String pvg_value,
                                               @Field("pvg_field") String pvg_field
        );

        /**
         * The four-argument overload, which omits amount_value and pound_value entirely. Java
         * selects it when the caller passes four arguments.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> signPhotoAdd(@Field("service") String service,
                                               @Field("order_id") int order_id,
                                               @Field("pvg_value") String pvg_value,
                                               @Field("pvg_field") String pvg_field
        );

        /**
         * Sends an int order_id with longitude and latitude strings, and the reply has no payload
         * type.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> getGpsLocation(@Field("service") String service,
                                                 @Field("order_id") int order_id,
                                                 @Field("longitude") String longitude,
                                                 @Field("latitude") String latitude
        );

        /**
         * Four weight and pound strings follow the int order_id. Any that are null are dropped, so
         * a caller can send only the loading values.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> add_all_weight(@Field("service") String service,//固定传默认值
                                                 @Field("order_id") int order_id,
                                                 @Field("loading_weight") String loading_weight,
                                                 @Field("unload_weight") String unload_weight,
                                                 @Field("loading_pound") String loading_pound,
                                                 @Field("unload_pound") String unload_pound,
                                                 @Field("operator") String operator
        );

        //装货地图上传以及卸货地定位
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> unloadPoundAdd(@Field("service") String service,//固定传默认值
                                                 @Field("order_id") int order_id,
                                                 @Field("longitude") String longitude,
                                                 @Field("latitude") String latitude,
                                                 @Field("loading_weight") String loading_weight,
                                                 @Field("unload_weight") String unload_weight,
                                                 @Field("loading_pound") String loading_pound,
                                                 @Field("unload_pound") String unload_pound,
                                                 @Field("operator") String operator
        );

        /**
         * role is an int and is always sent. type is a String and is omitted when null.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<BaseListModel<SuggestItemModel>>> feedback_list(@Field("service") String service,
                                                @Field("page") int page,
                                                @Field("pageSize") int pageSize,
                                                @Field("role") int role,//1 司机  2平台
                                                @Field("type") String type

        );

        /**
         * Sends one String item_id and decodes a SuggestDetailModel.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<SuggestDetailModel>> feedback_detail(@Field("service") String service,
                                                                      @Field("item_id") String item_id
        );

        /**
         * question_pic is a single String field, so several pictures would have to be joined into
         * one string by the caller.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> addFeedback(@Field("service") String service,
                                              @Field("type") String type,
                                              @Field("operation_id") String operation_id,
                                              @Field("question_type") String question_type,
                                              @Field("question_content") String question_content,
                                              @Field("question_pic") String question_pic,
                                              @Field("user_name") String user_name,
                                              @Field("user_phone") String user_phone,
                                              @Field("identity_id") String identity_id,
                                              @Field("user_item_id") String user_item_id
        );

        /**
         * Sends only the service field and decodes a SuggestInitModel.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<SuggestInitModel>> suggestInit(@Field("service") String service);

        /**
         * custom, accept_id and launch_identity are Strings, and any that is null is left out.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<EvaluateStateModel>> getEvaluate(@Field("service") String service,
                                                                  @Field("custom") String custom,
                                                                  @Field("accept_id") String accept_id,
                                                                  @Field("launch_identity") String launch_identity
        );

        /**
         * order_id, longitude and latitude are all Strings. The reply has no payload type.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean> contract(@Field("service") String service,
                                                            @Field("order_id") String order_id,
                                                            @Field("longitude") String longitude,
                                                            @Field("latitude") String latitude
        );

        /**
         * Sends one String order_id and decodes a CheckBeidouModel.
         */
        @FormUrlEncoded
        @POST(PROJECTNAME)
        Observable<BaseBean<CheckBeidouModel>> isUploadPvg(@Field("service") String service,
                                                                @Field("order_id") String order_id
        );
    }
}
