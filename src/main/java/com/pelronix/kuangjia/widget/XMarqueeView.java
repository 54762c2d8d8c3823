/*
 * Puts one single-line TextView per article title into a ViewFlipper and cycles through them
 * upward: the incoming title slides up from below while the outgoing one slides out the top.
 * setData stops the flipping and rebuilds every child on each call. It restarts the timer only for
 * two or more titles, so a single title stays still. Clicks report the index within the list from
 * the latest setData call.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.main.bean.HomeBean;

import java.util.List;

/**
 * 竖向滚动的公告栏：每条公告一行标题，每 3 秒向上翻一条，点击回调 OnItemClickListener。
 */
public class XMarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        /**
         * textView is the clicked title view.
         */
        void onItemClick(int position, View textView);
    }

    private OnItemClickListener mListener;

    /**
     * Only this constructor exists, so the view must be built with an AttributeSet argument, as
     * layout inflation does.
     */
    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A flip every 3000 ms, with each slide lasting 500 ms.
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Y values are fractions of the view's own height: going from 1 to 0 enters from one height
     * below, and going from 0 to -1 leaves one height above.
     */
    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    /**
     * 换成这些公告（null 时清空）
     */
    public void setData(List<HomeBean.ArticleBean> articles, Context context) {
        // Stops the timer before the children are replaced, so no flip runs over a half-built set
        // of views.
        stopFlipping();
        removeAllViews();
        // Null leaves the bar empty; an empty list does the same because the loop never runs.
        if (articles == null) {
            return;
        }
        for (int i = 0; i < articles.size(); i++) {
            final int position = i;
            TextView tv = new TextView(context);
            tv.setText(articles.get(i).getTitle());
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(getResources().getColor(R.color.font_black));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, v);
                    }
                }
            });
            // Each title fills the whole bar, so every slide moves it by exactly the bar's height.
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (articles.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
