/*
 * Declares the helpers that DelegateImpl provides: Handler lifecycle, activity navigation with
 * optional extras and request code, toast, and loading dialog control.
 */
package com.yang.base.base.delegate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

/**
 * BaseActivity 和 BaseFragment 共用的功能：Handler、页面跳转、Toast、等待提示框。
 */
public interface IDelegatePublic {

    /**
     * Pair each call with clearHandler when the page ends.
     */
    Handler getHandler(Handler.Callback callback);

    void clearHandler();

    /**
     * The overloads without a Bundle or requestCode pass null extras or launch without waiting for
     * a result.
     */
    void gotoActivity(Activity activity, Class<? extends Activity> clazz, Bundle b, int requestCode);

    void gotoActivity(Activity activity, Class<? extends Activity> clazz, Bundle b);

    void gotoActivity(Activity activity, Class<? extends Activity> clazz, int requestCode);

    void gotoActivity(Activity activity, Class<? extends Activity> clazz);

    void showToast(String txt);

    void showLoadingDialog(Context context, String txt);

    void showLoadingDialog(Context context);

    void dismissLoadingDialog();
}
