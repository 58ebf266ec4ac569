/*
 * Mutable per-request settings read by the view callbacks and by RxObserver: whether to show
 * progress (with a message and delay), whether calls of the same method run one at a time, and
 * whether a new call cancels the running one.
 */
package pers.lic.mvp.rx;

import pers.lic.mvp.api.ICancelable;

public class RxConfig {
    private int id = -1;
    private int message = -1;
    private boolean cancelLast = false;
    private boolean showProgress = false;
    private long delay = 500;
    private boolean sequential = false;

    /**
     * RxObserver's constructor sets this to the observer itself, so the view can cancel the
     * request through the config.
     */
    private ICancelable cancelable;
    private long cancelDelay = 0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCancelLast() {
        return cancelLast;
    }

    public void setCancelLast(boolean cancelLast) {
        this.cancelLast = cancelLast;
    }

    /**
     * True for the default cancelDelay of 0 and for any positive value; only a negative delay
     * makes the request not cancelable.
     */
    public boolean isCancelable() {
        return cancelDelay >= 0;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public boolean isSequential() {
        return sequential;
    }

    public void setSequential(boolean sequential) {
        this.sequential = sequential;
    }

    public void setCancelable(ICancelable cancelable) {
        this.cancelable = cancelable;
    }

    public ICancelable getCancelable() {
        return cancelable;
    }

    public long getCancelDelay() {
        return cancelDelay;
    }

    public void setCancelDelay(long cancelDelay) {
        this.cancelDelay = cancelDelay;
    }
}
