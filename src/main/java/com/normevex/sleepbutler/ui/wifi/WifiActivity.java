/*
 * A three-page wizard that sends Wi-Fi credentials to a device through a WifiConfigTask, then
 * shows the task's progress and outcome. Page one collects the SSID and password. next() checks
 * them, asks for the Bluetooth permission and calls startConfig, which starts the task. The task's
 * listener only stores the reported step and result and posts message 0 to mHandler. handleMessage
 * then moves the step list forward one row at a time and, once the task reports completion, posts
 * message 1, which opens the result page through complete(). mStep decides what the single next
 * button does, and reset() returns everything to page one and cancels the task.
 */
package com.normevex.sleepbutler.ui.wifi;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppContract;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ActivityWifiBinding;
import com.normevex.sleepbutler.databinding.ItemWifiConfigSolutionBinding;
import com.normevex.sleepbutler.databinding.ItemWifiStep1Binding;
import com.normevex.sleepbutler.databinding.ItemWifiStep2Binding;
import com.normevex.sleepbutler.databinding.ItemWifiStep3Binding;
import com.normevex.sleepbutler.databinding.ItemWifiStepBinding;
import com.normevex.sleepbutler.databinding.PagerWifiStepBinding;
import com.normevex.sleepbutler.model.bluetooth.WifiConfigTask;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.permission.FunPermissionRequest;
import com.normevex.sleepbutler.model.wifi.WifiStep;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.ListItemDecoration;
import com.normevex.sleepbutler.tool.RemindException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WifiActivity extends BaseActivity<ActivityWifiBinding, AppContract.Presenter> {

    /**
     * Checked in start() before configuration begins; it is set up as the Bluetooth request in
     * onInit.
     */
    private final FunPermissionRequest mPermissionRequest = new FunPermissionRequest();
    /**
     * Set up as the Wi-Fi request; loadWifi asks for it before reading the SSID of the current
     * connection.
     */
    private final FunPermissionRequest mWifiRequest = new FunPermissionRequest();

    private DeviceInfo mDevice;
    private Handler mHandler;

    /**
     * Null whenever no configuration is running; stopConfig cancels the task and clears this
     * field.
     */
    private WifiConfigTask mTask = null;
    /**
     * The wizard page (1 to 3) that the next button acts on.
     */
    private int mStep = 1;
    /**
     * The last step reported by the task; handleMessage moves mCurrentStep toward this value one
     * row per message.
     */
    private int mConfigStep = 0;
    private int mCurrentStep = 1;
    /**
     * 1 means success, 0 means no result has been reported, and -1 to -5 each select an error text
     * in complete().
     */
    private int mResult = 0;
    /**
     * True from startConfig (or the test branch of start) until handleMessage sees completion;
     * while it is false, onStep calls and message 0 are ignored.
     */
    private boolean mIsConfiguring = false;
    private boolean mComplete = false;

    private SampleAdapter<WifiStep, ItemWifiStepBinding> mStepAdapter;

    private ItemWifiStep1Binding mStepView1;
    private ItemWifiStep3Binding mStepView3;

    /**
     * When true, start() skips checks and permissions, runs the simulated sequence in test() once,
     * and clears the flag.
     */
    private boolean test = false;

    @Override
    protected void onInit() {
        // The device must be passed as the "device" extra, because it is dereferenced below
        // without a null check.
        mDevice = (DeviceInfo) getIntent().getSerializableExtra("device");

        mPermissionRequest.initBluetoothRequest(this);
        mWifiRequest.initWifiRequest(this);

        // Listener calls can come from other threads (test() calls from one), so UI updates are
        // routed through this handler.
        mHandler = new Handler(this::handleMessage);

        mView.deviceName.setText(AppUtils.getBluetoothName(mDevice.getSerial()));
    }

    @Override
    protected void onInitView() {
        mView.next.setOnClickListener(this::next);

        // These values are passed to onBindPager as page identifiers; pages 1, 2 and 3 sit at
        // pager positions 0, 1 and 2.
        List<Integer> pages = Arrays.asList(1, 2, 3);
        SampleAdapter<Integer, PagerWifiStepBinding> adapter = new SampleAdapter<>(pages, PagerWifiStepBinding.class, this::onBindPager);
        mView.pager.setAdapter(adapter);
        // A limit of 2 keeps all three pages bound, so mStepView1, mStepAdapter and mStepView3
        // exist before next(), reset() or complete() use them.
        mView.pager.setOffscreenPageLimit(2);
        // Swiping is disabled, so pages change only through setCurrentItem calls.
        mView.pager.setUserInputEnabled(false);
    }

    private void updateWifiSsid() {
        WifiInfo wifiInfo = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        if (wifiInfo != null) {
            mStepView1.wifiName.setText(getSsid(wifiInfo));
        }
    }

    /**
     * getSSID returns UTF-8 names wrapped in double quotes, and one outer pair is removed:
     * "\"Home\"" becomes Home, while an unquoted name comes back unchanged.
     */
    private String getSsid(WifiInfo wifiInfo) {
        String ssid = wifiInfo.getSSID();
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Simulates the task from a background thread: step 1 after 2 s, step 3 a second later, then
     * result -2 after 3 s more, which leads to the error page with solutions 1, 2 and 5.
     */
    private void test() {
        new Thread(() -> {
            try {
                Thread.sleep(2000);
                mWifiConfigListener.onStep(1);
                Thread.sleep(1000);
                mWifiConfigListener.onStep(3);
                Thread.sleep(3000);
                mWifiConfigListener.onComplete(-2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * The page value picks which view to inflate; a value other than 1, 2 or 3 would leave v null.
     */
    private void onBindPager(PagerWifiStepBinding binding, Integer data, int position) {
        View v = null;
        switch (data) {
            case 1:
                v = bindStep1();
                break;
            case 2:
                v = bindStep2();
                break;
            case 3:
                v = bindStep3();
                break;
        }
        binding.content.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private View bindStep1() {
        ItemWifiStep1Binding view = ItemWifiStep1Binding.inflate(getLayoutInflater());
        view.passwordVisibleSwt.setOnCheckedChangeListener(this::onPasswordVisibleChanged);
        view.noPasswordSwt.setOnCheckedChangeListener(this::onPasswordEnableChanged);

        mStepView1 = view;

        // Posted rather than called directly, so the permission request starts after this page has
        // finished binding.
        mHandler.post(this::loadWifi);

        return view.getRoot();
    }

    /**
     * When permission is granted, the SSID field is filled; when it is denied, only a toast is
     * shown and the field is left as it was.
     */
    private void loadWifi() {
        mWifiRequest.request(new FunPermissionRequest.PermissionRequestCallback() {
            @Override
            public void onGranted() {
                updateWifiSsid();
            }

            @Override
            public void onDenied(int reason) {
                toast(R.string.msg_ssid_disable);
            }
        });
    }

    /**
     * Switches between plain and masked text, then moves the cursor back to the end of the text.
     */
    private void onPasswordVisibleChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mStepView1.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mStepView1.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mStepView1.password.setSelection(mStepView1.password.getText().toString().length());
    }

    /**
     * Checking "no password" disables and clears the field, and start() then skips the password
     * check.
     */
    private void onPasswordEnableChanged(CompoundButton buttonView, boolean isChecked) {
        mStepView1.password.setEnabled(!isChecked);
        if (isChecked) {
            mStepView1.password.setText("");
        }
    }

    private View bindStep2() {
        ItemWifiStep2Binding view = ItemWifiStep2Binding.inflate(getLayoutInflater());

        List<WifiStep> steps = new ArrayList<>();
        steps.add(new WifiStep(R.string.wifi_config_step_0));
        steps.add(new WifiStep(R.string.wifi_config_step_1));
        steps.add(new WifiStep(R.string.wifi_config_step_2));
        steps.add(new WifiStep(R.string.wifi_config_step_3));

        // The adapter keeps these four rows; reset() and handleMessage redraw them through notify
        // calls.
        mStepAdapter = new SampleAdapter<>(steps, ItemWifiStepBinding.class, this::bindStep);
        view.list.setAdapter(mStepAdapter);
        view.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        view.list.addItemDecoration(ListItemDecoration.vertical(8));

        // bindStep draws each row from mCurrentStep and mComplete and never reads these states.
        steps.get(0).setState(2);
        steps.get(1).setState(2);
        steps.get(2).setState(1);
        steps.get(3).setState(0);

        return view.getRoot();
    }

    /**
     * Example: with mCurrentStep = 2, rows 0 and 1 show success, row 2 is running or shows its
     * final icon, and row 3 waits. Because mCurrentStep starts at 1, row 0 always shows success.
     */
    private void bindStep(ItemWifiStepBinding binding, WifiStep step, int position) {
        binding.name.setText(step.getName());

        if (position < mCurrentStep) {
            binding.state.setImageResource(R.drawable.ic_step_success);
            binding.name.setTextColor(0xFF000000);
        } else if (position > mCurrentStep) {
            binding.state.setImageResource(R.drawable.ic_step_wait);
            binding.name.setTextColor(0xFF666666);
        } else {
            binding.name.setTextColor(0xFF000000);
            // On the current row, a finished task shows the success icon only for result 1; any
            // other result shows the error icon.
            if (mComplete) {
                if (mResult == 1) {
                    binding.state.setImageResource(R.drawable.ic_step_success);
                } else {
                    binding.state.setImageResource(R.drawable.ic_step_error);
                }
            } else {
                binding.state.setImageResource(R.drawable.anim_wifi_step_running);
                ((AnimationDrawable) binding.state.getDrawable()).start();
            }
        }
    }

    private View bindStep3() {
        Lig.d("bindStep3", mResult);
        ItemWifiStep3Binding view = ItemWifiStep3Binding.inflate(getLayoutInflater());

        mStepView3 = view;

        return view.getRoot();
    }

    /**
     * On page 2 the button either asks to stop a running configuration or, once finished, shows
     * the result page at once.
     */
    private void next(View v) {
        switch (mStep) {
            case 1:
                start();
                break;
            case 2:
                if (mIsConfiguring) {
                    forceStop();
                } else {
                    // Removing the delayed message 1 stops complete() from running a second time
                    // when it arrives.
                    mHandler.removeMessages(1);
                    complete();
                }
                break;
            case 3:
                // Only success ends the activity with RESULT_OK; any other result returns the
                // wizard to page one for another try.
                if (mResult == 1) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    reset();
                }
                break;
        }
    }

    private void start() {
        if (test) {
            mStep = 2;
            mView.step2.setBackgroundResource(R.drawable.img_wifi_step_circle_selected);
            mView.step2Txt.setTextColor(0xFF1EC148);
            mView.pager.setCurrentItem(1);
            mView.next.setText(R.string.starting_wifi_config);
            mIsConfiguring = true;

            test = false;

            test();
            return;
        }

        // A RemindException from either check is shown as a toast and start() returns without
        // requesting permission.
        try {
            AppUtils.check(R.string.reminds_ssid_empty, mStepView1.wifiName);
            if (!mStepView1.noPasswordSwt.isChecked()) {
                AppUtils.check(R.string.reminds_password_empty, mStepView1.password);
            }
        } catch (RemindException e) {
            toast(e.getReminds());
            return;
        }

        mPermissionRequest.request(new FunPermissionRequest.PermissionRequestCallback() {
            @Override
            public void onGranted() {
                startConfig();
            }

            @Override
            public void onDenied(int reason) {
                toast(AppUtils.getDeniedMessage(reason));
            }
        });
    }

    /**
     * The callbacks only write fields and reschedule message 0. Removing the message before
     * sending it merges a burst of calls into one message 100 ms after the last call.
     */
    private final WifiConfigTask.OnWifiConfigListener mWifiConfigListener = new WifiConfigTask.OnWifiConfigListener() {
        @Override
        public void onStep(int step) {
            Lig.d("### onStep", step);
            // Steps reported after reset or while not configuring are dropped.
            if (mIsConfiguring) {
                mConfigStep = step;

                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 100L);
            }
        }

        @Override
        public void onComplete(int result) {
            mResult = result;
            mComplete = true;

            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 100L);
        }
    };

    private void startConfig() {
        // Both values are read from page one before the pager moves away from it.
        String wifiName = mStepView1.wifiName.getText().toString();
        String password = mStepView1.password.getText().toString();

        mStep = 2;
        mView.step2.setBackgroundResource(R.drawable.img_wifi_step_circle_selected);
        mView.step2Txt.setTextColor(0xFF1EC148);
        mView.pager.setCurrentItem(1);
        mView.next.setText(R.string.starting_wifi_config);

        // Any earlier task is cancelled before the new one is created, so only one task reports to
        // the listener.
        stopConfig();
        mIsConfiguring = true;

        mTask = new WifiConfigTask(mDevice, wifiName, password);
        mTask.setOnWifiConfigListener(mWifiConfigListener);
        mTask.start();
    }

    /**
     * Stop runs reset(), which also cancels the task; no action is attached to the Continue
     * button.
     */
    private void forceStop() {
        new ConfirmDialog<>(this)
                .setTip(R.string.tip)
                .setMessage(R.string.msg_cancel_wifi_config)
                .setLeft(R.string.stop, (dialog, view, tag) -> reset())
                .setRight(R.string.continue_str)
                .show();
    }

    /**
     * Returns the wizard to page one and redraws all four rows with mCurrentStep back at 1.
     */
    private void reset() {
        mStep = 1;
        mConfigStep = 0;
        mCurrentStep = 1;

        mView.step2.setBackgroundResource(R.drawable.img_wifi_step_circle);
        mView.step2Txt.setTextColor(0xFF000000);
        mView.step3.setBackgroundResource(R.drawable.img_wifi_step_circle);
        mView.step3Txt.setTextColor(0xFF000000);
        mView.pager.setCurrentItem(0, false);
        mView.next.setText(R.string.step_start);
        // Drops a pending step-list update so it cannot act on the cleared state.
        mHandler.removeMessages(0);
        mStepAdapter.notifyItemRangeChanged(0, mStepAdapter.getItemCount());

        mIsConfiguring = false;
        mComplete = false;
        mResult = 0;

        stopConfig();
    }

    private void stopConfig() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    /**
     * Opens the result page; the result code picks the icon, the text, the reason and the list of
     * solutions.
     */
    private void complete() {
        mStep = 3;

        mView.step3.setBackgroundResource(R.drawable.img_wifi_step_circle_selected);
        mView.step3Txt.setTextColor(0xFF1EC148);
        mView.pager.setCurrentItem(2);
        mView.next.setText(R.string.step_complete);

        ItemWifiStep3Binding view = mStepView3;

        if (mResult == 1) {
            view.resultIcon.setImageResource(R.drawable.ic_wifi_config_success);
            view.result.setText("");
            show(view.successTip);
            hide(view.errorLayout);
        } else {
            view.resultIcon.setImageResource(R.drawable.ic_wifi_config_error);
            view.result.setText(R.string.wifi_config_fail);
            hide(view.successTip);

            // With result 0 no outcome was reported, so only the failure text appears and the
            // button keeps its "complete" text; pressing it then calls reset().
            if (mResult == 0) {
                return;
            }

            show(view.errorLayout);
            mView.next.setText(R.string.re_wifi_config);

            List<Integer> solutions = new ArrayList<>();
            int reason = 0;

            switch (mResult) {
                case -1:
                    reason = R.string.wifi_config_error_1;
                    break;
                case -2:
                    reason = R.string.wifi_config_error_2;
                    break;
                case -3:
                    reason = R.string.wifi_config_error_3;
                    break;
                case -4:
                    reason = R.string.wifi_config_error_4;
                    break;
                case -5:
                    reason = R.string.wifi_config_error_5;
                    break;
            }

            if (reason != 0) {
                view.errorReason.setText(reason);
            } else {
                view.errorReason.setText("");
            }

            // Result -2 gets solutions 1, 2 and 5; every other error code gets 3, 4 and 5.
            if (mResult == -2) {
                solutions.add(R.string.solution_1);
                solutions.add(R.string.solution_2);
                solutions.add(R.string.solution_5);
            } else {
                solutions.add(R.string.solution_3);
                solutions.add(R.string.solution_4);
                solutions.add(R.string.solution_5);
            }

            SampleAdapter<Integer, ItemWifiConfigSolutionBinding> adapter = new SampleAdapter<>(
                    solutions, ItemWifiConfigSolutionBinding.class, (binding, data, position) -> {
                // Items are numbered from one, so position 0 shows "1、".
                binding.number.setText(String.format("%s、", (position + 1)));
                binding.name.setText(data);
            });

            view.solutionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            view.solutionList.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running task so it stops reporting to this activity after it is destroyed.
        stopConfig();
    }

    // Message 0 advances the step list, any other message shows the result page
    private boolean handleMessage(@NonNull Message msg) {
        // Example: mCurrentStep = 1 and onStep(3) arrives. The first message redraws rows 1 and 2
        // and sets mCurrentStep to 2. A second message 100 ms later redraws rows 2 and 3 and sets
        // it to 3. Nothing more happens until mComplete is set.
        Lig.d("handleMessage", mCurrentStep);
        if (msg.what == 0) {
            if (!mIsConfiguring) {
                return false;
            }

            if (mCurrentStep < mConfigStep) {
                mStepAdapter.notifyItemChanged(mCurrentStep);
                mStepAdapter.notifyItemChanged(++mCurrentStep);
                mHandler.sendEmptyMessageDelayed(0, 100L);
            } else if (mComplete) {
                mStepAdapter.notifyItemChanged(mCurrentStep);
                mView.next.setText(R.string.step_next);
                mIsConfiguring = false;
                mHandler.sendEmptyMessageDelayed(1, 500L);
            }
        } else {
            complete();
        }
        return false;
    }
}
