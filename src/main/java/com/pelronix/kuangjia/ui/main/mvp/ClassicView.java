/*
 * Receives the ClassicBean from ClassicPresenter after a getClassic request succeeds.
 */
package com.pelronix.kuangjia.ui.main.mvp;

import com.pelronix.kuangjia.ui.main.bean.ClassicBean;
import com.yang.base.mvp.BaseView;

public interface ClassicView extends BaseView {

    void getClassicSuc(ClassicBean data);

}
