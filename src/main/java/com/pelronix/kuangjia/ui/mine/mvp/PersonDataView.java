/*
 * Success callbacks that PersonDataPresenter invokes: SetNicknameSuc after a profile change,
 * getMineSuc with the personal-info response, and SetHeadSuc after the avatar upload.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.main.bean.MeBean;
import com.pelronix.kuangjia.ui.mine.bean.HeadBean;
import com.pelronix.kuangjia.ui.mine.bean.UseBean;
import com.yang.base.mvp.BaseView;

public interface PersonDataView extends BaseView {
    void SetNicknameSuc(UseBean bean);

    void getMineSuc(MeBean response);

    void SetHeadSuc(HeadBean response);
}
