/*
 * Generic base screen that wires a ViewBinding and an MVP presenter into one fixed startup
 * sequence. onCreate collects an ActivityConfig from the subclass and applies window settings
 * before the content exists. It then inflates the binding by reflection, wires the shared title
 * bar views, and calls the onInit, onInitView and onLoad hooks in that order. It also offers
 * visibility and toast helpers, a 300 ms debounce on touch-down events, and hides the keyboard
 * when a touch lands outside the focused EditText. A single LoadingDialog is shared with the
 * presenter's Rx request callbacks.
 */
package com.normevex.sleepbutler.base;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBinding;

import com.jaeger.library.StatusBarUtil;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.ActivityRequest;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.user.IUserConfig;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.AppToast;
import com.normevex.sleepbutler.tool.AppUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import pers.lic.mvp.MvpActivity;
import pers.lic.mvp.api.IListener;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.proxy.ProxyTool;
import pers.lic.mvp.rx.RxConfig;

public abstract class BaseActivity<V extends ViewBinding, P extends IPresenter> extends MvpActivity<P> implements ActivityRequest {

    /**
     * Null when the first generic argument is NullView or when reflective inflation fails.
     */
    protected V mView;
    private final LoadingDialog mLoading;
    /**
     * Time of the last touch-down that was let through; it starts at -1 so the first touch is
     * never treated as fast.
     */
    private long mLastClickTime;
    /**
     * One-shot flag set by requestFastClick and cleared by the next isFastDoubleClick call.
     */
    private boolean mFastClickable;

    protected void onActivityConfig(ActivityConfig config) {

    }

    protected void onInit() {

    }

    protected void onInitView() {

    }

    protected void onLoad() {

    }

    protected void onMenu(View v) {

    }

    protected void onExpandMenu(View v) {
    }

    {
        // Created in the instance initializer so it exists before onCreate; it is attached in init
        // and detached in onDestroy.
        mLoading = new LoadingDialog();
        mFastClickable = false;
        mLastClickTime = -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags must be set before any content is added, so the config is
        // gathered and applied before super.onCreate and before the binding is inflated.
        ActivityConfig config = new ActivityConfig();
        onActivityConfig(config);
        initActivity(config);
        super.onCreate(savedInstanceState);
        // Inflation happens after super.onCreate. initTitle runs after it because its findViewById
        // calls need the content view to be set.
        init(config.isAutoContent());
        onInit();
        initTitle();
        onInitView();
        onLoad();
    }

    /**
     * Lets the next touch-down pass the debounce even if it comes within 300 ms of the previous
     * one.
     */
    protected void requestFastClick() {
        mFastClickable = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoading.detach();
    }

    private void hideSystemTitle() {
        final ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }
    }

    private void initActivity(ActivityConfig config) {
        // The fullscreen branch is taken when the status bar is hidden.
        if (config.isShowStatusBar()) {
            // init statusbarcolor
            StatusBarUtil.setTranslucent(this, config.getStatusBarAlpha());
            setStatusBar(config.isDarkMode());
            setNavigationBar(config);
        } else {
            // requestWindowFeature only takes effect before content is set, which is why
            // initActivity runs before init.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // fixed orientation
        if (config.isFixOrientation()) {
            setRequestedOrientation(config.getOrientation());
        }

        // Hides the support action bar because layouts provide their own title views (back, title,
        // menu).
        hideSystemTitle();
        // Applied on both paths, including fullscreen, except when a shown navigation bar is translucent.
        if (!config.isShowStatusBar() || !config.isNavigationTranslucent()) {
            getWindow().setNavigationBarColor(config.getNavigationBarColor());
            if (config.isShowNavigationBarDivider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().setNavigationBarDividerColor(config.getNavigationBarDividerColor());
            }
        }
    }

    /**
     * Reads the first generic type argument, expected to be V. If it is not NullView, the code
     * calls that class's static inflate(LayoutInflater) and stores the result. Reflection errors
     * are only logged, which leaves mView null.
     */
    private void init(boolean autoContent) {
        mLoading.attach(this);
        try {
            Class<?> clazz = ProxyTool.getGenericClass(this, 0);
            if (!clazz.equals(NullView.class)) {
                Method inflate = clazz.getMethod("inflate", LayoutInflater.class);
                // The receiver is null because the generated binding inflate method is static.
                mView = (V) inflate.invoke(null, getLayoutInflater());
                if (autoContent && mView != null)
                    setContentView(mView.getRoot());
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /*
     * 设置状态栏
     * */
    protected final void setStatusBar(boolean dark) {
        if (dark) {
            StatusBarUtil.setDarkMode(this);
        } else {
            StatusBarUtil.setLightMode(this);
        }
    }

    /**
     * Called from initActivity only while the status bar is shown; initActivity then sets the
     * colour and divider again for opaque bars.
     */
    protected final void setNavigationBar(ActivityConfig config) {
        Window window = getWindow();
        if (!config.isNavigationTranslucent()) {
            //不透明，清除TRANSLUCENT_NAVIGATION的flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //设置NavigationBar的颜色
            window.setNavigationBarColor(config.getNavigationBarColor());
            if (config.isShowNavigationBarDivider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.setNavigationBarDividerColor(config.getNavigationBarDividerColor());
            }
            if (config.isNavigationLight() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                View decorView = window.getDecorView();
                // OR-ing keeps every system UI flag already set and adds only the light navigation
                // bar flag.
                int vis = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                decorView.setSystemUiVisibility(vis);
            }
        } else {
            //设置几乎透明的颜色来实现沉浸式导航栏
            window.setNavigationBarColor(0x01000000);
        }
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // Wires the layout's optional shared title views: back calls onBackPressed, and title
        // shows the activity title when it is not empty. The status and navigation spacer views
        // are resized to the system bar heights. Each view is skipped if the layout does not
        // contain it.
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(this::back);
        }
        String str = getTitle().toString();
        if (!str.isEmpty()) {
            TextView textView = findViewById(R.id.title);
            if (textView != null) {
                textView.setText(str);
            }
        }

        View statusBar = findViewById(R.id.my_status_bar);
        if (statusBar != null) {
            // The my_status_bar spacer must sit in a LinearLayout, because its params are cast to
            // LinearLayout.LayoutParams; the navigation spacer has no such requirement.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            params.height = AppUtils.getStatusHeight(this);
            statusBar.setLayoutParams(params);
        }
        View navigationBar = findViewById(R.id.my_navigation_bar);
        if (navigationBar != null) {
            ViewGroup.LayoutParams params = navigationBar.getLayoutParams();
            params.height = AppUtils.getNavigationHeight(this);
            navigationBar.setLayoutParams(params);
        }
    }

    /**
     * setMenu and setMenuButton look up the same R.id.menu as ImageView and Button respectively,
     * so each one suits only a layout where that id has the matching type.
     */
    protected void setMenu(int icon) {
        ImageView menu = findViewById(R.id.menu);
        if (menu != null) {
            menu.setImageResource(icon);
            menu.setVisibility(View.VISIBLE);
            menu.setOnClickListener(this::onMenu);
        }
    }

    protected void hideMenu() {
        ImageView menu = findViewById(R.id.menu);
        if (menu != null) {
            menu.setVisibility(View.GONE);
        }
    }

    protected void hideBack() {
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setVisibility(View.GONE);
        }
    }

    protected void setMenuButton(int text) {
        Button menu = findViewById(R.id.menu);
        if (menu != null) {
            menu.setText(text);
            menu.setVisibility(View.VISIBLE);
            menu.setOnClickListener(this::onMenu);
        }
    }

    protected void setExtendMenu(int icon) {
        ImageView menu = findViewById(R.id.menu_expand);
        if (menu != null) {
            menu.setImageResource(icon);
            menu.setVisibility(View.VISIBLE);
            menu.setOnClickListener(this::onExpandMenu);
        }
    }

    /**
     * Method-reference target for the back view's click listener set in initTitle.
     */
    private void back(View view) {
        onBackPressed();
    }

    protected App getApp() {
        return (App) getApplication();
    }

    protected UserInfo getCurrentUser() {
        return getApp().getCurrentUser();
    }

    protected IUserConfig getUserConfig() {
        return getApp().getUserConfig();
    }

    protected void toast(@StringRes int text) {
        AppToast.toast(this, text);
    }

    protected void toast(String text) {
        AppToast.toast(this, text);
    }

    protected void success(@StringRes int text) {
        AppUtils.toast(this, true, text);
    }

    protected void fail(@StringRes int text) {
        AppUtils.toast(this, false, text);
    }

    protected void fail(String text) {
        AppUtils.toast(this, false, text);
    }

    protected LoadingDialog loading() {
        return mLoading;
    }

    protected void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    protected void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    /**
     * 占位不显示
     */
    protected void invisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    protected void setShow(boolean visible, View... views) {
        setVisibility(visible ? View.VISIBLE : View.GONE, views);
    }

    protected void setVisible(boolean visible, View... views) {
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE, views);
    }

    /**
     * Null entries are skipped, so callers can pass bindings' optional views without checks.
     */
    protected void setVisibility(int v, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(v);
            }
        }
    }

    protected boolean isResultOk(ActivityResult result) {
        return result.getResultCode() == RESULT_OK;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. A down event judged too fast is consumed here and never
        // reaches any view, so the whole gesture is dropped.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            boolean fast = isFastDoubleClick();
            if (fast) return true;
            // Tapping outside the visible bounds of the focused EditText hides the keyboard, while
            // the event is still dispatched normally.
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                int rx = (int) ev.getRawX();
                int ry = (int) ev.getRawY();
                if (!r.contains(rx, ry)) AppUtils.hideKeyboard(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断按钮是否快速点击
     *
     * @return boolean
     */
    protected boolean isFastDoubleClick() {
        // Example: a down at 1000 ms is accepted and stored. A down at 1200 ms is rejected
        // (difference 200, at most 300) and leaves the stored time unchanged. A down at 1350 ms is
        // accepted (difference 350).
        long time = System.currentTimeMillis();
        if (mFastClickable) {
            mFastClickable = false;
            mLastClickTime = time;
            return false;
        }
        long timeD = time - mLastClickTime;
        if (timeD <= 300) {
            return true;
        } else {
            mLastClickTime = time;
            return false;
        }
    }

    protected void showLoadMessage(@StringRes int message) {
        loading().show(message);
    }

    /**
     * Presenter Rx callbacks routed through the IListener annotation drive the shared loading
     * dialog: start and concurrent show it, and complete and error stop it by the config's id.
     */
    @IListener(IView.class)
    public void onStart(RxConfig config) {
        loading().start(config);
    }

    @IListener(IView.class)
    public void onComplete(RxConfig config) {
        loading().stop(config.getId());
    }

    @IListener(IView.class)
    public void onConcurrent(RxConfig config) {
        loading().show(config);
    }

    @IListener(IView.class)
    public void onError(RxConfig config) {
        loading().stop(config.getId());
    }
}
