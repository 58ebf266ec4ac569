/*
 * Turns a span of text into a link that opens the privacy agreement screen, passing the int given
 * at construction as the "tag" extra.
 */
package com.normevex.sleepbutler.model.login;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.normevex.sleepbutler.ui.login.PrivacyAgreementActivity;

public class PrivacyAgreementClick extends ClickableSpan {

    private final Context context;
    /**
     * Forwarded unchanged as the "tag" extra; only the receiving screen reads it.
     */
    private final int tag;

    public PrivacyAgreementClick(Context context, int tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void onClick(@NonNull View view) {
        // A new Intent is built on every tap, so each click launches the screen again.
        Intent intent = new Intent(context, PrivacyAgreementActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }
}
