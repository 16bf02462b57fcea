/*
 * Holds one search result as a Serializable bean: twenty flat String and int fields, an optional
 * DriverInfoBean and a list of CarListBean records. Every method is a plain getter or setter, so
 * the object is filled and read field by field in any order, with no checks and no derived values.
 * Reference fields are null and int fields are 0 until set. Java's default serialization walks the
 * whole object graph, so writing one out works only while driverInfo, the carList object and each
 * element in it are serializable.
 */
package com.alberen.driver.bean.remote;

import java.io.Serializable;
import java.util.List;

/**
 * equals and hashCode are not overridden, so two instances holding the same values compare unequal
 * and count as different keys in a set or map.
 */
public class MiroroSearchModel implements Serializable {

    /**
     * The account, business and contact phone fields are separate strings; setting one never
     * updates another, and no format or length check is applied.
     */
    private String accountId;
    private String accountPhone;
    private String businessName;
    private String businessPhone;
    private String captainName;
    private String contactName;
    private String contactPhone;
    /**
     * credit and creditCode are independent values; nothing here derives one from the other or
     * keeps them in step.
     */
    private String credit;
    private String creditCode;
    /**
     * Kept as text; nothing in this class parses or validates it as a date.
     */
    private String date;
    /**
     * Null until setDriverInfo runs; the setter stores the caller's object itself, so later
     * changes to that object show up here.
     */
    private DriverInfoBean driverInfo;
    /**
     * A primitive int, so an unset count reads as 0, the same as a real count of zero.
     */
    private int driverNumber;
    /**
     * Both ID card fields are plain strings stored as given; this class neither loads nor checks
     * what they refer to.
     */
    private String idCardBack;
    private String idCardFace;
    /**
     * Separate from accountId; the two identifiers are set on their own and never compared here.
     */
    private String itemId;
    /**
     * legalCode and legalName are stored independently, with no check that both are present.
     */
    private String legalCode;
    private String legalName;
    private String name;
    private String phone;
    private String taxAuthority;
    /**
     * No method here branches on type, so every field exists whatever its value, and 0 is also
     * what an unset type reads as.
     */
    private int type;
    /**
     * Null until setCarList runs; nothing in this class replaces null with an empty list, so
     * readers must check before iterating.
     */
    private List<CarListBean> carList;

    /**
     * Each getter returns the stored field as is, with no default put in place of null.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public String getCaptainName() {
        return captainName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCredit() {
        return credit;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getDate() {
        return date;
    }

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public int getDriverNumber() {
        return driverNumber;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public String getIdCardFace() {
        return idCardFace;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLegalCode() {
        return legalCode;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTaxAuthority() {
        return taxAuthority;
    }

    public int getType() {
        return type;
    }

    /**
     * Each setter overwrites without validation; passing null clears a reference field.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDriverInfo(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    public void setDriverNumber(int driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public void setIdCardFace(String idCardFace) {
        this.idCardFace = idCardFace;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLegalCode(String legalCode) {
        this.legalCode = legalCode;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTaxAuthority(String taxAuthority) {
        this.taxAuthority = taxAuthority;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the very list given to setCarList, so adding or removing elements through it changes
     * this model.
     */
    public List<CarListBean> getCarList() {
        return carList;
    }

    /**
     * Stores the reference without copying, so the caller and this model share one list
     * afterwards.
     */
    public void setCarList(List<CarListBean> carList) {
        this.carList = carList;
    }

    /**
     * Must stay Serializable because the outer class holds it in driverInfo. Without it,
     * serializing any MiroroSearchModel with a non-null driverInfo fails.
     */
    public static class DriverInfoBean implements Serializable {

        /**
         * Only String and int fields follow, so this nested class needs no other Serializable
         * types to be written out.
         */
        private String applyItemId;
        /**
         * A primitive int defaulting to 0, so an unset value and an explicit 0 read the same.
         */
        private int is_join;
        /**
         * Stored as text; no parsing happens here.
         */
        private String join_time;

        public String getApplyItemId() {
            return applyItemId;
        }

        public int getIs_join() {
            return is_join;
        }

        public String getJoin_time() {
            return join_time;
        }

        public void setApplyItemId(String applyItemId) {
            this.applyItemId = applyItemId;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public void setJoin_time(String join_time) {
            this.join_time = join_time;
        }
    }

    /**
     * Must stay Serializable because instances sit inside carList. Without it, serializing a
     * MiroroSearchModel whose carList holds any element fails with NotSerializableException.
     */
    public static class CarListBean implements Serializable {

        /**
         * Every field of this class is a String, including the mass, date and state values, so
         * nothing here converts units or parses numbers, and serializing it needs no further
         * Serializable types.
         */
        private String approved_load;
        private String brand;
        /**
         * captain_item_id, car_item_id, id, item_id and user_item_id are independent strings;
         * nothing here links or compares them.
         */
        private String captain_item_id;
        private String car_item_id;
        private String car_num;
        /**
         * car_state and check_state are free text, not enums, so any value is accepted and callers
         * must compare strings to branch on them.
         */
        private String car_state;
        /**
         * Set separately from check_state, so nothing ties this message to the state it sits
         * beside.
         */
        private String check_msg;
        private String check_state;
        /**
         * created_at, updated_at, issue_date, register_date and upload_date are all unparsed
         * strings.
         */
        private String created_at;
        private String data_consistency;
        private String energy_type;
        /**
         * gross_mass, traction_mass and unladen_mass are independent strings; no sum or difference
         * between them is computed or checked here.
         */
        private String gross_mass;
        private String id;
        private String issue_date;
        private String item_id;
        private String num_color;
        private String owner;
        private String register_date;
        /**
         * road_end_date and road_start_date are stored separately, with no check that the start
         * comes before the end.
         */
        private String road_end_date;
        private String road_num;
        private String road_start_date;
        private String road_transport_permit;
        private String traction_mass;
        private String unladen_mass;
        private String updated_at;
        private String upload_date;
        private String upload_info;
        private String use_character;
        private String user_item_id;
        private String user_name;
        private String vehicle_license;
        private String vehicle_license_office;
        private String vehicle_type;
        /**
         * Stored as given; no length or character check is applied to it.
         */
        private String vin;

        /**
         * Getters hand back the field values directly, null included.
         */
        public String getApproved_load() {
            return approved_load;
        }

        public String getBrand() {
            return brand;
        }

        public String getCaptain_item_id() {
            return captain_item_id;
        }

        public String getCar_item_id() {
            return car_item_id;
        }

        public String getCar_num() {
            return car_num;
        }

        public String getCar_state() {
            return car_state;
        }

        public String getCheck_msg() {
            return check_msg;
        }

        public String getCheck_state() {
            return check_state;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getData_consistency() {
            return data_consistency;
        }

        public String getEnergy_type() {
            return energy_type;
        }

        public String getGross_mass() {
            return gross_mass;
        }

        public String getId() {
            return id;
        }

        public String getIssue_date() {
            return issue_date;
        }

        public String getItem_id() {
            return item_id;
        }

        public String getNum_color() {
            return num_color;
        }

        public String getOwner() {
            return owner;
        }

        public String getRegister_date() {
            return register_date;
        }

        public String getRoad_end_date() {
            return road_end_date;
        }

        public String getRoad_num() {
            return road_num;
        }

        public String getRoad_start_date() {
            return road_start_date;
        }

        public String getRoad_transport_permit() {
            return road_transport_permit;
        }

        public String getTraction_mass() {
            return traction_mass;
        }

        public String getUnladen_mass() {
            return unladen_mass;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getUpload_date() {
            return upload_date;
        }

        public String getUpload_info() {
            return upload_info;
        }

        public String getUse_character() {
            return use_character;
        }

        public String getUser_item_id() {
            return user_item_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getVehicle_license() {
            return vehicle_license;
        }

        public String getVehicle_license_office() {
            return vehicle_license_office;
        }

        public String getVehicle_type() {
            return vehicle_type;
        }

        public String getVin() {
            return vin;
        }

        /**
         * Setters accept any string, including null or empty, and overwrite the previous value.
         */
        public void setApproved_load(String approved_load) {
            this.approved_load = approved_load;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCaptain_item_id(String captain_item_id) {
            this.captain_item_id = captain_item_id;
        }

        public void setCar_item_id(String car_item_id) {
            this.car_item_id = car_item_id;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public void setCar_state(String car_state) {
            this.car_state = car_state;
        }

        public void setCheck_msg(String check_msg) {
            this.check_msg = check_msg;
        }

        public void setCheck_state(String check_state) {
            this.check_state = check_state;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setData_consistency(String data_consistency) {
            this.data_consistency = data_consistency;
        }

        public void setEnergy_type(String energy_type) {
            this.energy_type = energy_type;
        }

        public void setGross_mass(String gross_mass) {
            this.gross_mass = gross_mass;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIssue_date(String issue_date) {
            this.issue_date = issue_date;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setNum_color(String num_color) {
            this.num_color = num_color;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setRegister_date(String register_date) {
            this.register_date = register_date;
        }

        public void setRoad_end_date(String road_end_date) {
            this.road_end_date = road_end_date;
        }

        public void setRoad_num(String road_num) {
            this.road_num = road_num;
        }

        public void setRoad_start_date(String road_start_date) {
            this.road_start_date = road_start_date;
        }

        public void setRoad_transport_permit(String road_transport_permit) {
            this.road_transport_permit = road_transport_permit;
        }

        public void setTraction_mass(String traction_mass) {
            this.traction_mass = traction_mass;
        }

        public void setUnladen_mass(String unladen_mass) {
            this.unladen_mass = unladen_mass;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUpload_date(String upload_date) {
            this.upload_date = upload_date;
        }

        public void setUpload_info(String upload_info) {
            this.upload_info = upload_info;
        }

        public void setUse_character(String use_character) {
            this.use_character = use_character;
        }

        public void setUser_item_id(String user_item_id) {
            this.user_item_id = user_item_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setVehicle_license(String vehicle_license) {
            this.vehicle_license = vehicle_license;
        }

        public void setVehicle_license_office(String vehicle_license_office) {
            this.vehicle_license_office = vehicle_license_office;
        }

        public void setVehicle_type(String vehicle_type) {
            this.vehicle_type = vehicle_type;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
