/*
 * Shows the user's profile, points total, a seven-day check-in strip and a list of point tasks.
 * onLoad asks the presenter for the sign-in tasks, and the reply arrives in onSignInPointTasks,
 * which fills the adapter and redraws the strip. Tapping a task either starts its action or claims
 * its reward through the presenter, and the outcomes come back in onSignIn and onCommitPointTask,
 * which recompute task statuses in the adapter. The last sign-in time kept in the user config lets
 * the button show the signed state before the server answers.
 */
package com.normevex.sleepbutler.ui.points;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityPointsTaskBinding;
import com.normevex.sleepbutler.databinding.ViewPointsSignInBinding;
import com.normevex.sleepbutler.model.points.CheckInfo;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.model.points.PointsTask;
import com.normevex.sleepbutler.model.points.PointsTaskAdapter;
import com.normevex.sleepbutler.model.points.SignInTaskResult;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.ListItemDecoration;
import com.normevex.sleepbutler.ui.main.MainActivity;
import com.normevex.sleepbutler.ui.sleep.SleepReportActivity;

import java.util.ArrayList;
import java.util.List;

import pers.lic.mvp.api.IListener;

public class PointsTaskActivity extends BaseActivity<ActivityPointsTaskBinding, PointsContract.Presenter> {
    private PointsTaskAdapter mAdapter;
    /**
     * Request codes for startActivityForResult; onActivityResult recomputes task statuses when
     * REQUEST_SHARE or REQUEST_ARTICLE returns.
     */
    private final int REQUEST_SHARE = 1;
    private final int REQUEST_EXCHANGE = 2;
    private final int REQUEST_ARTICLE = 3;

    @Override
    protected void onInit() {
        // The adapter is created from the user config here and must exist before onInitView
        // attaches the click listener and the list.
        mAdapter = new PointsTaskAdapter(getUserConfig());
    }

    @Override
    protected void onInitView() {
        UserInfo user = getCurrentUser();
        AppUtils.loadProfile(this, mView.profile, user.getPhoto(), 96);
        mView.name.setText(user.getNickname());
        // Shows the cached total; onTotalSignIn rewrites it from the current user when the
        // presenter reports a new total.
        mView.points.setText(String.valueOf(user.getUserTotalIntegral()));

        mAdapter.setOnItemClickListener(this::onTaskClick);

        mView.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mView.list.addItemDecoration(ListItemDecoration.vertical(20));
        mView.list.setAdapter(mAdapter);

        // Uses the locally stored sign-in time so a check-in made earlier today shows as signed at
        // once; the server reply can also mark it signed later.
        if (AppUtils.isToday(getUserConfig().getLastSignInTime())) {
            signed();
        }
        else {
            mView.sign.setText(R.string.check_in);
        }
    }

    private void onTaskClick(View v, PointsTask task, int position) {
        int id = task.getId();
        // The status comes from the adapter by task id: 0 starts the task's action, 2 claims its
        // points, and any other value makes the tap do nothing.
        int state = mAdapter.getTaskStatus(id);
        if (state == 0) {
            switch (id) {
                // Tasks 1 and 2 send the same sign-in request as the check-in button.
                case 1:
                case 2:
                    signIn(null);
                    break;
                case 3: {
                    Intent intent = new Intent(this, SleepReportActivity.class);
                    // Opened for a result so the share task's status is recomputed when the report
                    // screen returns.
                    startActivityForResult(intent, REQUEST_SHARE);
                }
                break;
                case 4: {
                    Intent intent = new Intent(this, MainActivity.class);
                    // CLEAR_TOP with NEW_TASK brings MainActivity forward and drops the screens
                    // above it; the "tag" extra is 3 here and 1 in exchange.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("tag", 3);
                    startActivity(intent);
                }
                break;
            }
        }
        else if (state == 2) {
            mPresenter.commitPointTask(getCurrentUser(), task);
        }
    }

    private void signed() {
        mView.sign.setText(R.string.signed_in);
        mView.signIcon.setVisibility(View.GONE);
    }

    @Override
    protected void onLoad() {
        UserInfo user = getCurrentUser();
        mPresenter.getSignInPointTasks(user.getId());
    }

    public void exchange(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tag", 1);
        startActivity(intent);
        // This screen is closed after handing over to MainActivity.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Statuses are recomputed whatever resultCode the returning screen set.
        if (requestCode == REQUEST_SHARE || requestCode == REQUEST_ARTICLE) {
            mAdapter.updateTasksStatus();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @IListener(PointsContract.View.class)
    public void onSignInPointTasks(Result<SignInTaskResult> result) {
        // On failure the list stays empty and the strip is left unchanged.
        if (!result.success()) {
            return;
        }

        SignInTaskResult task = result.getData();
        mAdapter.setTask(task);
        mAdapter.updateTasksStatus();
        // Only task id 3 goes into the list, so ids [1, 2, 3, 4] become [3]; sign-in is shown
        // through the strip and the button instead.
        mAdapter.setList(filterTask(task.getTasks()));

        setupSingIn(task.getDayOfSignIn());
        if (task.isTodaySignIn()) {
            signed();
        }
    }

    private List<PointsTask> filterTask(List<PointsTask> list) {
        List<PointsTask> result = new ArrayList<>();
        for (PointsTask task : list) {
            if (task.getId() == 3) {
                result.add(task);
            }
        }
        return result;
    }

    private void setupSingIn(int count) {
        mView.dayOfSignedIn.setText(getString(R.string.day_of_sign_in, count));

        ViewPointsSignInBinding[] signs = new ViewPointsSignInBinding[] {mView.sign1, mView.sign2, mView.sign3, mView.sign4, mView.sign5, mView.sign6, mView.sign7};
        TextView[] texts = new TextView[] {mView.signTv1, mView.signTv2, mView.signTv3, mView.signTv4, mView.signTv5, mView.signTv6, mView.signTv7};
        View[] lines = new View[] {mView.line1, mView.line2, mView.line3, mView.line4, mView.line5, mView.line6};

        int signed = Math.min(count, 7);
        for (int i = 0; i < signed; i++) {
            ViewPointsSignInBinding binding = signs[i];
            binding.background.setBackgroundResource(R.drawable.ic_point_signed_in);
            binding.points.setVisibility(View.GONE);
            binding.pointsUnit.setVisibility(View.GONE);
            texts[i].setText(R.string.points_signed_in);
            texts[i].setTextColor(0xff1ca02c);
            if (i > 0) {
                // Line i - 1 joins day i to the day before it, so it is selected only when both
                // days are signed.
                lines[i - 1].setSelected(true);
            }
        }

        for (int i = signed; i < 7; i++) {
            ViewPointsSignInBinding binding = signs[i];
            binding.background.setBackgroundResource(R.drawable.ic_point_circle);
            binding.points.setVisibility(View.VISIBLE);
            binding.pointsUnit.setVisibility(View.VISIBLE);
            texts[i].setText(getString(R.string.day_of_sing_in, i + 1));
            texts[i].setTextColor(0xffb6b6b6);
        }

        // The seventh slot always ends with the circle background and hidden points, whatever both
        // loops set before.
        ViewPointsSignInBinding binding = signs[6];
        binding.background.setBackgroundResource(R.drawable.ic_point_circle);
        binding.points.setVisibility(View.GONE);
        binding.pointsUnit.setVisibility(View.GONE);
    }

    public void signIn(View view) {
        UserInfo user = getCurrentUser();
        mPresenter.signIn(user);
    }

    @IListener(PointsContract.View.class)
    public void onSignIn(Result<CheckInfo> result) {
        // The data is read before checking success because the -1 branch also uses its points.
        CheckInfo info = result.getData();
        if (result.success()) {
            signed();
            setupSingIn(info.getDayOfSignIn());
            mAdapter.updateTasksStatus();
            getUserConfig().setLastSignInTime(System.currentTimeMillis());
            // The reward is the server's new total minus the cached total, e.g. 130 - 120 = 10, so
            // the cached user must still hold the total from before this sign-in.
            int point = info.getPoints() - getCurrentUser().getUserTotalIntegral();
            new PointsSignInResultDialog(this, point, R.string.msg_sign_in_success).show();
        }
        else if (result.getCode() == -1) {
            signed();
            getUserConfig().setLastSignInTime(System.currentTimeMillis());
            new ConfirmDialog<>(this, R.style.NoAnimDialog).setTip(R.string.tip).setMessage(getString(R.string.msg_signed, info.getPoints())).setRight(R.string.ok).single().show();
        }
        else {
            toast(R.string.error_sign_in);
        }
    }

    @IListener(PointsContract.View.class)
    public void onTotalSignIn() {
        mView.points.setText(String.valueOf(getCurrentUser().getUserTotalIntegral()));
    }

    @IListener(PointsContract.View.class)
    public void onCommitPointTask(PointsTask task, Result<None> result) {
        if (result.success()) {
            new PointsSignInResultDialog(this, task.getPoints(), R.string.msg_receive_success).show();
            mAdapter.updateTasksStatus();
        }
        else if (result.getCode() == -1) {
            // On -1 the task is set to state 1 before statuses are recomputed, so a second tap no
            // longer sends the claim.
            task.setState(1);
            mAdapter.updateTasksStatus();
        }
    }
}
