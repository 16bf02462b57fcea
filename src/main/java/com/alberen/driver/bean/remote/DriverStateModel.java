/*
 * Holds an overall state and message plus three nested parts (bank, car and info). Each part has
 * its own state, message and int status, and the car part also holds a car number. The outer state
 * is a separate field, and nothing here derives it from the nested ones. Nested parts stay null
 * until set, so callers should check each before reading it.
 */
package com.alberen.driver.bean.remote;

public class DriverStateModel {

    /**
     * The boolean uses an isState() getter with a setState() setter. It reads false until set.
     */
    private boolean state;
    private String msg;
    /**
     * Any of bank, car or info may be null, for example when only some parts were filled.
     */
    private BankBean bank;
    private CarBean car;
    private InfoBean info;

    public BankBean getBank() {
        return bank;
    }

    public CarBean getCar() {
        return car;
    }

    public InfoBean getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isState() {
        return state;
    }

    public void setBank(BankBean bank) {
        this.bank = bank;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Static nested types, so each can be built on its own. The three share the same state, msg
     * and status shape but are separate classes with no common base.
     */
    public static class BankBean {

        private boolean state;
        private String msg;
        private int status;

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return status;
        }

        public boolean isState() {
            return state;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class CarBean {

        private boolean state;
        private String msg;
        /**
         * status is an int separate from the boolean state. Neither is computed from the other, so
         * callers decide which one to test.
         */
        private int status;
        private String carNum;

        public String getCarNum() {
            return carNum;
        }

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return status;
        }

        public boolean isState() {
            return state;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class InfoBean {

        private boolean state;
        private String msg;
        private int status;

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return status;
        }

        public boolean isState() {
            return state;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
