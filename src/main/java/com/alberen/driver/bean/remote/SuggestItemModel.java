/*
 * Holds one suggestion list entry as mutable fields with matching getters and setters and no
 * behaviour of its own. Implementing Serializable lets an instance be passed whole through Java
 * serialization, which writes every non-transient field. Times and ids are kept as raw strings, so
 * ordering or date arithmetic needs parsing by the caller.
 */
package com.alberen.driver.bean.remote;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field therefore makes instances serialized before the change fail to deserialize.
 */
public class SuggestItemModel implements Serializable {

    private String id;
    private String item_id;
    /**
     * create_time, end_time and assign_time store the text as received. Comparing them as strings
     * orders them correctly only if the format is fixed-width and most-significant-first.
     */
    private String create_time;
    private String end_time;
    private String identity_id;
    private String name;
    private String assign_time;
    private String assign_id;
    private String assign_name;
    private String user_phone;
    private String user_name;
    private String question_type;
    private String question_content;
    private String status;
    private String type;
    private String task_name;
    /**
     * operation_id and real_operation_id are separate fields. Nothing here ties one to the other,
     * so each must be set on its own.
     */
    private String operation_id;
    private String real_operation_id;
    /**
     * Typed as Object, so it can hold any value. Serializing this class throws
     * NotSerializableException if the value here is not itself Serializable, and callers must
     * check its runtime type before casting.
     */
    private Object remarks;
    private String map_id;

    public String getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getIdentity_id() {
        return identity_id;
    }

    public String getName() {
        return name;
    }

    public String getAssign_time() {
        return assign_time;
    }

    public String getAssign_id() {
        return assign_id;
    }

    public String getAssign_name() {
        return assign_name;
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

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getOperation_id() {
        return operation_id;
    }

    public String getReal_operation_id() {
        return real_operation_id;
    }

    public Object getRemarks() {
        return remarks;
    }

    public String getMap_id() {
        return map_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIdentity_id(String identity_id) {
        this.identity_id = identity_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAssign_time(String assign_time) {
        this.assign_time = assign_time;
    }

    public void setAssign_id(String assign_id) {
        this.assign_id = assign_id;
    }

    public void setAssign_name(String assign_name) {
        this.assign_name = assign_name;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setOperation_id(String operation_id) {
        this.operation_id = operation_id;
    }

    public void setReal_operation_id(String real_operation_id) {
        this.real_operation_id = real_operation_id;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }
}
