/*
 * Lets the user pick how the awake alarm alerts: ringing (mode 0), vibrate (1) or both (2).
 * onCreate wires one ModeClick per row and marks the row matching the stored mode. A click marks
 * the new row, stores the mode on the awake alarm and closes the dialog.
 */
package com.normevex.sleepbutler.ui.alarm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.DialogAlarmModeBinding;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.alarm.AppAlarm;

/**
 * 提醒模式
 */
public class AlarmModeDialog extends Dialog {

    /**
     * Inflated in the field initializer so the constructor can set it as the content view.
     */
    private final DialogAlarmModeBinding mView = DialogAlarmModeBinding.inflate(getLayoutInflater());

    public AlarmModeDialog(Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(mView.getRoot());
    }

    private ViewGroup mSelection = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mView.ringing.setOnClickListener(new ModeClick(0));
        mView.vibrate.setOnClickListener(new ModeClick(1));
        mView.ringingVibrate.setOnClickListener(new ModeClick(2));

        // A stored mode other than 0, 1 or 2 leaves no row marked.
        switch (AppAlarm.getAwakeAlarm().getMode()) {
            case 0:
                select(mView.ringing);
                break;
            case 1:
                select(mView.vibrate);
                break;
            case 2:
                select(mView.ringingVibrate);
                break;
        }
    }

    private void select(View view) {
        if (mSelection != null) setSelected(mSelection, false);
        // The previous row is unmarked first, so at most one row shows as selected. Only ViewGroup
        // rows are tracked.
        if (view instanceof ViewGroup) setSelected(mSelection = (ViewGroup) view, true);
    }

    /**
     * Each row's second child (index 1) must be an ImageView, and its icon shows the selection
     * state.
     */
    private void setSelected(ViewGroup layout, boolean selected) {
        ((ImageView) layout.getChildAt(1)).setImageResource(selected
                ? R.drawable.ic_selected : R.drawable.ic_select);
    }

    private class ModeClick implements View.OnClickListener {

        private final int mode;

        public ModeClick(int mode) {
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {
            select(v);

            AlarmInfo alarm = AppAlarm.getAwakeAlarm();
            alarm.setMode(mode);
            // The mode is saved as soon as it is clicked, with no separate confirm step.
            AppAlarm.update(alarm);

            dismiss();
        }
    }
}
