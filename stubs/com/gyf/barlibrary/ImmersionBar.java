// Stand-in for com.gyf.barlibrary.ImmersionBar (ImmersionBar 2.x), which no registry here serves.
// init() lays the activity's content out under a transparent status bar (the title bars hold a
// StatusBarView for that room), with dark or light status-bar text; where dark text is not to be
// had, the bar is darkened by the given alpha instead. keyboardEnable makes the window resize for
// the soft keyboard.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private Activity mActivity;
    private boolean mDarkFont;
    private float mDarkAlpha;
    private boolean mKeyboardEnable;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** alpha: how dark (0..1) the bar is made when the system cannot draw dark status-bar text. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        mDarkFont = isDarkFont;
        mDarkAlpha = isDarkFont ? alpha : 0f;
        return this;
    }

    /**
     * A text colour for Meizu's Flyme, the only system that takes one through its own window flags;
     * this stand-in runs on no Flyme, so the dark/light text set above stands.
     */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public void init() {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        boolean darkTextSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mDarkFont && darkTextSupported) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(darkTextSupported
                ? Color.TRANSPARENT : Color.argb(Math.round(mDarkAlpha * 255), 0, 0, 0));
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** Lets go of the activity; init does nothing after this. */
    public void destroy() {
        mActivity = null;
    }
}
