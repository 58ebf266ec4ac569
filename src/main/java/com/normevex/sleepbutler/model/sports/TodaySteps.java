/*
 * Today's step count and record update time. A new instance holds step 0 and date -1, which stay
 * unchanged when no walk record exists.
 */
package com.normevex.sleepbutler.model.sports;

public class TodaySteps {
    private int step;
    private long date;

    public TodaySteps() {
        this.step = 0;
        this.date = -1;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
