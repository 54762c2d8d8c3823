/*
 * Shows centred toasts built from a custom layout, each with an info, success or error icon,
 * through one Toast instance kept in static state. Every public overload resolves its text through
 * the application context and passes it to show, which decides whether to reuse or rebuild that
 * Toast.
 */
package com.yang.base.utils.toast;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.yang.base.R;
import com.yang.base.base.BaseApp;

public final class ToastUtil {

	private ToastUtil() {}

	private static Toast mToast;
	/**
	 * Time of the last show call, used to tell whether the previous toast may still be on screen.
	 */
	private static long mShowTime;

	private static void show(@NonNull Context context, @DrawableRes int icon, CharSequence msg) {
		if (msg == null || msg.length() == 0) {
			return;
		}
		if (mToast == null) {
			mToast = getToast(context);
		} else {
			mToast.getDuration();
			// If the last show was more than 2000 ms ago, the existing instance is reused as it
			// is, with only its text, icon and duration replaced.
			if (System.currentTimeMillis() - mShowTime <= 2000) {
				mToast.cancel();  // 上一个Toast可能仍在显示，取消后重新创建
				mToast = getToast(context);
			}
		}
		// Length counts characters, so "下载失败" (4) stays short and any message of 11 or more
		// characters is shown long.
		if (msg.length() > 10) {
			mToast.setDuration(Toast.LENGTH_LONG);
		} else {
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		mToast.setText(msg);
		ImageView ivIcon = (ImageView) mToast.getView().findViewById(R.id.toast_layout_img);
		ivIcon.setBackgroundResource(icon);
		mShowTime = System.currentTimeMillis();
		mToast.show();
	}

	private static Toast getToast(Context context) {
		View mToastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
		Toast toast = new Toast(context);
		toast.setView(mToastView);
		// 设置居中显示
		toast.setGravity(Gravity.CENTER, 0, 0);
		return toast;
	}

	private static String getString(@StringRes int resId) {
		return BaseApp.getAppContext().getString(resId);
	}

	public static void normal(CharSequence msg) {
		show(BaseApp.getAppContext(), R.mipmap.toast_info, msg);
	}

	public static void normal(@StringRes int resId) {
		normal(getString(resId));
	}

	public static void success(CharSequence msg) {
		show(BaseApp.getAppContext(), R.mipmap.toast_suc, msg);
	}

	public static void success(@StringRes int resId) {
		success(getString(resId));
	}

	public static void error(CharSequence msg) {
		show(BaseApp.getAppContext(), R.mipmap.toast_err, msg);
	}

	public static void error(@StringRes int resId) {
		error(getString(resId));
	}
}
