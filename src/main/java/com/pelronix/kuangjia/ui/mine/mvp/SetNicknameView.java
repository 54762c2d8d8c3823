/*
 * Receives the UseBean from SetNicknamePresenter after a profile change succeeds.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.UseBean;
import com.yang.base.mvp.BaseView;

public interface SetNicknameView extends BaseView {
    void SetNicknameSuc(UseBean bean);
}
