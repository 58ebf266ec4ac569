/*
 * Builds the "my" tab: nickname, total points and photo from getUser(), a red dot on the about row
 * when AppUtils.shouldTip says so, and rows that open other screens. The binding is inflated once
 * and kept, so later onCreateView calls return the same views without wiring them again. The
 * profile editor and the about page both open through one launcher, and onActivityResult picks
 * what to refresh from the "request" extra in the returned data: 74 updates the red dot, anything
 * else reloads the user. The device and family screens are started through the host MainActivity
 * rather than here. Sign-in events delivered to onTotalSignIn also reload the user.
 */
package com.normevex.sleepbutler.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.FragmentMyBinding;
import com.normevex.sleepbutler.databinding.ViewMyFunctionBinding;
import com.normevex.sleepbutler.model.user.UserContract;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.bench.BenchActivity;
import com.normevex.sleepbutler.ui.device.MyDevicesActivity;
import com.normevex.sleepbutler.ui.family.FamilyActivity;
import com.normevex.sleepbutler.ui.main.AboutActivity;
import com.normevex.sleepbutler.ui.main.MainActivity;
import com.normevex.sleepbutler.ui.points.AddressListActivity;
import com.normevex.sleepbutler.ui.points.OrderListActivity;
import com.normevex.sleepbutler.ui.points.PointsTaskActivity;
import com.normevex.sleepbutler.ui.sleep.SleepReportActivity;

import pers.lic.mvp.api.IListener;

public class MyFragment extends BaseFragment<UserContract.Presenter> {
    public static final boolean SHOW_BENCH = false;
    private FragmentMyBinding mView;
    /**
     * Registered in onCreate because AndroidX only allows registerForActivityResult before the
     * fragment is started; registering later throws.
     */
    private ActivityResultLauncher<Intent> mLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onActivityResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the stored binding means initStatus and initView run only for the first
        // inflation, so listeners and the status bar height are set once.
        if (mView == null) {
            mView = FragmentMyBinding.inflate(inflater);
            initStatus();
            initView();
        }
        return mView.getRoot();
    }

    private void initStatus() {
        View statusBar = mView.statusBar.myStatusBar;
        // Sizes the placeholder view to the real status bar height so content starts below it; the
        // cast requires the placeholder's parent to be a LinearLayout.
        int height = AppUtils.getStatusHeight(requireActivity());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = height;
        statusBar.setLayoutParams(params);
    }

    private void initView() {
        updateUser();
        updateUpgradeReminds();

        mView.profileLayout.setOnClickListener(this::edit);
        mView.nameLayout.setOnClickListener(this::edit);
        mView.report.setOnClickListener(this::report);
        mView.devices.setOnClickListener(this::devices);
        mView.family.setOnClickListener(this::family);
        mView.pointsSignIn.setOnClickListener(this::points);
        // The bench row is hidden here whatever SHOW_BENCH holds, and bench() is never attached as
        // a listener.
        mView.bench.getRoot().setVisibility(View.GONE);
        initFunction(mView.order, R.drawable.ic_my_order, R.string.fun_my_order, this::order);
        initFunction(mView.suggestion, R.drawable.ic_my_feedback, R.string.fun_my_suggestion, this::suggestion);
        initFunction(mView.address, R.drawable.ic_my_address, R.string.fun_my_address, this::address);
        initFunction(mView.optimizedUse, R.drawable.ic_optimized_use, R.string.fun_optimized_use, this::optimizedUse);
        initFunction(mView.about, R.drawable.ic_my_about, R.string.fun_my_about, this::about);
    }

    private void updateUser() {
        UserInfo user = getUser();
        mView.name.setText(user.getNickname());
        mView.points.setText(String.valueOf(user.getUserTotalIntegral()));
        AppUtils.loadProfile(requireActivity(), mView.profile, user.getPhoto(), 70);
    }

    private void updateUpgradeReminds() {
        // Run at first setup and again only when the about page returns OK with request 74.
        if (AppUtils.shouldTip(getContext())) {
            mView.about.redDot.setVisibility(View.VISIBLE);
        } else {
            mView.about.redDot.setVisibility(View.GONE);
        }
    }

    /**
     * Every function row shares the ViewMyFunctionBinding layout, so one helper fills its icon,
     * label and click handler.
     */
    private void initFunction(ViewMyFunctionBinding view, int iconId, int nameId, View.OnClickListener listener) {
        view.icon.setImageResource(iconId);
        view.name.setText(nameId);
        view.getRoot().setOnClickListener(listener);
    }

    private void bench(View view) {
        enterNextActivity(BenchActivity.class);
    }

    private void order(View view) {
        enterNextActivity(OrderListActivity.class);
    }

    private void suggestion(View view) {
        enterNextActivity(ComplaintAdvicesActivity.class);
    }

    private void address(View view) {
        enterNextActivity(AddressListActivity.class);
    }

    private void optimizedUse(View view) {
        enterNextActivity(OptimizedUseActivity.class);
    }

    private void about(View view) {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        // onActivityResult reads "request" from the returned data, not from this intent, so 74
        // routes correctly only if the about page puts it back.
        intent.putExtra("request", 74);
        mLauncher.launch(intent);
    }

    private void enterNextActivity(Class<? extends Activity> activity) {
        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
    }

    private void edit(View view) {
        Intent intent = new Intent(getActivity(), UserActivity.class);
        // 58 is never checked on return: any OK result without 74 falls through to updateUser.
        intent.putExtra("request", 58);
        intent.putExtra("tag", 1);
        mLauncher.launch(intent);
    }

    private void report(View view) {
        Intent intent = new Intent(getActivity(), SleepReportActivity.class);
        startActivity(intent);
    }

    private void devices(View view) {
        // Launching is left to MainActivity; requireActivity() is cast, so hosting this fragment
        // in any other activity throws ClassCastException.
        Intent intent = new Intent(getActivity(), MyDevicesActivity.class);
        ((MainActivity) requireActivity()).launchDeviceIntent(intent);
    }

    private void family(View view) {
        Intent intent = new Intent(getActivity(), FamilyActivity.class);
        ((MainActivity) requireActivity()).launchMemberIntent(intent);
    }

    private void points(View view) {
        Intent intent = new Intent(getActivity(), PointsTaskActivity.class);
        startActivity(intent);
    }

    private void onActivityResult(ActivityResult result) {
        // Nothing refreshes unless isResultOk accepts the result.
        if (isResultOk(result)) {
            Intent data = result.getData();
            // 74 comes back from the about page, anything else from the profile editor
            int request = data != null ? data.getIntExtra("request", 0) : 0;
            // A null data intent yields request 0, which also reloads the user.
            if (request == 74) {
                updateUpgradeReminds();
            } else {
                updateUser();
            }
        }
    }

    /**
     * A sign-in changes the points total, so the whole user block is re-read from getUser().
     */
    @IListener(Views.class)
    public void onTotalSignIn() {
        updateUser();
    }
}
