/*
 * Implements the page helpers shared by activities and fragments: a main-thread Handler, activity
 * launching, toasts and one reusable loading dialog. A page gets its Handler from getHandler and
 * calls clearHandler when it goes away, so queued messages stop. The dialog is built lazily on the
 * first showLoadingDialog and reused by later calls; dismissLoadingDialog only hides it. The
 * shorter gotoActivity overloads pass null extras into the two full ones, and a request code
 * selects startActivityForResult.
 */
package com.yang.base.base.delegate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import com.yang.base.R;
import com.yang.base.utils.toast.ToastUtil;

public class DelegateImpl implements IDelegatePublic {

    /**
     * Replaced on every getHandler call, so clearHandler reaches only the most recent Handler.
     */
    private Handler mHandler;
    private Dialog mLoadingDialog;

    @Override
    public Handler getHandler(Handler.Callback callback) {
        // Bound to the main looper, so the callback runs on the UI thread whichever thread calls
        // this.
        mHandler = new Handler(Looper.getMainLooper(), callback);
        return mHandler;
    }

    @Override
    public void clearHandler() {
        if (mHandler != null) {
            // A null token removes every pending message and runnable posted to this Handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void gotoActivity(Activity activity, Class<? extends Activity> clazz, Bundle b, int requestCode) {
        // Fragment 未依附时 activity 为 null，此时不跳转
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, clazz);
        if (b != null) {
            intent.putExtras(b);
        }
        // The result comes back to the activity's onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void gotoActivity(Activity activity, Class<? extends Activity> clazz, Bundle b) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, clazz);
        if (b != null) {
            intent.putExtras(b);
        }
        activity.startActivity(intent);
    }

    @Override
    public void gotoActivity(Activity activity, Class<? extends Activity> clazz, int requestCode) {
        gotoActivity(activity, clazz, null, requestCode);
    }

    @Override
    public void gotoActivity(Activity activity, Class<? extends Activity> clazz) {
        gotoActivity(activity, clazz, null);
    }

    @Override
    public void showToast(String txt) {
        ToastUtil.normal(txt);
    }

    /**
     * 同一时间只有一个等待框；已在显示时只更新文字。
     */
    @Override
    public void showLoadingDialog(Context context, String txt) {
        // A null context or a finishing Activity turns the call into a no-op, so no dialog is
        // attached to a window that is going away.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Built once with the first context passed in; later calls reuse it and use their context
        // only for the check above.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(context);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.dialog_loading);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        ((TextView) mLoadingDialog.findViewById(R.id.dialog_loading_tv)).setText(txt);
        // A call made while the dialog is visible just swaps the text, so repeated calls never
        // stack dialogs.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void showLoadingDialog(Context context) {
        showLoadingDialog(context, "加载中...");
    }

    @Override
    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden; the instance is kept
        // for the next show.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
