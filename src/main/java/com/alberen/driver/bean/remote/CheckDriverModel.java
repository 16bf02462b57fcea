/*
 * Bundles the outcome of a driver check: a boolean state plus three sub-records for the driver,
 * the bank card and the vehicle. The sub-records are static nested classes, so each can be created
 * without an enclosing CheckDriverModel. Every class here is a plain holder with getters and
 * setters and no logic, so a getter hands back the very object that was set, and a change made
 * through a returned nested bean is also seen through its parent. Naming is mixed: DriverInfoBean
 * and OriginBean use camelCase, while the bank card driver, account and car records keep
 * snake_case field and accessor names.
 */
package com.alberen.driver.bean.remote;

public class CheckDriverModel {

    /**
     * Each sub-record stays null until its setter runs; no code here ties them to state, so state
     * can be true or false whichever of them are present.
     */
    private DriverInfoBean driverInfo;
    /**
     * Primitive boolean, so an unset value reads false; under the JavaBean rule for boolean
     * properties its reader is isState rather than getState.
     */
    private boolean state;
    private BankCardInfoBean bankCardInfo;
    private CarInfoBean carInfo;

    public BankCardInfoBean getBankCardInfo() {
        return bankCardInfo;
    }

    /**
     * Returns null when carInfo was never assigned, so a chain such as getCarInfo().getCar_num()
     * throws NullPointerException in that case.
     */
    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public boolean isState() {
        return state;
    }

    /**
     * Stores the reference as passed; later edits to that same BankCardInfoBean object show
     * through getBankCardInfo without another set call.
     */
    public void setBankCardInfo(BankCardInfoBean bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public void setDriverInfo(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Driver profile of thirty-three fields mixing text and int values. Dates come in two types:
     * idCardStart, idCardEnd and the qualificationCertificate start and end are Strings, while
     * drivingStart, drivingEnd, createdAt and updatedAt are ints, so each kind needs its own
     * conversion before comparison.
     */
    public static class DriverInfoBean {

        private String qualificationCertificateStart;
        /**
         * frozenState, auditState, isFind and driverBelong are ints that read 0 when unset;
         * BankCardManageWangShangModel and the bank card DriverBean keep frozen_state as text
         * instead.
         */
        private int frozenState;
        private String drivingType;
        private String remark;
        private String idCardBack;
        private String idCardFace;
        private String accountPhone;
        private String idCardStart;
        private String drivingBack;
        private String signName;
        private String name;
        private String drivingAuthority;
        private String idCardEnd;
        private String qualificationCertificate;
        private String idCardNumber;
        /**
         * id is an int here, whereas the bank card DriverBean and CarInfoBean hold their id as a
         * String, so matching records across them requires a conversion.
         */
        private int id;
        /**
         * drivingStart and drivingEnd are ints while idCardStart and idCardEnd are Strings, so
         * dates of the two kinds cannot be compared directly.
         */
        private int drivingStart;
        private int isFind;
        private String faceImg;
        private String qualificationCertificateCode;
        /**
         * faceScore is text and nothing here parses it into a number, so any threshold check has
         * to convert it first and handle null.
         */
        private String faceScore;
        private String qualificationCertificateType;
        private int drivingEnd;
        private int driverBelong;
        private String accountId;
        private String itemId;
        private String drivingFace;
        private String tenantName;
        private String qualificationCertificateEnd;
        private String avatar;
        private int auditState;

        /**
         * createdAt and updatedAt are 32-bit ints, so they only hold values within the int range,
         * and an unset field reads 0.
         */
        private int createdAt;
        private int updatedAt;

        /**
         * Each getter returns the field as it is, with no defaulting, so text fields may come back
         * null and int fields 0.
         */
        public String getAccountId() {
            return accountId;
        }

        public String getAccountPhone() {
            return accountPhone;
        }

        /**
         * Returns 0 when no audit state was set, exactly as for an explicit 0.
         */
        public int getAuditState() {
            return auditState;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public int getDriverBelong() {
            return driverBelong;
        }

        public String getDrivingAuthority() {
            return drivingAuthority;
        }

        public String getDrivingBack() {
            return drivingBack;
        }

        /**
         * Read independently of drivingStart; nothing guarantees that the end is not earlier than
         * the start.
         */
        public int getDrivingEnd() {
            return drivingEnd;
        }

        public String getDrivingFace() {
            return drivingFace;
        }

        public int getDrivingStart() {
            return drivingStart;
        }

        public String getDrivingType() {
            return drivingType;
        }

        public String getFaceImg() {
            return faceImg;
        }

        public String getFaceScore() {
            return faceScore;
        }

        /**
         * An int read; compare it with the text frozen_state of the bank card records only after
         * converting one side.
         */
        public int getFrozenState() {
            return frozenState;
        }

        public int getId() {
            return id;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public String getIdCardEnd() {
            return idCardEnd;
        }

        public String getIdCardFace() {
            return idCardFace;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public String getIdCardStart() {
            return idCardStart;
        }

        /**
         * isFind is an int, so its reader is getIsFind rather than a boolean is-accessor, and
         * under JavaBean naming the property it forms is isFind.
         */
        public int getIsFind() {
            return isFind;
        }

        public String getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public String getQualificationCertificate() {
            return qualificationCertificate;
        }

        public String getQualificationCertificateCode() {
            return qualificationCertificateCode;
        }

        public String getQualificationCertificateEnd() {
            return qualificationCertificateEnd;
        }

        public String getQualificationCertificateStart() {
            return qualificationCertificateStart;
        }

        public String getQualificationCertificateType() {
            return qualificationCertificateType;
        }

        public String getRemark() {
            return remark;
        }

        public String getSignName() {
            return signName;
        }

        public String getTenantName() {
            return tenantName;
        }

        public int getUpdatedAt() {
            return updatedAt;
        }

        /**
         * Setters assign the argument directly; passing null clears a text field, and nothing
         * rejects empty or malformed values.
         */
        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountPhone(String accountPhone) {
            this.accountPhone = accountPhone;
        }

        /**
         * Any int is accepted with no range check.
         */
        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public void setDriverBelong(int driverBelong) {
            this.driverBelong = driverBelong;
        }

        public void setDrivingAuthority(String drivingAuthority) {
            this.drivingAuthority = drivingAuthority;
        }

        public void setDrivingBack(String drivingBack) {
            this.drivingBack = drivingBack;
        }

        /**
         * Assigns drivingEnd without comparing it to drivingStart, so an end before the start is
         * stored as given.
         */
        public void setDrivingEnd(int drivingEnd) {
            this.drivingEnd = drivingEnd;
        }

        public void setDrivingFace(String drivingFace) {
            this.drivingFace = drivingFace;
        }

        public void setDrivingStart(int drivingStart) {
            this.drivingStart = drivingStart;
        }

        public void setDrivingType(String drivingType) {
            this.drivingType = drivingType;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        /**
         * Stores the score text unchanged, with no check that it is numeric.
         */
        public void setFaceScore(String faceScore) {
            this.faceScore = faceScore;
        }

        public void setFrozenState(int frozenState) {
            this.frozenState = frozenState;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdCardBack(String idCardBack) {
            this.idCardBack = idCardBack;
        }

        public void setIdCardEnd(String idCardEnd) {
            this.idCardEnd = idCardEnd;
        }

        public void setIdCardFace(String idCardFace) {
            this.idCardFace = idCardFace;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public void setIdCardStart(String idCardStart) {
            this.idCardStart = idCardStart;
        }

        /**
         * Setter half of the isFind property; any int is stored.
         */
        public void setIsFind(int isFind) {
            this.isFind = isFind;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQualificationCertificate(String qualificationCertificate) {
            this.qualificationCertificate = qualificationCertificate;
        }

        public void setQualificationCertificateCode(String qualificationCertificateCode) {
            this.qualificationCertificateCode = qualificationCertificateCode;
        }

        public void setQualificationCertificateEnd(String qualificationCertificateEnd) {
            this.qualificationCertificateEnd = qualificationCertificateEnd;
        }

        public void setQualificationCertificateStart(String qualificationCertificateStart) {
            this.qualificationCertificateStart = qualificationCertificateStart;
        }

        public void setQualificationCertificateType(String qualificationCertificateType) {
            this.qualificationCertificateType = qualificationCertificateType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        /**
         * Any int is stored; nothing checks that it is not earlier than createdAt.
         */
        public void setUpdatedAt(int updatedAt) {
            this.updatedAt = updatedAt;
        }
    }

    /**
     * Groups two sub-records for the bank card part of the check, driver and origin; both are null
     * until set and are independent of each other.
     */
    public static class BankCardInfoBean {

        private DriverBean driver;
        private OriginBean origin;

        /**
         * Returns the shared DriverBean reference, not a copy, so setting fields on it alters what
         * this BankCardInfoBean holds.
         */
        public DriverBean getDriver() {
            return driver;
        }

        public OriginBean getOrigin() {
            return origin;
        }

        public void setDriver(DriverBean driver) {
            this.driver = driver;
        }

        public void setOrigin(OriginBean origin) {
            this.origin = origin;
        }

        /**
         * Single-field holder for account_phone in snake_case, whereas OriginBean holds a value of
         * the same kind as accountPhone.
         */
        public static class BigBean {

            private String account_phone;

            public String getAccount_phone() {
                return account_phone;
            }

            public void setAccount_phone(String account_phone) {
                this.account_phone = account_phone;
            }
        }

        /**
         * Thirteen fields: twelve text values plus a nested AccountBean that carries
         * collection_code, tax_source_id and uid. Compared with BankCardManageWangShangModel it
         * lacks bank_entity_id and bank_name and nests the account values instead of holding them
         * flat.
         */
        public static class DriverBean {

            private String unified_social_credit_code;
            private String certificate_no;
            private String certificate_type;
            private String type;
            /**
             * Null until setAccount runs, so getAccount().getUid() throws NullPointerException on
             * a record without it.
             */
            private AccountBean account;
            /**
             * Text here, unlike the int frozenState in DriverInfoBean.
             */
            private String frozen_state;
            private String member_name;
            private String item_id;
            private String id;
            private String name;
            private String account_id;
            /**
             * Timestamps are text and are never parsed here.
             */
            private String created_at;
            private String updated_at;

            public String getAccount_id() {
                return account_id;
            }

            public String getCertificate_no() {
                return certificate_no;
            }

            public String getCertificate_type() {
                return certificate_type;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getFrozen_state() {
                return frozen_state;
            }

            public String getId() {
                return id;
            }

            public String getItem_id() {
                return item_id;
            }

            public String getMember_name() {
                return member_name;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getUnified_social_credit_code() {
                return unified_social_credit_code;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            /**
             * Returns the nested AccountBean itself, so changes made to it show up in this
             * DriverBean.
             */
            public AccountBean getAccount() {
                return account;
            }

            /**
             * Keeps the reference as given; passing null removes the account sub-record.
             */
            public void setAccount(AccountBean account) {
                this.account = account;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public void setCertificate_no(String certificate_no) {
                this.certificate_no = certificate_no;
            }

            public void setCertificate_type(String certificate_type) {
                this.certificate_type = certificate_type;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setFrozen_state(String frozen_state) {
                this.frozen_state = frozen_state;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnified_social_credit_code(String unified_social_credit_code) {
                this.unified_social_credit_code = unified_social_credit_code;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            /**
             * Three text values; uid has no counterpart in BankCardManageWangShangModel, which
             * otherwise holds collection_code and tax_source_id directly.
             */
            public static class AccountBean {

                private String collection_code;
                private String tax_source_id;
                private String uid;

                public String getCollection_code() {
                    return collection_code;
                }

                public String getTax_source_id() {
                    return tax_source_id;
                }

                public String getUid() {
                    return uid;
                }

                public void setCollection_code(String collection_code) {
                    this.collection_code = collection_code;
                }

                public void setTax_source_id(String tax_source_id) {
                    this.tax_source_id = tax_source_id;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }
        }

        /**
         * Holds accountPhone in camelCase, the same spelling as DriverInfoBean.accountPhone, so
         * its property name is accountPhone rather than the account_phone of BigBean.
         */
        public static class OriginBean {

            private String accountPhone;

            public String getAccountPhone() {
                return accountPhone;
            }

            public void setAccountPhone(String accountPhone) {
                this.accountPhone = accountPhone;
            }
        }
    }

    /**
     * Vehicle record of forty-six text fields. Every value, including masses, counts, dates and
     * states, is a String, so no arithmetic, unit handling or date logic happens here and an unset
     * field reads null.
     */
    public static class CarInfoBean {

        private String use_car;
        /**
         * check_state, check_msg, state, car_state and operating_state are separate text fields,
         * and none of the setters keeps them in step with one another.
         */
        private String check_state;
        private String check_msg;
        private String state;
        private String data_consistency;
        private String road_num;
        /**
         * Mass and load values are text, so a weight check needs parsing and depends on whatever
         * unit the text carries.
         */
        private String unladen_mass;
        private String approved_load;
        /**
         * axle_num and people_num are counts held as text; parse them before doing arithmetic on
         * them.
         */
        private String axle_num;
        private String car_item_id;
        private String car_size;
        private String vehicle_type;
        private String gross_mass;
        private String vehicle_back_license;
        private String upload_info;
        private String road_office;
        private String manage_user;
        private String road_transport_permit;
        private String addr;
        private String issue_date;
        private String item_id;
        private String manage_scope;
        private String created_at;
        private String people_num;
        private String num_color;
        private String operating_state;
        private String id;
        private String brand;
        private String file_no;
        private String energy_type;
        private String owner;
        private String manage_num;
        /**
         * road_start_date, road_end_date, issue_date, register_date and end_time are stored as
         * given; no code here checks that an end follows its start.
         */
        private String road_start_date;
        private String traction_mass;
        private String vehicle_license_office;
        private String end_time;
        private String updated_at;
        private String user_item_id;
        private String vehicle_license;
        private String car_num;
        private String register_date;
        private String car_state;
        private String use_character;
        private String road_end_date;

        public String getAddr() {
            return addr;
        }

        public String getApproved_load() {
            return approved_load;
        }

        public String getAxle_num() {
            return axle_num;
        }

        public String getBrand() {
            return brand;
        }

        public String getCar_item_id() {
            return car_item_id;
        }

        public String getCar_num() {
            return car_num;
        }

        public String getCar_size() {
            return car_size;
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

        public String getEnd_time() {
            return end_time;
        }

        public String getEnergy_type() {
            return energy_type;
        }

        public String getFile_no() {
            return file_no;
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

        public String getManage_num() {
            return manage_num;
        }

        public String getManage_scope() {
            return manage_scope;
        }

        public String getManage_user() {
            return manage_user;
        }

        public String getNum_color() {
            return num_color;
        }

        public String getOperating_state() {
            return operating_state;
        }

        public String getOwner() {
            return owner;
        }

        public String getPeople_num() {
            return people_num;
        }

        public String getRegister_date() {
            return register_date;
        }

        /**
         * Returns the road_num text, which CarNumCheckModel also carries as a road_num String.
         */
        public String getRoad_num() {
            return road_num;
        }

        public String getRoad_office() {
            return road_office;
        }

        public String getRoad_start_date() {
            return road_start_date;
        }

        public String getRoad_transport_permit() {
            return road_transport_permit;
        }

        public String getState() {
            return state;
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

        public String getUse_car() {
            return use_car;
        }

        public String getUse_character() {
            return use_character;
        }

        public String getUser_item_id() {
            return user_item_id;
        }

        public String getVehicle_back_license() {
            return vehicle_back_license;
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

        /**
         * All getters return the stored String with no trimming or defaulting.
         */
        public String getUpload_info() {
            return upload_info;
        }

        /**
         * Reads upload_date, which is declared further down; Java fields are in scope across the
         * whole class body, so declaration order does not affect this getter.
         */
        public String getUpload_date() {
            return upload_date;
        }

        public String getVin() {
            return vin;
        }

        public String getRoad_end_date() {
            return road_end_date;
        }

        /**
         * Declared after the getters that read them, yet like every other field here they default
         * to null until set.
         */
        private String upload_date;
        private String vin;

        /**
         * Setters assign the argument directly, overwriting any earlier value; null and empty text
         * are accepted.
         */
        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setApproved_load(String approved_load) {
            this.approved_load = approved_load;
        }

        public void setAxle_num(String axle_num) {
            this.axle_num = axle_num;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCar_item_id(String car_item_id) {
            this.car_item_id = car_item_id;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public void setCar_size(String car_size) {
            this.car_size = car_size;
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

        /**
         * Stores end_time unchanged, with no check against the other dates of this record.
         */
        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setEnergy_type(String energy_type) {
            this.energy_type = energy_type;
        }

        public void setFile_no(String file_no) {
            this.file_no = file_no;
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

        public void setManage_num(String manage_num) {
            this.manage_num = manage_num;
        }

        public void setManage_scope(String manage_scope) {
            this.manage_scope = manage_scope;
        }

        public void setManage_user(String manage_user) {
            this.manage_user = manage_user;
        }

        public void setNum_color(String num_color) {
            this.num_color = num_color;
        }

        public void setOperating_state(String operating_state) {
            this.operating_state = operating_state;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }

        public void setRegister_date(String register_date) {
            this.register_date = register_date;
        }

        /**
         * Stores road_end_date as given, without comparing it to road_start_date.
         */
        public void setRoad_end_date(String road_end_date) {
            this.road_end_date = road_end_date;
        }

        public void setRoad_num(String road_num) {
            this.road_num = road_num;
        }

        public void setRoad_office(String road_office) {
            this.road_office = road_office;
        }

        public void setRoad_start_date(String road_start_date) {
            this.road_start_date = road_start_date;
        }

        public void setRoad_transport_permit(String road_transport_permit) {
            this.road_transport_permit = road_transport_permit;
        }

        public void setState(String state) {
            this.state = state;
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

        public void setUse_car(String use_car) {
            this.use_car = use_car;
        }

        public void setUse_character(String use_character) {
            this.use_character = use_character;
        }

        public void setUser_item_id(String user_item_id) {
            this.user_item_id = user_item_id;
        }

        public void setVehicle_back_license(String vehicle_back_license) {
            this.vehicle_back_license = vehicle_back_license;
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

        /**
         * vin has no format or length check, so any text, null included, is stored.
         */
        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
