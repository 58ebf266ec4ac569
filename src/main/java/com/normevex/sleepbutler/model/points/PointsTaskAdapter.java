/*
 * Binds points tasks into list rows showing an icon, name, reward text, description and an action
 * button. The button's text and enabled state come from a PointTasksStatus built from the user
 * config. setTask stores the latest sign-in task result, and updateTasksStatus applies it and
 * rebinds every row. Each bound row gets its own listener that shows or hides the description.
 */
package com.normevex.sleepbutler.model.points;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemPointsTaskBinding;
import com.normevex.sleepbutler.model.user.IUserConfig;

public class PointsTaskAdapter extends SampleAdapter<PointsTask, ItemPointsTaskBinding> {

    private final PointTasksStatus tasksStatus;
    /**
     * Stays null until setTask is called, so updateTasksStatus does nothing before then.
     */
    private SignInTaskResult task = null;

    public PointsTaskAdapter(IUserConfig userConfig) {
        tasksStatus = new PointTasksStatus(userConfig);
    }

    public void setTask(SignInTaskResult task) {
        this.task = task;
    }

    public void updateTasksStatus() {
        if (task != null) {
            tasksStatus.update(task);
            // Rebinds every row, because any task's status may have changed.
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    public int getTaskStatus(int taskId) {
        return tasksStatus.getStatus(taskId);
    }

    @Override
    protected void onBindItem(ItemPointsTaskBinding binding, PointsTask task, int position) {
        // The row's item is read again from the adapter by position, replacing the task argument.
        task = getItem(position);
        Context context = binding.getRoot().getContext();

        binding.icon.setImageResource(getTaskIcon(task.getId()));
        binding.name.setText(task.getName());
        binding.points.setText(context.getString(R.string.points_reward, task.getPoints()));
        binding.describe.setText(task.getDescribe());

        // The status looked up by task id decides the button's look in goToDo.
        int state = tasksStatus.getStatus(task.getId());
        goToDo(binding.goToDo, state);

        // A new listener is created on each bind, so its toggle flag starts at false for the
        // rebound row.
        binding.expandCollapse.setOnClickListener(new ExpandCollapseClickListener(binding));
    }

    /**
     * Maps status 0 to 3 onto the button: 0 enables it as a to-do, 1 and 3 disable it as finished,
     * and 2 marks it selected with the claim-reward text. Any other value leaves the button
     * unchanged.
     */
    private void goToDo(TextView button, int state) {
        switch (state) {
            case 0:
                button.setText(R.string.do_task);
                button.setEnabled(true);
                button.setSelected(false);
                break;

            case 1:
                button.setText(R.string.task_today_completed);
                button.setEnabled(false);
                break;

            case 2:
                button.setText(R.string.receive_rewards);
                button.setSelected(true);
                break;

            case 3:
                button.setText(R.string.task_completed);
                button.setEnabled(false);
                break;
        }
    }

    /**
     * Task ids 1 and 4 share the login icon, 2 uses the sleep-monitor icon, and every other id
     * gets the default icon.
     */
    private int getTaskIcon(int taskId) {
        switch (taskId) {
            case 2:
                return R.drawable.ic_continuous_sleep_moniter;

            case 1:
            case 4:
                return R.drawable.ic_continuous_login;

            default:
                return R.drawable.ic_wechat_moments;
        }
    }

    private static final class ExpandCollapseClickListener implements View.OnClickListener {

        private final ItemPointsTaskBinding binding;
        private boolean expand = false;

        private ExpandCollapseClickListener(ItemPointsTaskBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {
            // Each click flips the flag, then shows or hides the description and swaps the arrow
            // icon to match.
            expand = !expand;
            binding.describe.setVisibility(expand ? View.VISIBLE : View.GONE);
            binding.expandCollapse.setImageResource(expand
                    ? R.drawable.ic_collapse_points_task
                    : R.drawable.ic_expand_points_task);
        }
    }
}
