/*
 * Fills the prompt layout in its constructor, which works because BaseDialog has already set the
 * content view, and wires both buttons to dismiss the dialog and then notify the optional
 * listener. The listener is read at click time, so it can be set before or after the dialog is
 * shown.
 */
package com.yang.base.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yang.base.R;

/**
 * 确认对话框：显示一句提示，点“取消”或“确定”后先关闭自己再回调。
 */
public class PromptDialog extends BaseDialog {

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Looked up once in the constructor; setContent and setBtnText update these same views.
     */
    private final TextView mContentTv;
    private final TextView mCancelTv;
    private final TextView mConfirmTv;
    private OnDialogClickListener mListener;

    public PromptDialog(Context context, String content) {
        super(context);
        mContentTv = findViewById(R.id.dlg_prompt_content);
        mCancelTv = findViewById(R.id.dlg_prompt_cancel);
        mConfirmTv = findViewById(R.id.dlg_prompt_confirm);
        mContentTv.setText(content);
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the dialog closes even when no listener is set and
                // before the callback runs.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        // Called from the BaseDialog constructor, before this class's own fields are assigned.
        return R.layout.dialog_prompt;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    public void setBtnText(String cancelText, String confirmText) {
        mCancelTv.setText(cancelText);
        mConfirmTv.setText(confirmText);
    }

    public void setContent(String content) {
        mContentTv.setText(content);
    }
}
