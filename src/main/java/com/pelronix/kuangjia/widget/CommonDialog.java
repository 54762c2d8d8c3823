/*
 * Shows a confirm dialog whose text and listener are fixed at construction; button labels are
 * optional and set through chained setters. The labels are applied in onCreate, which runs when
 * the dialog is first shown, so they must be set before show(). The buttons do not close the
 * dialog themselves; the listener receives the dialog and decides whether to close it.
 */
package com.pelronix.kuangjia.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelronix.kuangjia.R;

/**
 * 居中的确认对话框：一段提示文字，取消和确定两个按钮，点击后由 OnCloseListener 决定是否关闭。
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final OnCloseListener listener;
    private String positiveName;
    private String negativeName;

    public CommonDialog(Context context, String content, OnCloseListener listener) {
        super(context);
        this.content = content;
        this.listener = listener;
    }

    public CommonDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommonDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.dialog_common_content)).setText(content);
        TextView confirm = findViewById(R.id.dialog_common_confirm);
        TextView cancel = findViewById(R.id.dialog_common_cancel);
        // A null label keeps the text defined in the layout.
        if (positiveName != null) {
            confirm.setText(positiveName);
        }
        if (negativeName != null) {
            cancel.setText(negativeName);
        }
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // confirm is true only for the confirm button's id, so the cancel button reports
            // false. With a null listener, clicks do nothing and the back key is the remaining way
            // to close the dialog.
            listener.onClick(this, v.getId() == R.id.dialog_common_confirm);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
