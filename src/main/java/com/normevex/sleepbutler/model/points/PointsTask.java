/*
 * Describes one task that earns points, as listed by the server: its id, name, description, reward
 * and whether the reward has already been received. Only state can be set from the client.
 */
package com.normevex.sleepbutler.model.points;

/**
 * 积分任务
 */
public class PointsTask {
    private int id;
    private String name;
    private String describe;
    private int points;
    private boolean received;
    private int state;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public int getPoints() {
        return points;
    }

    public boolean isReceived() {
        return received;
    }

    public void setState(int state) {
        this.state = state;
    }
}
