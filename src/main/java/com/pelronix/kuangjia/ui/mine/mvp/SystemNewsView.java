/*
 * Receives the SystemNewsBean after SystemNewsPresenter's request succeeds.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.SystemNewsBean;
import com.yang.base.mvp.BaseView;

public interface SystemNewsView extends BaseView{
    void getSystemNewsSuc(SystemNewsBean bean);
}
