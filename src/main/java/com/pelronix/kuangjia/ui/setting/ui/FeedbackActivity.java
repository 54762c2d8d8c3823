/*
 * Collects feedback text and submits it through FeedbackPresenter, which calls back either
 * feedbackSuc or showErrorMsg. On success the screen shows a thank-you toast and closes. On
 * failure it shows the error text as a toast.
 */
package com.pelronix.kuangjia.ui.setting.ui;

import android.view.View;
import android.widget.EditText;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.ui.setting.mvp.FeedbackPresenter;
import com.pelronix.kuangjia.ui.setting.mvp.FeedbackView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
@BindLayoutRes(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackView {

    @Override
    public FeedbackPresenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("意见反馈");
        // Declared final so the click listener can read the field's current text at click time.
        final EditText content = (EditText) findViewById(R.id.et_feedback_content);
        findViewById(R.id.tv_feedback_submit).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The text is trimmed first, so input of only spaces counts as empty and is not
                // sent; for example "  ok " is sent as "ok".
                String text = content.getText().toString().trim();
                if (text.isEmpty()) {
                    showToast("请输入反馈内容");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("content", text);
                getPresenter().feedback(map);
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void feedbackSuc(ResultBean bean) {
        showToast("感谢您的反馈");
        finish();
    }

    /**
     * Overrides the base error display so that failures appear as a plain toast.
     */
    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
