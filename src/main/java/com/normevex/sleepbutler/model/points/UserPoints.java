/*
 * Plain holder for a user's total points, read and written through one getter and setter.
 */
package com.normevex.sleepbutler.model.points;

/**
 * 积分信息
 */
public class UserPoints {

    int totalIntegral;

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }
}
