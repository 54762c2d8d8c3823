/*
 * Builds text buttons in code and appends each one to a right-aligned horizontal row, so the first
 * button added ends up leftmost. Both add methods share newBtn, which styles the button, spaces it
 * and attaches the click handler; they differ only in background and text colour. A click reports
 * the button's title, not its index.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelronix.kuangjia.R;

/**
 * 一行靠右排列的按钮（订单列表、订单详情的操作按钮），点击时回调按钮标题。
 */
public class BtnLinearLayout extends LinearLayout {

    /**
     * Read at click time, so it can be set before or after the buttons are added.
     */
    private OnItemClickListener onItemClickListener;

    public BtnLinearLayout(Context context) {
        this(context, null);
    }

    public BtnLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    /**
     * 普通按钮：给定背景，深色文字
     */
    public void addBtnByTitle(String title, int drawableRes, float textSize) {
        TextView btn = newBtn(title, textSize);
        btn.setBackgroundResource(drawableRes);
        btn.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
    }

    /**
     * 主按钮：主题色背景，白色文字
     */
    public void addBtnByTitle(String title, float textSize) {
        TextView btn = newBtn(title, textSize);
        btn.setBackgroundResource(R.drawable.bg_theme_45);
        btn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Adds the button to the row itself and returns it so the caller can set its background and
     * colours.
     */
    private TextView newBtn(final String title, float textSize) {
        TextView btn = new TextView(getContext());
        btn.setText(title);
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        int h = dp(12);
        int v = dp(5);
        btn.setPadding(h, v, h, v);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only a left margin of 10dp is set, so buttons are spaced apart and the last one sits
        // flush with the right edge.
        lp.leftMargin = dp(10);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener cannot tell apart two buttons that have the same title.
                    onItemClickListener.onItemClick(title);
                }
            }
        });
        addView(btn, lp);
        return btn;
    }

    /**
     * Truncates the pixel value; for example, 5dp at density 2.75 is 13.75 and becomes 13.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String title);
    }
}
