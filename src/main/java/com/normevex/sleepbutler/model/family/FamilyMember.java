/*
 * Holds one family member in a serializable bean with getters only. It keeps the relation id, the
 * member's user id, relationship text, sex, photo link and most recent device use.
 */
package com.normevex.sleepbutler.model.family;

import java.io.Serializable;

/**
 * 家庭成员
 */
public class FamilyMember implements Serializable {
    /**
     * 成员关系的 id
     */
    private int id;
    /**
     * 成员的用户 id
     */
    private long sonUserId;
    private String relationship;
    /**
     * 1 女
     */
    private int sex;
    private String photoUrl;
    /**
     * 最近使用的设备类型
     */
    private int lastUseDevice;
    /**
     * Kept as the raw string received and not parsed here.
     */
    private String lastUseTime;

    public int getId() {
        return id;
    }

    public long getSonUserId() {
        return sonUserId;
    }

    public String getRelationship() {
        return relationship;
    }

    public int getSex() {
        return sex;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getLastUseDevice() {
        return lastUseDevice;
    }

    public String getLastUseTime() {
        return lastUseTime;
    }
}
