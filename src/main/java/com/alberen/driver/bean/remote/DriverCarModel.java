/*
 * Flat, mutable record of one vehicle entry: fifty-four fields, each with its own getter and
 * setter, and no logic beyond storing and returning the value. Three fields, carExpire, roadExpire
 * and selfEdit, are int and start at 0. Every other field is a String and starts as null,
 * including the dates, masses, counts and URLs, so no format or unit is checked here. Accessor
 * names copy the snake_case field names, so JavaBeans introspection yields property names
 * identical to the field names, such as car_num. Setters do not depend on each other and can be
 * called in any order.
 */
package com.alberen.driver.bean.remote;

public class DriverCarModel {
    private String addr;
    private String approved_load;
    private String axle_num;
    private String brand;
    /**
     * Primitive int: a record that never gets a value reports 0, so callers cannot tell an unset
     * value from an explicit 0.
     */
    private int carExpire;
    private String car_item_id;
    private String car_num;
    private String car_size;
    private String car_state;
    private String check_msg;
    private String check_state;
    /**
     * created_at and updated_at, like every date field here, are stored as given; the class
     * neither sets them itself nor keeps them in order.
     */
    private String created_at;
    private String data_consistency;
    private String end_time;
    private String energy_type;
    private String file_no;
    /**
     * gross_mass, traction_mass, unladen_mass and approved_load are Strings, so no unit or numeric
     * range is applied; any arithmetic on them needs a parse, which fails on null or non-numeric
     * text.
     */
    private String gross_mass;
    /**
     * id, item_id, car_item_id, road_item_id and user_item_id are separate Strings with no link
     * enforced between them, so setting one never changes another.
     */
    private String id;
    private String issue_date;
    private String item_id;
    private String num_color;
    private String owner;
    private String people_num;
    private String register_date;
    /**
     * roadExpire is an int held apart from road_end_date; nothing here derives one from the other,
     * so they can disagree if only one of them is updated.
     */
    private int roadExpire;
    private String road_end_date;
    private String road_item_id;
    private String road_num;
    private String road_start_date;
    /**
     * Two permit values and two URLs sit side by side; each is independent, so setting
     * road_transport_permit_new leaves road_transport_permit untouched.
     */
    private String road_transport_permit;
    private String road_transport_permit_new;
    private String road_transport_permit_new_url;
    private String road_transport_permit_url;
    /**
     * selfEdit accepts any int, with no restriction to a set of codes, and reads 0 until set.
     */
    private int selfEdit;
    private String state;
    private String traction_mass;
    private String trailer_back_license;
    private String trailer_back_license_url;
    private String trailer_license;
    private String trailer_license_url;
    private String unladen_mass;
    private String updated_at;
    private String upload_date;
    private String upload_info;
    private String use_car;
    private String use_character;
    private String user_item_id;
    /**
     * The front and back licence fields and their URLs are plain Strings; no check ties a URL to
     * the licence text stored next to it.
     */
    private String vehicle_back_license;
    private String vehicle_back_url;
    private String vehicle_license;
    private String vehicle_license_office;
    private String vehicle_license_url;
    private String vehicle_type;
    /**
     * vin is stored without trimming, case change or length check, so an equality test on it
     * compares the exact text that was set.
     */
    private String vin;

    public String getAddr() {
        return this.addr;
    }

    public String getApproved_load() {
        return this.approved_load;
    }

    public String getAxle_num() {
        return this.axle_num;
    }

    public String getBrand() {
        return this.brand;
    }

    /**
     * Returns the stored int directly; for a record that never got a value this is 0, never null.
     */
    public int getCarExpire() {
        return this.carExpire;
    }

    public String getCar_item_id() {
        return this.car_item_id;
    }

    /**
     * JavaBeans introspection turns this method name into the property car_num, matching the
     * field, and anything that looks up properties by name depends on this exact spelling.
     */
    public String getCar_num() {
        return this.car_num;
    }

    public String getCar_size() {
        return this.car_size;
    }

    public String getCar_state() {
        return this.car_state;
    }

    public String getCheck_msg() {
        return this.check_msg;
    }

    public String getCheck_state() {
        return this.check_state;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public String getData_consistency() {
        return this.data_consistency;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public String getEnergy_type() {
        return this.energy_type;
    }

    public String getFile_no() {
        return this.file_no;
    }

    public String getGross_mass() {
        return this.gross_mass;
    }

    public String getId() {
        return this.id;
    }

    public String getIssue_date() {
        return this.issue_date;
    }

    public String getItem_id() {
        return this.item_id;
    }

    public String getNum_color() {
        return this.num_color;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getPeople_num() {
        return this.people_num;
    }

    public String getRegister_date() {
        return this.register_date;
    }

    public int getRoadExpire() {
        return this.roadExpire;
    }

    public String getRoad_end_date() {
        return this.road_end_date;
    }

    public String getRoad_item_id() {
        return this.road_item_id;
    }

    public String getRoad_num() {
        return this.road_num;
    }

    public String getRoad_start_date() {
        return this.road_start_date;
    }

    public String getRoad_transport_permit() {
        return this.road_transport_permit;
    }

    public String getRoad_transport_permit_new() {
        return this.road_transport_permit_new;
    }

    public String getRoad_transport_permit_new_url() {
        return this.road_transport_permit_new_url;
    }

    public String getRoad_transport_permit_url() {
        return this.road_transport_permit_url;
    }

    /**
     * Returns the raw int with no interpretation; callers decide what each value means.
     */
    public int getSelfEdit() {
        return this.selfEdit;
    }

    public String getState() {
        return this.state;
    }

    public String getTraction_mass() {
        return this.traction_mass;
    }

    public String getTrailer_back_license() {
        return this.trailer_back_license;
    }

    public String getTrailer_back_license_url() {
        return this.trailer_back_license_url;
    }

    public String getTrailer_license() {
        return this.trailer_license;
    }

    public String getTrailer_license_url() {
        return this.trailer_license_url;
    }

    public String getUnladen_mass() {
        return this.unladen_mass;
    }

    public String getUpdated_at() {
        return this.updated_at;
    }

    public String getUpload_date() {
        return this.upload_date;
    }

    public String getUpload_info() {
        return this.upload_info;
    }

    public String getUse_car() {
        return this.use_car;
    }

    public String getUse_character() {
        return this.use_character;
    }

    public String getUser_item_id() {
        return this.user_item_id;
    }

    public String getVehicle_back_license() {
        return this.vehicle_back_license;
    }

    /**
     * The method is named getVehicle_back_url, not getVehicle_back_license_url, so its property
     * name is vehicle_back_url, unlike the trailer counterpart trailer_back_license_url.
     */
    public String getVehicle_back_url() {
        return this.vehicle_back_url;
    }

    public String getVehicle_license() {
        return this.vehicle_license;
    }

    public String getVehicle_license_office() {
        return this.vehicle_license_office;
    }

    public String getVehicle_license_url() {
        return this.vehicle_license_url;
    }

    public String getVehicle_type() {
        return this.vehicle_type;
    }

    public String getVin() {
        return this.vin;
    }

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
     * Overwrites any earlier value with no range check, so negative numbers are stored as given.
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

    /**
     * Like every other setter here, this accepts null or an empty String, which leaves any
     * identity check to the caller.
     */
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
     * Sets only roadExpire; road_end_date and road_start_date keep their current values.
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
     * Any int is stored, and the value has no effect on whether the other setters can be called.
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

    /**
     * Stores unladen_mass as text; it is not compared against gross_mass or traction_mass, so
     * inconsistent masses are accepted.
     */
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

    /**
     * Like the other setters, this returns nothing and replaces the stored reference, so a later
     * read gets exactly this String, including null.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}
