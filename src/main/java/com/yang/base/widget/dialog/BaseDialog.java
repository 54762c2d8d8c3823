/*
 * Base for dialogs that share the BaseDialogStyle theme. The constructor calls getLayoutResId
 * before subclass fields are initialized, so that method must return a constant without using
 * instance state. The window helpers change gravity, size and animation through getWindow, and the
 * percent setters read the screen size from the dialog's context.
 */
package com.yang.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.yang.base.R;

/**
 * 对话框基类：构造时就设置 getLayoutResId() 的布局，因此 new 之后即可 findViewById。
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
        setContentView(getLayoutResId());
    }

    public abstract int getLayoutResId();

    public View getView(int id) {
        return findViewById(id);
    }

    /** 能否用返回键关闭 */
    public void setCanCancelBack(boolean cancel) {
        setCancelable(cancel);
    }

    /** 能否点击外部关闭 */
    public void setCanCancel(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /** 底部弹出的对话框横跨屏幕宽度，高度保持 setHeightPercent 所设 */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
        // Only the vertical gravity bits are tested, so Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
        // also matches.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, getWindow().getAttributes().height);
        }
    }

    /** 窗口动画的 style，如 R.style.DialogBottomAnim */
    public void setAnimation(int styleRes) {
        getWindow().setWindowAnimations(styleRes);
    }

    /** 高度占屏幕高度的比例 */
    public void setHeightPercent(float percent) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Truncated to whole pixels, e.g. 0.5 on a screen 1920px tall gives 960px.
        lp.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * percent);
        getWindow().setAttributes(lp);
    }

    /** 宽度占屏幕宽度的比例 */
    public void setWidthPercent(float percent) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // e.g. 0.85 of a screen 1080px wide gives 918px.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * percent);
        getWindow().setAttributes(lp);
    }
}
