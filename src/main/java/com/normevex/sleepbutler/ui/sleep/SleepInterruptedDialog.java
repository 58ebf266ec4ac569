/*
 * Dialog shown after a sleep session is interrupted. It lists help tips picked from the current
 * AppConfig flags and offers a button that opens OptimizedUseActivity. One set of tips is shown
 * when the sleep monitor reported falling asleep without an interruption; the other set is shown
 * in every other case. Either button dismisses the dialog.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.DialogSleepInterruptedBinding;
import com.normevex.sleepbutler.databinding.ItemInterruptHelpBinding;
import com.normevex.sleepbutler.tool.ListItemDecoration;
import com.normevex.sleepbutler.ui.user.OptimizedUseActivity;

import java.util.Arrays;

public class SleepInterruptedDialog extends Dialog {

    /**
     * Field initialisers run after the Dialog constructor returns, so the context is already
     * available for getLayoutInflater. The binding is therefore ready when the constructor calls
     * setContentView.
     */
    private final DialogSleepInterruptedBinding mView = DialogSleepInterruptedBinding.inflate(getLayoutInflater());

    public SleepInterruptedDialog(Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConfig config = new AppConfig(getContext());
        Integer[] helps;
        // Three monitor-asleep tips are used only when the asleep flag is set and the interrupted
        // flag is not. Otherwise the four interruption tips are shown.
        if (config.isSleepMonitorAsleep() && !config.isSleepInterrupted()) {
            helps = new Integer[]{
                    R.string.monitor_asleep_help_1,
                    R.string.monitor_asleep_help_2,
                    R.string.monitor_asleep_help_3};
        } else {
            helps = new Integer[]{
                    R.string.interrupt_help_1,
                    R.string.interrupt_help_2,
                    R.string.interrupt_help_3,
                    R.string.interrupt_help_4};
        }

        mView.list.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mView.list.addItemDecoration(ListItemDecoration.vertical(4));
        // Each entry is a string resource id, so the row binder passes intValue() to setText(int)
        // to load the localized text rather than printing the number.
        mView.list.setAdapter(new SampleAdapter<>(Arrays.asList(helps),
                ItemInterruptHelpBinding.class, (v, instance, position) ->
                v.name.setText(instance.intValue())));

        // The OK button starts out in the selected state, presumably so it is styled as the main
        // action.
        mView.ok.setSelected(true);
        mView.cancel.setOnClickListener((v) -> dismiss());
        mView.ok.setOnClickListener(v -> optimizedUse());
    }

    private void optimizedUse() {
        // The activity is started from the dialog's own context before the dialog is dismissed.
        getContext().startActivity(new Intent(getContext(), OptimizedUseActivity.class));
        dismiss();
    }
}
