/*
 * A dialog with the AppDialog style and dialog_app layout, whose window fills the screen width and
 * wraps its content height.
 */
package com.normevex.sleepbutler.base;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.normevex.sleepbutler.R;

public class AppDialog extends Dialog {

    public AppDialog(Context context) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_app);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
