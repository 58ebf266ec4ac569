/*
 * Holds the signed-in user's profile: mobile, nickname, sex, height and weight, birthday, address,
 * avatar and total points. It also carries a list of sign-in dates kept only in memory. Gson reads
 * and writes the nickname under the JSON key nickName. The full constructor sets every field
 * except recordList, which starts as an empty ArrayList, and clone gives a shallow copy for the
 * edit screens.
 */
package com.normevex.sleepbutler.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户资料
 */
public class UserInfo implements Cloneable {

    /** id（服务端的用户 id） */
    private Long id;

    /** 手机号 */
    private String mobile;

    /** 昵称 */
    @SerializedName("nickName")
    private String nickname;

    /** 性别（0：男；1：女） */
    private int sex;

    /** 身高（cm） */
    private int height;

    /** 体重（kg） */
    private int weight;

    /** 生日 */
    private String birthday;

    /** 地址 */
    private String address;

    /** 头像：服务端的地址，上传时为本地路径 */
    private String photo;

    /** 总积分 */
    private int userTotalIntegral;

    /** 签到日期记录，只在内存中，不入库 */
    private List<String> recordList = new ArrayList<>();

    /**
     * Still gets the empty recordList from its field initializer.
     */
    public UserInfo() {
    }

    /**
     * Omits recordList, which keeps its empty initial list.
     */
    public UserInfo(Long id, String mobile, String nickname, int sex, int height, int weight,
            String birthday, String address, String photo, int userTotalIntegral) {
        this.id = id;
        this.mobile = mobile;
        this.nickname = nickname;
        this.sex = sex;
        this.height = height;
        this.weight = weight;
        this.birthday = birthday;
        this.address = address;
        this.photo = photo;
        this.userTotalIntegral = userTotalIntegral;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getUserTotalIntegral() {
        return userTotalIntegral;
    }

    public void setUserTotalIntegral(int userTotalIntegral) {
        this.userTotalIntegral = userTotalIntegral;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this user. After clone, the copy
     * and the original share this same list.
     */
    public List<String> getRecordList() {
        return recordList;
    }

    /**
     * Accepts null, after which getRecordList returns null instead of an empty list.
     */
    public void setRecordList(List<String> recordList) {
        this.recordList = recordList;
    }

    /**
     * Shallow copy, used by the edit screens so that changes stay off the current user until
     * saved.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field's value, so the strings and recordList are shared rather
        // than duplicated. This works only because the class implements Cloneable; without that,
        // CloneNotSupportedException would be thrown.
        return super.clone();
    }
}
