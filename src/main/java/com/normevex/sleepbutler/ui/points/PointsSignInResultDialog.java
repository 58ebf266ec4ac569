/*
 * Briefly shows points gained and a message, then closes itself after three seconds or when
 * tapped, whichever comes first.
 */
package com.normevex.sleepbutler.ui.points;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.DialogSignInResultBinding;

public class PointsSignInResultDialog extends Dialog {
    private final Handler mHandler = new Handler();

    public PointsSignInResultDialog(Context context, int points, int resId) {
        super(context, R.style.PointsDialog);
        DialogSignInResultBinding view = DialogSignInResultBinding.inflate(getLayoutInflater());
        // Shows a leading plus sign, so 5 points read "+5".
        view.points.setText(String.format("+%s", points));
        view.msg.setText(resId);
        view.getRoot().setOnClickListener(v -> dismiss());
        setContentView(view.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The auto-close is queued on the handler of the thread that created the dialog.
        mHandler.postDelayed(this::dismiss, 3000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the pending auto-close, so a tap before three seconds leaves no delayed dismiss
        // behind.
        mHandler.removeCallbacksAndMessages(null);
    }
}
