/*
 * Holds the details of one suggestion record as plain mutable fields with getters and setters,
 * with no logic between them. The fields use snake_case names, so a JSON mapper that matches by
 * field name, such as Gson by default, fills them from keys spelled the same way. Picture
 * references are kept in question_pic as a string-to-string map. The nested QuestionPicBean offers
 * a fixed-key alternative whose six slots are bound to JSON keys through @SerializedName or by
 * field name.
 */
package com.alberen.driver.bean.remote;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SuggestDetailModel {

    /**
     * All values here, including ids, level and status, are kept as strings, so any numeric
     * comparison needs an explicit parse by the caller.
     */
    private String id;
    private String work_item_id;
    private String item_id;
    private String user_phone;
    private String user_name;
    private String question_type;
    private String question_content;
    private String question_level;
    private String result_content;
    private String status;
    private String name;
    /**
     * Stays null until set or filled. getQuestion_pic returns the stored map itself, so changes
     * made through it alter this object's state.
     */
    private Map<String, String> question_pic;

    public String getId() {
        return id;
    }

    public String getWork_item_id() {
        return work_item_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public String getQuestion_content() {
        return question_content;
    }

    public String getQuestion_level() {
        return question_level;
    }

    public String getResult_content() {
        return result_content;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getQuestion_pic() {
        return question_pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWork_item_id(String work_item_id) {
        this.work_item_id = work_item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public void setQuestion_content(String question_content) {
        this.question_content = question_content;
    }

    public void setQuestion_level(String question_level) {
        this.question_level = question_level;
    }

    public void setResult_content(String result_content) {
        this.result_content = result_content;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestion_pic(Map<String, String> question_pic) {
        this.question_pic = question_pic;
    }

    /**
     * Declared static, so it can be created without an outer SuggestDetailModel instance. Each
     * getter returns the raw string stored for one fixed key, or null when that key was never
     * filled.
     */
    public static class QuestionPicBean {

        @SerializedName("4dddf9dda3104892f4aa847586253dca")
        private String pictureOne;

        @SerializedName("752556dbf6edc89b219377a8d9392474")
        private String pictureTwo;

        @SerializedName("889d66cfdbc036983724f063afe69023")
        private String pictureThree;

        @SerializedName("90a2a98a1aa5b2482e6024ad68e747cb")
        private String pictureFour;
        // Gson maps these two JSON keys by field name
        private String a2c6f5138ac151a5c209cd1b74cf376b;
        private String aa39f729fe168e37e59f94190e446204;

        /**
         * Gives the oddly named field a readable accessor. Gson binds fields, not getters, so
         * renaming this method leaves serialization unchanged, while renaming the field would
         * change the key it maps.
         */
        public String getPictureFive() {
            return a2c6f5138ac151a5c209cd1b74cf376b;
        }

        public String getPictureSix() {
            return aa39f729fe168e37e59f94190e446204;
        }

        public String getPictureOne() {
            return pictureOne;
        }

        public String getPictureTwo() {
            return pictureTwo;
        }

        public String getPictureThree() {
            return pictureThree;
        }

        public String getPictureFour() {
            return pictureFour;
        }

        public void setPictureFive(String pictureFive) {
            this.a2c6f5138ac151a5c209cd1b74cf376b = pictureFive;
        }

        public void setPictureSix(String pictureSix) {
            this.aa39f729fe168e37e59f94190e446204 = pictureSix;
        }

        public void setPictureOne(String pictureOne) {
            this.pictureOne = pictureOne;
        }

        public void setPictureTwo(String pictureTwo) {
            this.pictureTwo = pictureTwo;
        }

        public void setPictureThree(String pictureThree) {
            this.pictureThree = pictureThree;
        }

        public void setPictureFour(String pictureFour) {
            this.pictureFour = pictureFour;
        }
    }
}
