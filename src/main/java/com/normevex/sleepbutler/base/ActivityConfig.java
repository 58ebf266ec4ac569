/*
 * Holds the window and layout settings that BaseActivity.onCreate passes to onActivityConfig
 * before super.onCreate, then reads back in initActivity and init. By default the screen is locked
 * to portrait, the status bar is shown with translucency 112 and light mode, the navigation bar is
 * opaque white with light icons and no divider, and the binding root becomes the content view.
 * Subclasses change only the fields they need, through the setters.
 */
package com.normevex.sleepbutler.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;

public class ActivityConfig {
    /**
     * The orientation below is applied only while this flag is true; when it is false the activity
     * keeps whatever orientation the system chooses.
     */
    private boolean isFixOrientation=true;
    private int orientation= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    private boolean showStatusBar=true;
    /**
     * Passed as the alpha argument to StatusBarUtil.setTranslucent, and used only when
     * showStatusBar is true.
     */
    private int statusBarAlpha = 112;
    /**
     * False makes BaseActivity.setStatusBar call StatusBarUtil.setLightMode; true calls
     * setDarkMode.
     */
    private boolean darkMode = false;

    private int navigationBarColor = Color.WHITE;
    /**
     * Applied only when showNavigationBarDivider is true and the device runs API 28 (P) or later.
     */
    private int navigationBarDividerColor =0x22AAAAAA;
    /**
     * When true, the navigation bar gets a nearly transparent colour instead of
     * navigationBarColor, and the divider and light-icon settings are skipped.
     */
    private boolean navigationTranslucent = false;
    private boolean showNavigationBarDivider = false;
    /**
     * Adds SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR on API 26 (O) and later, and only for an opaque
     * navigation bar.
     */
    private boolean navigationLight=true;

    /**
     * When false, BaseActivity still inflates the binding but does not call setContentView, so the
     * subclass must set its own content.
     */
    private boolean autoContent=true;

    public int getStatusBarAlpha() {
        return statusBarAlpha;
    }

    public void setStatusBarAlpha(int statusBarAlpha) {
        this.statusBarAlpha = statusBarAlpha;
    }

    public boolean isShowStatusBar() {
        return showStatusBar;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        this.showStatusBar = showStatusBar;
    }

    public boolean isFixOrientation() {
        return isFixOrientation;
    }

    public void setFixOrientation(boolean fixOrientation) {
        isFixOrientation = fixOrientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public int getNavigationBarColor() {
        return navigationBarColor;
    }

    public void setNavigationBarColor(int navigationBarColor) {
        this.navigationBarColor = navigationBarColor;
    }

    public int getNavigationBarDividerColor() {
        return navigationBarDividerColor;
    }

    public void setNavigationBarDividerColor(int navigationBarDividerColor) {
        this.navigationBarDividerColor = navigationBarDividerColor;
    }

    public boolean isNavigationTranslucent() {
        return navigationTranslucent;
    }

    public void setNavigationTranslucent(boolean navigationTranslucent) {
        this.navigationTranslucent = navigationTranslucent;
    }

    public boolean isShowNavigationBarDivider() {
        return showNavigationBarDivider;
    }

    public void setShowNavigationBarDivider(boolean showNavigationBarDivider) {
        this.showNavigationBarDivider = showNavigationBarDivider;
    }

    public boolean isAutoContent() {
        return autoContent;
    }

    public void setAutoContent(boolean autoContent) {
        this.autoContent = autoContent;
    }

    public boolean isNavigationLight() {
        return navigationLight;
    }

    public void setNavigationLight(boolean navigationLight) {
        this.navigationLight = navigationLight;
    }
}
