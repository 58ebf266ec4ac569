/*
 * Tracks a status for each point task. update rebuilds the map from a sign-in task result, marking
 * each task received, complete or incomplete, and getStatus reads the status back by task id. For
 * ids 1 to 4, completion depends on whether the matching time stored in the user config falls on
 * today.
 */
package com.normevex.sleepbutler.model.points;

import android.util.SparseIntArray;

import com.normevex.sleepbutler.model.user.IUserConfig;
import com.normevex.sleepbutler.tool.AppUtils;

import java.util.List;

public class PointTasksStatus {
    public static final int TASK_INCOMPLETE = 0;
    public static final int TASK_TODAY_COMPLETED = 1;
    public static final int TASK_COMPLETE = 2;
    public static final int TASK_RECEIVED = 3;

    private final IUserConfig config;
    private final SparseIntArray taskStatus = new SparseIntArray();

    public PointTasksStatus(IUserConfig config) {
        this.config = config;
    }

    /**
     * The map is cleared first, so ids missing from the new result fall back to getStatus's
     * default. A null task list leaves the map empty.
     */
    public void update(SignInTaskResult result) {
        taskStatus.clear();
        List<PointsTask> list = result.getTasks();
        if (list != null) {
            for (PointsTask task : list) {
                int status;
                if (task.isReceived()) {
                    status = TASK_RECEIVED;
                } else if (isComplete(task.getId())) {
                    status = TASK_COMPLETE;
                } else {
                    status = TASK_INCOMPLETE;
                }
                taskStatus.put(task.getId(), status);
            }
        }
    }

    private boolean isComplete(int id) {
        // Ids 1 and 2 both use the last sign-in time. Any id other than 1 to 4 is never complete.
        boolean complete = false;
        switch (id) {
            case 1:
            case 2:
                complete = AppUtils.isToday(config.getLastSignInTime());
                break;
            case 3:
                complete = AppUtils.isToday(config.getLastShareTime());
                break;
            case 4:
                complete = AppUtils.isToday(config.getLastReadArticleTime());
                break;
        }
        return complete;
    }

    public int getStatus(int id) {
        // SparseIntArray returns 0, which equals TASK_INCOMPLETE, for an id that is not in the
        // map.
        return taskStatus.get(id);
    }
}
