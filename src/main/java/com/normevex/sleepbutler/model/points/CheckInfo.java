/*
 * Holds the result of a sign-in check: the sign-in streak and a point total that may arrive in
 * either of two fields.
 */
package com.normevex.sleepbutler.model.points;

public class CheckInfo {
    private int continuitySign;//连续签到天数
    private int userTotalIntegral = -1;//用户总积分
    private int totalPoints = -1;

    public int getDayOfSignIn() {
        return continuitySign;
    }

    /**
     * -1 marks a field that was never set: userTotalIntegral is used when it is set, otherwise
     * totalPoints is returned, which is itself -1 if neither value arrived.
     */
    public int getPoints() {
        return userTotalIntegral == -1 ? totalPoints : userTotalIntegral;
    }

    public int getContinuitySign() {
        return continuitySign;
    }

    public void setContinuitySign(int continuitySign) {
        this.continuitySign = continuitySign;
    }

    public int getUserTotalIntegral() {
        return userTotalIntegral;
    }

    public void setUserTotalIntegral(int userTotalIntegral) {
        this.userTotalIntegral = userTotalIntegral;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }
}
