/*
 * Shows an upgrade prompt with the version and its explanation text. Confirming sends the
 * UpgradeInfo to UpgradeService through a service intent and closes the dialog. Declining saves
 * the version as ignored before cancel(), so MainActivity stops offering it, and any cancel
 * listener set by the caller runs.
 */
package com.normevex.sleepbutler.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.app.AppContract;
import com.normevex.sleepbutler.base.BaseDialog;
import com.normevex.sleepbutler.databinding.DialogUpgradeBinding;
import com.normevex.sleepbutler.model.upgrade.UpgradeInfo;
import com.normevex.sleepbutler.model.upgrade.UpgradeService;

public class UpgradeDialog extends BaseDialog<AppContract.Presenter> {

    private final UpgradeInfo mUpgrade;
    private final DialogUpgradeBinding mView;

    public UpgradeDialog(@NonNull Context context, UpgradeInfo upgrade) {
        super(context, R.style.DefaultDialog);
        mUpgrade = upgrade;
        mView = DialogUpgradeBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A version of 1.3 shows as "v1.3".
        mView.version.setText(String.format("v%s", mUpgrade.getVersion()));
        mView.msg.setText(mUpgrade.getUpdateExplain());
        mView.cancel.setOnClickListener(this::cancel);
        mView.ok.setOnClickListener(this::upgrade);
        // Only strategy 1 relabels the decline button with the cancel string; other strategies
        // keep the layout's text.
        if (mUpgrade.getStrategy() == 1) {
            mView.cancel.setText(R.string.cancel);
        }
    }

    private void cancel(View view) {
        new AppConfig(getContext()).editor().setIgnoreVersion(mUpgrade.getVersion()).apply();
        // cancel() rather than dismiss(), so a cancel listener such as MainActivity's finish also
        // runs.
        cancel();
    }

    private void upgrade(View view) {
        Intent intent = new Intent(getContext(), UpgradeService.class);
        // The whole UpgradeInfo goes along as the "upgrade" extra.
        intent.putExtra("upgrade", mUpgrade);
        getContext().startService(intent);
        toast(R.string.msg_downloading);
        dismiss();
    }
}
