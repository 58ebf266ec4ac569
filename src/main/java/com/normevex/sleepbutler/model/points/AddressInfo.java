/*
 * Holds a delivery address as a serializable bean with getters and setters. Under Gson, three
 * fields use JSON keys that differ from their names: name maps to consignee, area to region and
 * def to isUse.
 */
package com.normevex.sleepbutler.model.points;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressInfo implements Serializable {
    private int id;
    private long userId;
    /**
     * Gson reads and writes this field only under the key consignee, so renaming the field leaves
     * the JSON unchanged, but editing the annotation breaks the mapping.
     */
    @SerializedName("consignee")
    private String name;
    private String phone;
    @SerializedName("region")
    private String area;
    private String address;
    private String label;
    /**
     * 是否默认地址
     */
    @SerializedName("isUse")
    private boolean def;

    /**
     * The id has a getter but no setter, so only deserialization fills it.
     */
    public int getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The default flag has two getters, isDef and getDef, which return the same value, so code
     * expecting either accessor name finds it.
     */
    public boolean isDef() {
        return def;
    }

    public boolean getDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }
}
