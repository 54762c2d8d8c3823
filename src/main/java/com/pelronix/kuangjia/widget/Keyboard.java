/*
 * Builds a vertical keypad out of white key cells separated by 1dp gaps, through which this
 * layout's gray background shows as grid lines. setKeyboardKeys throws away any earlier rows and
 * rebuilds every row from the given array. Each key's click handler reads the listener field only
 * when the key is tapped, so the listener and the keys can be set in either order.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelronix.kuangjia.R;

/**
 * 数字软键盘：按 setKeyboardKeys 给的键每行三个排列，点击回调键的位置和文字。
 */
public class Keyboard extends LinearLayout {

    /**
     * Read on every key tap; while it is null, taps are ignored.
     */
    private OnClickKeyboardListener onClickKeyboardListener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.line_gray));
    }

    /**
     * Removes all existing rows first, so a second call replaces the keys instead of adding to
     * them. An empty array leaves no rows, and a null array throws on keys.length.
     */
    public void setKeyboardKeys(String[] keys) {
        removeAllViews();
        // One dp in pixels. It is the top margin of every row and the left margin of every key
        // except the first in a row, which leaves the gray background visible as divider lines.
        int line = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at indices 0, 3, 6 and so on. With 10 keys the rows hold 3, 3, 3
            // and 1 keys, and the lone last key fills its row because it is the only weighted
            // child there.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, height);
                rowLp.topMargin = line;
                addView(row, rowLp);
            }
            // Copied into finals so that each anonymous listener keeps its own index and text.
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setGravity(Gravity.CENTER);
            key.setText(value);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            key.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
            key.setBackgroundColor(Color.WHITE);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickKeyboardListener != null) {
                        onClickKeyboardListener.onKeyClick(position, value);
                    }
                }
            });
            // Zero width with weight 1 splits a row's width equally among the keys actually in
            // that row.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i % 3 > 0) {
                lp.leftMargin = line;
            }
            row.addView(key, lp);
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }
}
