/*
 * Hosts a web page inside a fragment and shows a progress view until the page first finishes
 * loading, then opens a daily points sign-in dialog if the user has not signed in today. The
 * binding is created once and reused across onCreateView calls, so the WebView and its history
 * survive view recreation. back lets the host activity step back through that history before
 * handling the press itself.
 */
package com.normevex.sleepbutler.ui.news;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.databinding.FragmentHealthSchoolBinding;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.model.user.IUserConfig;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.points.PointsSignInDialog;

public class HealthSchoolFragment extends BaseFragment<PointsContract.Presenter> {

    private FragmentHealthSchoolBinding mView;

    private boolean mInited = false;

    /**
     * Returns true when the WebView consumed the back press by going to its previous page, and
     * false when there is no view yet or no history.
     */
    public boolean back() {
        if (mView != null && mView.web.canGoBack()) {
            mView.web.goBack();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first view creation; later calls return the same root.
        if (mView == null) {
            mView = FragmentHealthSchoolBinding.inflate(getLayoutInflater());
            initStatus();
            initView();
        }
        return mView.getRoot();
    }

    private void initStatus() {
        View statusBar = mView.statusBar.myStatusBar;

        int statusHeight = AppUtils.getStatusHeight(requireActivity());

        // The cast requires the status bar placeholder to sit in a LinearLayout; its height is set
        // to the system status bar height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        lp.height = statusHeight;
        statusBar.setLayoutParams(lp);
    }

    private void initView() {
        WebSettings settings = mView.web.getSettings();
        initWebSettings(settings);

        mView.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every navigation inside this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load.
                handler.cancel();
            }
        });

        mView.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    // Later pages also reach 100, so mInited limits loadComplete to the first
                    // completed load.
                    if (!mInited) {
                        loadComplete();
                        mInited = true;
                    }
                }
            }
        });

        // Loading starts only after both clients are set, so the first page's progress and
        // navigation pass through them.
        mView.web.loadUrl("http://h5.health.example/#/wqclass");
    }

    private void loadComplete() {
        mView.progress.setVisibility(View.GONE);

        IUserConfig config = getUserConfig();
        // The sign-in dialog appears only when the stored last sign-in time is not today.
        if (!AppUtils.isToday(config.getLastSignInTime())) {
            PointsSignInDialog dialog = new PointsSignInDialog(requireActivity(), getUser(), config);
            dialog.show();
        }
    }

    private void initWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);

        // A wide viewport with overview mode lays the page out to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //设置支持缩放
        settings.setSupportZoom(false);
        // Pinch zoom and the on-screen zoom buttons are both off.
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }
}
