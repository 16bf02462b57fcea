/*
 * Plain data record linking a driver to a captain, with ids, a creation time, two int states and a
 * nested MiroroSearchModel. Getters return the stored fields and setters overwrite them without
 * checks. Object fields are null and ints are 0 until set.
 */
package com.alberen.driver.bean.remote;

public class DriverIsMiroroStateModel {

    private String bankId;
    private String captainId;
    /**
     * Nested object that is null until set. Its content is not tied to captainId here, so the two
     * can differ.
     */
    private MiroroSearchModel captain_info;
    private String createdAt;
    private String driverId;
    /**
     * frozenState and isJoin are ints with no range check. An unset value reads 0, the same as an
     * explicit 0.
     */
    private int frozenState;
    private int id;
    private int isJoin;
    private String itemId;

    public String getBankId() {
        return bankId;
    }

    public String getCaptainId() {
        return captainId;
    }

    public MiroroSearchModel getCaptain_info() {
        return captain_info;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDriverId() {
        return driverId;
    }

    public int getFrozenState() {
        return frozenState;
    }

    public int getId() {
        return id;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public String getItemId() {
        return itemId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setCaptainId(String captainId) {
        this.captainId = captainId;
    }

    public void setCaptain_info(MiroroSearchModel captain_info) {
        this.captain_info = captain_info;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setFrozenState(int frozenState) {
        this.frozenState = frozenState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
