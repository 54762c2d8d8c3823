/*
 * Callback that the feedback screen implements; feedbackSuc receives the server reply after a
 * successful submission.
 */
package com.pelronix.kuangjia.ui.setting.mvp;

import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface FeedbackView extends BaseView {

    void feedbackSuc(ResultBean bean);
}
