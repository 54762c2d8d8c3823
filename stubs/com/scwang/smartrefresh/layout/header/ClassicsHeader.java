// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.header.ClassicsHeader),
// which no registry here serves: the header that shows the pull's state as text, with the time
// of the last refresh under it.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    private final TextView mLastUpdateText;
    private boolean mEnableLastTime;

    public ClassicsHeader(Context context) {
        super(context);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setVisibility(GONE);
        mCenterLayout.addView(mLastUpdateText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLastUpdateText.setTextColor(mTitleText.getCurrentTextColor());
        setTextSizeTime(12);
        onStateChanged(RefreshState.None);
    }

    /** Shows the time of the last successful refresh under the title. */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        mLastUpdateText.setVisibility(enable && mLastUpdateText.length() > 0 ? VISIBLE : GONE);
        return this;
    }

    /** In sp. */
    public ClassicsHeader setTextSizeTime(float size) {
        mLastUpdateText.setTextSize(size);
        return this;
    }

    /** In dp. */
    public ClassicsHeader setTextTimeMarginTop(float dp) {
        ((LinearLayout.LayoutParams) mLastUpdateText.getLayoutParams()).topMargin = dp(dp);
        requestLayout();
        return this;
    }

    @Override
    public ClassicsHeader setAccentColor(int color) {
        super.setAccentColor(color);
        if (mLastUpdateText != null) {
            mLastUpdateText.setTextColor(color);
        }
        return this;
    }

    @Override
    public void onStateChanged(RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                mTitleText.setText("释放立即刷新");
                showIcon(true, true, false);
                break;
            case Refreshing:
                mTitleText.setText("正在刷新...");
                showIcon(false, false, true);
                break;
            default:
                mTitleText.setText("下拉可以刷新");
                showIcon(true, false, false);
                break;
        }
    }

    @Override
    public int onFinish(boolean success) {
        showIcon(false, false, false);
        mTitleText.setText(success ? "刷新完成" : "刷新失败");
        if (success) {
            // The time is kept only in this view, so it is empty and hidden until the first
            // successful refresh and is lost with the view. The real ClassicsHeader stores it in
            // SharedPreferences and shows it again later.
            mLastUpdateText.setText("上次更新 "
                    + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(new Date()));
            mLastUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
        }
        return mFinishDuration;
    }
}
