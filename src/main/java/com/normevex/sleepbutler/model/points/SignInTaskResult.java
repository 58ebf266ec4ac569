/*
 * Gson-mapped sign-in task response carrying two streak counts, a signed-today flag kept as an
 * int, and the list of point tasks read from "taskList".
 */
package com.normevex.sleepbutler.model.points;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 签到任务
 */
public class SignInTaskResult {

    @SerializedName("continuitySign")
    private int dayOfSignIn = 0;

    @SerializedName("continuitySleep")
    private int dayOfSleep = 0;

    @SerializedName("isContinuitySign")
    private int todaySignIn = 0;

    /**
     * Stays null when the response has no "taskList" key, so callers must check before iterating.
     */
    @SerializedName("taskList")
    private List<PointsTask> tasks;

    public int getDayOfSignIn() {
        return dayOfSignIn;
    }

    public void setDayOfSignIn(int dayOfSignIn) {
        this.dayOfSignIn = dayOfSignIn;
    }

    /**
     * True only for the value 1; 0, 2 or any other code reads as not signed in today.
     */
    public boolean isTodaySignIn() {
        return todaySignIn == 1;
    }

    public int getTodaySignIn() {
        return todaySignIn;
    }

    public void setTodaySignIn(int todaySignIn) {
        this.todaySignIn = todaySignIn;
    }

    public int getDayOfSleep() {
        return dayOfSleep;
    }

    public void setDayOfSleep(int dayOfSleep) {
        this.dayOfSleep = dayOfSleep;
    }

    public List<PointsTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<PointsTask> tasks) {
        this.tasks = tasks;
    }
}
