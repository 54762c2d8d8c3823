// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves:
// what ClassicsHeader and ClassicsFooter share. A row of an arrow, a spinning progress bar and a
// title that shows the state of the pull as text.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout {

    protected final TextView mArrowView;
    protected final ProgressBar mProgressView;
    protected final LinearLayout mCenterLayout;
    protected final TextView mTitleText;
    protected int mFinishDuration = 500;

    protected InternalClassics(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mArrowView = new TextView(context);
        mArrowView.setText("\u2193");
        mArrowView.setGravity(Gravity.CENTER);
        addView(mArrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(dp(20), dp(20)));
        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setOrientation(VERTICAL);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mCenterLayout.addView(mTitleText);
        addView(mCenterLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setDrawableArrowSize(20);
        setDrawableMarginRight(20);
        setTextSizeTitle(16);
        setAccentColor(0xff666666);
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Shows the arrow (pointing down, or up when up is true), or the progress bar, or neither. */
    protected void showIcon(boolean arrow, boolean up, boolean progress) {
        mArrowView.setVisibility(arrow ? VISIBLE : GONE);
        mArrowView.setRotation(up ? 180 : 0);
        mProgressView.setVisibility(progress ? VISIBLE : GONE);
    }

    /** The layout here always moves header and footer with the content (Translate). */
    public T setSpinnerStyle(SpinnerStyle style) {
        return (T) this;
    }

    public T setDrawableArrowSize(float dp) {
        mArrowView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        return (T) this;
    }

    public T setDrawableMarginRight(float dp) {
        ((LayoutParams) mArrowView.getLayoutParams()).rightMargin = dp(dp);
        ((LayoutParams) mProgressView.getLayoutParams()).rightMargin = dp(dp);
        requestLayout();
        return (T) this;
    }

    public T setDrawableProgressSize(float dp) {
        mProgressView.getLayoutParams().width = dp(dp);
        mProgressView.getLayoutParams().height = dp(dp);
        requestLayout();
        return (T) this;
    }

    /** How long (ms) the finished text stays before the layout moves back. */
    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return (T) this;
    }

    /** In sp. */
    public T setTextSizeTitle(float size) {
        mTitleText.setTextSize(size);
        return (T) this;
    }

    public T setPrimaryColor(int color) {
        setBackgroundColor(color);
        return (T) this;
    }

    public T setAccentColor(int color) {
        mArrowView.setTextColor(color);
        mTitleText.setTextColor(color);
        return (T) this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setPrimaryColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }
}
