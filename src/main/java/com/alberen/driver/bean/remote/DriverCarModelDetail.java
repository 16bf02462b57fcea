/*
 * Holds a vehicle's record as a flat set of values plus one nested trailer object, with no logic
 * beyond storing and returning each value. DriverCarModelDetail carries the main vehicle's values.
 * Its TrailerBean groups two further holders, TrailerDriver and TrailerRoad, which reuse a subset
 * of the same names for the trailer. Every setter writes its argument straight into the matching
 * field and every getter returns it unchanged, so no call order is needed and no value is checked,
 * trimmed or converted. Fields that are never set keep Java defaults: null for the String and
 * object fields, and zero for the three int fields.
 */
package com.alberen.driver.bean.remote;

/**
 * A mutable holder with an implicit no-argument constructor. All state sits in private fields
 * reached only through the paired get and set methods below, so an instance can be built empty and
 * filled one value at a time. Nothing synchronizes access, so an instance shared between threads
 * needs outside coordination.
 */
public class DriverCarModelDetail {

    /**
     * Each accessor name is get or set followed by its field name with the first letter
     * capitalised, for example approved_load pairs with getApproved_load and setApproved_load;
     * adding a field means adding both methods in the same pattern.
     */
    private String addr;
    /**
     * Like most values here, this is kept as a String even where the name suggests a number, so a
     * caller that needs arithmetic must parse it and handle null or non-numeric text itself.
     */
    private String approved_load;
    private String axle_num;
    private String brand;
    /**
     * This is one of only three int fields. Unlike the String fields it cannot be null, so an
     * unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int carExpire;
    private String car_item_id;
    /**
     * This car_num is separate from the car_num fields inside TrailerDriver and TrailerRoad;
     * writing one never changes the others.
     */
    private String car_num;
    private String car_size;
    private String car_state;
    private String check_msg;
    private String check_state;
    /**
     * Timestamps such as created_at and updated_at, and the various date fields, are plain Strings
     * with no format enforced, so comparing or ordering them needs parsing by the caller.
     */
    private String created_at;
    private String data_consistency;
    private String end_time;
    private String energy_type;
    private String file_no;
    private String gross_mass;
    /**
     * Stored as text alongside other id-named fields such as item_id, car_item_id, road_item_id
     * and user_item_id; the class does not relate them to one another.
     */
    private String id;
    private String issue_date;
    private String item_id;
    private String num_color;
    private String owner;
    private String people_num;
    private String register_date;
    /**
     * This is the second int field, independent of carExpire, and it also defaults to 0 when never
     * set.
     */
    private int roadExpire;
    private String road_end_date;
    private String road_item_id;
    private String road_num;
    private String road_start_date;
    private String road_transport_permit;
    /**
     * Several values come in pairs: a plain field and a _url twin, and for the permits an
     * unsuffixed and a _new variant. Each is stored independently, so setting one never updates
     * its partner.
     */
    private String road_transport_permit_new;
    private String road_transport_permit_new_url;
    private String road_transport_permit_url;
    /**
     * This is the third int field, and it reads 0 until set.
     */
    private int selfEdit;
    private String state;
    private String traction_mass;
    /**
     * This is the only field that holds an object other than String. It stays null until
     * setTrailer is called, so callers must null-check it before reaching getTrailerDriver or
     * getTrailerRoad through it.
     */
    private TrailerBean trailer;
    /**
     * Trailer values also live here at top level, such as trailer_license, trailer_back_license
     * and the trailer permits, apart from the nested trailer object; the class keeps no link
     * between the two sets.
     */
    private String trailer_back_license;
    private String trailer_back_license_url;
    private String trailer_license;
    private String trailer_license_url;
    private String trailer_road_transport_permit;
    private String trailer_road_transport_permit_new;
    private String trailer_road_transport_permit_new_url;
    private String trailer_road_transport_permit_url;
    private String unladen_mass;
    private String updated_at;
    private String upload_date;
    private String upload_info;
    private String use_car;
    private String use_character;
    private String user_item_id;
    private String vehicle_back_license;
    private String vehicle_back_url;
    private String vehicle_license;
    private String vehicle_license_office;
    private String vehicle_license_url;
    private String vehicle_type;
    private String vin;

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

    /**
     * Returns the stored primitive, which is 0 if setCarExpire was never called.
     */
    public int getCarExpire() {
        return carExpire;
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

    public String getNum_color() {
        return num_color;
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
     * Returns the stored primitive, which is 0 if setRoadExpire was never called.
     */
    public int getRoadExpire() {
        return roadExpire;
    }

    public String getRoad_end_date() {
        return road_end_date;
    }

    public String getRoad_item_id() {
        return road_item_id;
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

    public String getRoad_transport_permit_new() {
        return road_transport_permit_new;
    }

    public String getRoad_transport_permit_new_url() {
        return road_transport_permit_new_url;
    }

    public String getRoad_transport_permit_url() {
        return road_transport_permit_url;
    }

    /**
     * Returns the stored primitive, which is 0 if setSelfEdit was never called.
     */
    public int getSelfEdit() {
        return selfEdit;
    }

    public String getState() {
        return state;
    }

    public String getTraction_mass() {
        return traction_mass;
    }

    /**
     * Returns the same TrailerBean reference that was stored, not a copy, so changes made through
     * it show up in this object. It returns null if no trailer was set.
     */
    public TrailerBean getTrailer() {
        return trailer;
    }

    public String getTrailer_back_license() {
        return trailer_back_license;
    }

    public String getTrailer_back_license_url() {
        return trailer_back_license_url;
    }

    public String getTrailer_license() {
        return trailer_license;
    }

    public String getTrailer_license_url() {
        return trailer_license_url;
    }

    public String getTrailer_road_transport_permit() {
        return trailer_road_transport_permit;
    }

    public String getTrailer_road_transport_permit_new() {
        return trailer_road_transport_permit_new;
    }

    public String getTrailer_road_transport_permit_new_url() {
        return trailer_road_transport_permit_new_url;
    }

    public String getTrailer_road_transport_permit_url() {
        return trailer_road_transport_permit_url;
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

    public String getVehicle_back_url() {
        return vehicle_back_url;
    }

    public String getVehicle_license() {
        return vehicle_license;
    }

    public String getVehicle_license_office() {
        return vehicle_license_office;
    }

    public String getVehicle_license_url() {
        return vehicle_license_url;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Like every setter here, this accepts any value, null included, and overwrites the previous
     * one without checks.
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

    /**
     * Stores the int as given; negative and zero values are accepted unchanged.
     */
    public void setCarExpire(int carExpire) {
        this.carExpire = carExpire;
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

    public void setNum_color(String num_color) {
        this.num_color = num_color;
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
     * Stores the int as given, with no range check and no link to carExpire.
     */
    public void setRoadExpire(int roadExpire) {
        this.roadExpire = roadExpire;
    }

    public void setRoad_end_date(String road_end_date) {
        this.road_end_date = road_end_date;
    }

    public void setRoad_item_id(String road_item_id) {
        this.road_item_id = road_item_id;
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

    public void setRoad_transport_permit_new(String road_transport_permit_new) {
        this.road_transport_permit_new = road_transport_permit_new;
    }

    public void setRoad_transport_permit_new_url(String road_transport_permit_new_url) {
        this.road_transport_permit_new_url = road_transport_permit_new_url;
    }

    public void setRoad_transport_permit_url(String road_transport_permit_url) {
        this.road_transport_permit_url = road_transport_permit_url;
    }

    /**
     * Stores the int as given, with no range check.
     */
    public void setSelfEdit(int selfEdit) {
        this.selfEdit = selfEdit;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTraction_mass(String traction_mass) {
        this.traction_mass = traction_mass;
    }

    /**
     * Keeps the passed reference rather than copying it; passing null clears the trailer.
     */
    public void setTrailer(TrailerBean trailer) {
        this.trailer = trailer;
    }

    public void setTrailer_back_license(String trailer_back_license) {
        this.trailer_back_license = trailer_back_license;
    }

    public void setTrailer_back_license_url(String trailer_back_license_url) {
        this.trailer_back_license_url = trailer_back_license_url;
    }

    public void setTrailer_license(String trailer_license) {
        this.trailer_license = trailer_license;
    }

    public void setTrailer_license_url(String trailer_license_url) {
        this.trailer_license_url = trailer_license_url;
    }

    public void setTrailer_road_transport_permit(String trailer_road_transport_permit) {
        this.trailer_road_transport_permit = trailer_road_transport_permit;
    }

    public void setTrailer_road_transport_permit_new(String trailer_road_transport_permit_new) {
        this.trailer_road_transport_permit_new = trailer_road_transport_permit_new;
    }

    public void setTrailer_road_transport_permit_new_url(String trailer_road_transport_permit_new_url) {
        this.trailer_road_transport_permit_new_url = trailer_road_transport_permit_new_url;
    }

    public void setTrailer_road_transport_permit_url(String trailer_road_transport_permit_url) {
        this.trailer_road_transport_permit_url = trailer_road_transport_permit_url;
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

    public void setVehicle_back_url(String vehicle_back_url) {
        this.vehicle_back_url = vehicle_back_url;
    }

    public void setVehicle_license(String vehicle_license) {
        this.vehicle_license = vehicle_license;
    }

    public void setVehicle_license_office(String vehicle_license_office) {
        this.vehicle_license_office = vehicle_license_office;
    }

    public void setVehicle_license_url(String vehicle_license_url) {
        this.vehicle_license_url = vehicle_license_url;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Groups the trailer's two holders. It is static, so it can be created without an outer
     * DriverCarModelDetail and holds no link back to one.
     */
    public static class TrailerBean {
        /**
         * This field is null until setTrailerDriver is called.
         */
        private TrailerDriver trailerDriver;
        /**
         * This field is null until setTrailerRoad is called. It is independent of trailerDriver,
         * so either may be present without the other.
         */
        private TrailerRoad trailerRoad;

        public TrailerDriver getTrailerDriver() {
            return trailerDriver;
        }

        public TrailerRoad getTrailerRoad() {
            return trailerRoad;
        }

        public void setTrailerDriver(TrailerDriver trailerDriver) {
            this.trailerDriver = trailerDriver;
        }

        public void setTrailerRoad(TrailerRoad trailerRoad) {
            this.trailerRoad = trailerRoad;
        }

        /**
         * Repeats 17 of the outer class's String field names for the trailer, with the same get
         * and set pattern and no checks. Values here are neither copied from nor written back to
         * the outer fields.
         */
        public static class TrailerDriver {

            private String addr;
            private String approved_load;
            private String axle_num;
            private String brand;
            /**
             * This car_num is distinct from the one in TrailerRoad and the outer one; setting it
             * leaves both unchanged.
             */
            private String car_num;
            private String car_size;
            private String energy_type;
            private String gross_mass;
            private String issue_date;
            private String owner;
            private String people_num;
            private String register_date;
            private String traction_mass;
            private String unladen_mass;
            private String use_character;
            private String vehicle_type;
            private String vin;

            /**
             * Getters in this class return the stored String as is, or null if it was never set.
             */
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

            public String getCar_num() {
                return car_num;
            }

            public String getCar_size() {
                return car_size;
            }

            public String getEnergy_type() {
                return energy_type;
            }

            public String getGross_mass() {
                return gross_mass;
            }

            public String getIssue_date() {
                return issue_date;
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

            public String getTraction_mass() {
                return traction_mass;
            }

            public String getUnladen_mass() {
                return unladen_mass;
            }

            public String getUse_character() {
                return use_character;
            }

            public String getVehicle_type() {
                return vehicle_type;
            }

            public String getVin() {
                return vin;
            }

            /**
             * As in the outer class, setters overwrite without validation and accept null.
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

            public void setCar_num(String car_num) {
                this.car_num = car_num;
            }

            public void setCar_size(String car_size) {
                this.car_size = car_size;
            }

            public void setEnergy_type(String energy_type) {
                this.energy_type = energy_type;
            }

            public void setGross_mass(String gross_mass) {
                this.gross_mass = gross_mass;
            }

            public void setIssue_date(String issue_date) {
                this.issue_date = issue_date;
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

            public void setTraction_mass(String traction_mass) {
                this.traction_mass = traction_mass;
            }

            public void setUnladen_mass(String unladen_mass) {
                this.unladen_mass = unladen_mass;
            }

            public void setUse_character(String use_character) {
                this.use_character = use_character;
            }

            public void setVehicle_type(String vehicle_type) {
                this.vehicle_type = vehicle_type;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }
        }

        /**
         * Holds four String values whose names all also appear among the outer class's fields, but
         * stores them separately.
         */
        public static class TrailerRoad {

            private String car_num;
            private String road_end_date;
            private String road_num;
            private String road_transport_permit;

            /**
             * Returns this holder's own car_num, or null if unset.
             */
            public String getCar_num() {
                return car_num;
            }

            public String getRoad_end_date() {
                return road_end_date;
            }

            public String getRoad_num() {
                return road_num;
            }

            public String getRoad_transport_permit() {
                return road_transport_permit;
            }

            /**
             * Writing here does not touch TrailerDriver's car_num or the outer car_num.
             */
            public void setCar_num(String car_num) {
                this.car_num = car_num;
            }

            public void setRoad_end_date(String road_end_date) {
                this.road_end_date = road_end_date;
            }

            public void setRoad_num(String road_num) {
                this.road_num = road_num;
            }

            public void setRoad_transport_permit(String road_transport_permit) {
                this.road_transport_permit = road_transport_permit;
            }
        }
    }
}
