/*
 * Shows either the user agreement or the privacy policy, chosen by the "tag" intent extra. It
 * reads an HTML asset into a string and renders it with Html.fromHtml.
 */
package com.normevex.sleepbutler.ui.login;

import android.text.Html;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppContract;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityPrivacyAgreementBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyAgreementActivity extends BaseActivity<ActivityPrivacyAgreementBinding, AppContract.Presenter> {
    private int mTag;

    @Override
    protected void onInit() {
        // Tag 0, also the default when the extra is missing, selects the user agreement; any other
        // value selects the privacy policy.
        mTag = getIntent().getIntExtra("tag", 0);
        if (mTag == 0) {
            setTitle(R.string.user_agreement);
        } else {
            setTitle(R.string.privacy_policy);
        }
    }

    @Override
    protected void onInitView() {
        try {
            String path = mTag == 0 ? "agreement/user_agreement.xml" : "agreement/privacy_policy.xml";
            // On an IOException the stack trace is printed and the text view is left unset.
            mView.text.setText(Html.fromHtml(read(path)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String read(String name) throws IOException {
        StringBuilder builder = new StringBuilder();
        InputStream in = getAssets().open(name);
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String line;
        // Lines are joined with no separator, so layout depends on the HTML tags rather than on
        // line breaks in the file.
        while ((line = br.readLine()) != null) {
            builder.append(line);
        }
        return builder.toString();
    }
}
