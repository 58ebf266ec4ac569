/*
 * Holds one height and weight record for a user as a plain bean with getters and setters and no
 * checks on any value. It keeps a local timestamp in milliseconds beside the server's creation
 * time and record date, which stay unparsed strings.
 */
package com.normevex.sleepbutler.model.bmi;

/**
 * 一条身高体重（BMI）记录
 */
public class BmiInfo {

    /** id */
    private Long id;

    /** 所属用户 */
    private long userId;

    /** 身高（cm） */
    private float height;

    /** 体重（kg） */
    private float weight;

    /** 记录时间（毫秒），本地生成 */
    private long date;

    /** 服务端的创建时间，"yyyy-MM-dd HH:mm:ss" */
    private String createTime;

    /** 服务端的记录日期，"yyyy-MM-dd" */
    private String recordDate;

    public BmiInfo() {
    }

    /**
     * Copies every argument straight into its field without validation, and nothing keeps date
     * consistent with createTime or recordDate.
     */
    public BmiInfo(Long id, long userId, float height, float weight, long date, String createTime,
            String recordDate) {
        this.id = id;
        this.userId = userId;
        this.height = height;
        this.weight = weight;
        this.date = date;
        this.createTime = createTime;
        this.recordDate = recordDate;
    }

    /**
     * Returns the boxed id, which stays null unless the full constructor or setId supplies one, so
     * callers that unbox it must check for null first.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
