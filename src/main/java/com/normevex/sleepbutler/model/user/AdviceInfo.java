/*
 * Holds one complaint or suggestion: the user's name and phone, the type, the text and images,
 * and, once it has been handled, the reply, the handler and the handling time. The client can set
 * only the fields it submits, and the rest have getters only. compareTo sorts the items newest
 * first by id.
 */
package com.normevex.sleepbutler.model.user;

import java.io.Serializable;
import java.util.List;

/**
 * 投诉建议
 */
public class AdviceInfo implements Serializable, Comparable<AdviceInfo> {
    private long id;
    private String userName;
    private String userPhone;
    private int ideaType;
    private String content;
    private String createTime;
    /**
     * 2 已处理，带有处理结果
     */
    private int status;
    private String results;
    /**
     * 处理人
     */
    private String operation;
    private String optTime;
    private List<AdvImage> images;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getIdeaType() {
        return ideaType;
    }

    public void setIdeaType(int ideaType) {
        this.ideaType = ideaType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getResults() {
        return results;
    }

    public String getOperation() {
        return operation;
    }

    public String getOptTime() {
        return optTime;
    }

    public List<AdvImage> getImages() {
        return images;
    }

    /**
     * Newest first: ids grow with each advice the server stores.
     */
    @Override
    public int compareTo(AdviceInfo o) {
        // The arguments are swapped, so the larger id sorts first. With this id 7 and the other id
        // 3, Long.compare(3, 7) returns -1, which puts 7 before 3.
        return Long.compare(o.id, id);
    }
}
