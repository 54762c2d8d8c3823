/*
 * Shows a row of six cells and keeps the typed characters in a StringBuilder; add fills the next
 * cell with a dot and remove clears the last filled one. The cells never show the real characters.
 * Each add call is assumed to append exactly one character, since the cell to fill is picked from
 * the buffer's length. The finished listener fires when the sixth character arrives, and later add
 * calls are ignored until remove shortens the buffer.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelronix.kuangjia.R;

/**
 * 支付密码输入框：六个格子，每输入一位显示一个圆点，输满六位回调 OnInputFinishedListener。
 * 不弹系统键盘，由 {@link Keyboard} 调用 add/remove 输入。
 */
public class PayEditText extends LinearLayout {

    private static final int LENGTH = 6;

    /**
     * Holds the typed characters; its length picks which cell add or remove touches next.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private OnInputFinishedListener onInputFinishedListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.line_gray));
        // One dp in pixels, used for the outer padding and for the gap between cells, so the gray
        // background shows as a border around and between them.
        int line = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setPadding(line, line, line, line);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.WHITE);
            box.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i > 0) {
                lp.leftMargin = line;
            }
            addView(box, lp);
            boxes[i] = box;
        }
    }

    /** 追加一位，输满六位时回调 */
    public void add(String value) {
        // Once the buffer is full, further input is dropped and the callback does not fire again.
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(value);
        // After appending, length - 1 is the index of the newest cell: the first character fills
        // cell 0.
        boxes[password.length() - 1].setText("●");
        // Fires when the length reaches six; a remove followed by an add fires it again with the
        // new text.
        if (password.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(password.toString());
        }
    }

    /** 删除最后一位 */
    public void remove() {
        if (password.length() == 0) {
            return;
        }
        // The cell is cleared before the delete, while length - 1 still points at the last filled
        // cell.
        boxes[password.length() - 1].setText("");
        password.deleteCharAt(password.length() - 1);
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }
}
