// Stand-in for the app's backend (which can't be had here): a shipper's waybill (an open transport offer) from data.json.
package server;

import com.google.gson.JsonObject;

/**
 * One entry of {@code shippers[].waybills} in data.json, read by Gson: the JSON keys are these field
 * names, which are the names the app's models (TranSportListModel, OrderDetailModel,
 * TranslateOrderDetailModel) read. Waybills are created by shippers only, so they are plain data here.
 * Money is text with two decimals and per unit of goods; coordinates are "lng,lat"; area codes are
 * 6-digit region codes of the district; loadingAreaName/unloadAreaName are the headline place names.
 */
public class Waybill {
    public int id;
    public String itemId;
    public String number;
    /** "1": open for taking. */
    public String state;
    public String goods;
    public String goodsPrice;
    /** The unit's word (吨 …) and its code (1 吨), as LoadUnloadOrderInitModel has both. */
    public String unit;
    public int unitCode;
    public String freightPrice;
    /** What the carrier (driver) is paid per unit; absent when it equals freightPrice. */
    public String carrierFreightPrice;
    public String loadingWay;
    public String loadingMoney;
    public String unloadMoney;
    public String eraseZero;
    public String loadingAreaName, loadingAreaP, loadingAreaC, loadingAreaA, loadingAreaCode, loadingAreaAddress;
    public String loadingLl, loadingContact, loadingContactNumber;
    public String unloadAreaName, unloadAreaP, unloadAreaC, unloadAreaA, unloadAreaCode, unloadAreaAddress;
    public String unloadLl, unloadContact, unloadContactNumber;
    /** How proof of loading is taken: 1 a to-do to upload the loading receipt, 2 a sign-in at taking time. */
    public int forensicsWay;
    public String contract_type;
    public String contract;
    public int poundAmount;
    public String distance;
    public String fineRise, fineDeficit;
    public JsonObject fineRiseInfo, fineDeficitInfo;
    public String createdAt, endAt, receiveValidity, arriveValidity;

    /** The shipper that published it (set when data.json is read). */
    public transient String shipperItemId, shipperName, shipperPhone;

    /** The carrier's price per unit: carrierFreightPrice, or freightPrice when there is none. */
    public String carrierPrice() {
        return carrierFreightPrice == null || carrierFreightPrice.trim().isEmpty() ? freightPrice : carrierFreightPrice;
    }

    public String loadingFullAddress() {
        return full(loadingAreaP, loadingAreaC, loadingAreaA, loadingAreaAddress);
    }

    public String unloadFullAddress() {
        return full(unloadAreaP, unloadAreaC, unloadAreaA, unloadAreaAddress);
    }

    /** Province, city (left out when it repeats the province, as for 天津市), district and street. */
    private static String full(String p, String c, String a, String address) {
        StringBuilder sb = new StringBuilder();
        if (p != null) sb.append(p);
        if (c != null && !c.equals(p)) sb.append(c);
        if (a != null) sb.append(a);
        if (address != null) sb.append(address);
        return sb.toString();
    }

    /** The fence point of the loading place ({@code load}) or the unloading place: {lng, lat}. */
    public double[] fencePoint(boolean load) {
        return Geo.parseLl(load ? loadingLl : unloadLl);
    }
}
