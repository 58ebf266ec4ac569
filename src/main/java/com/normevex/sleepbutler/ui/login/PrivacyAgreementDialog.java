/*
 * Modal dialog asking the user to accept the user agreement and privacy policy. The text has two
 * tappable, blue link ranges, and the dialog cannot be cancelled, so it closes only through its
 * two buttons. Each button calls the matching OnCallback method, then dismisses.
 */
package com.normevex.sleepbutler.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.DialogPrivacyAgreementBinding;
import com.normevex.sleepbutler.model.login.PrivacyAgreementClick;

public class PrivacyAgreementDialog extends Dialog {
    private final DialogPrivacyAgreementBinding mView;
    private final OnCallback mCallback;

    public PrivacyAgreementDialog(@NonNull Context context, OnCallback callback) {
        super(context, R.style.DefaultDialog);
        mCallback = callback;
        mView = DialogPrivacyAgreementBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
        // Not cancelable, so back and outside taps are ignored; only refuse or agree close it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPrivacyAgreement(mView.content1);
        mView.cancel.setOnClickListener(this::refuse);
        mView.agree.setOnClickListener(this::agree);
        // Widens the window to full width; the height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initPrivacyAgreement(TextView view) {
        Context context = getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.privacy_agreement_1));

        // Offsets 5–11 and 12–18 are character ranges in R.string.privacy_agreement_1, colored
        // blue and given click spans with tags 0 and 1; they must track that string.
        builder.setSpan(new ForegroundColorSpan(0xff0000ff), 5, 11, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xff0000ff), 12, 18, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new PrivacyAgreementClick(context, 0), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacyAgreementClick(context, 1), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(builder);
    }

    private void refuse(View v) {
        // The callback runs before dismiss, and a null callback passed to the constructor would
        // throw here.
        mCallback.onRefuse();
        dismiss();
    }

    private void agree(View v) {
        mCallback.onAgree();
        dismiss();
    }

    public interface OnCallback {
        void onRefuse();
        void onAgree();
    }
}
