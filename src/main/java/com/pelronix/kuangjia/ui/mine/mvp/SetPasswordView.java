/*
 * Success callbacks from SetPasswordPresenter, one for each request, each carrying the ResultBean
 * of that request.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface SetPasswordView extends BaseView {
    void SetPasswordSuc(ResultBean message);

    void EditZfPasswordSuc(ResultBean response);

    void SendCodeSuc(ResultBean response);

    void SetZfPasswordSuc(ResultBean response);
}
