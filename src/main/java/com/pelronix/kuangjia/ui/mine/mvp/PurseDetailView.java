/*
 * Receives the PurseDetailsBean from PurseDetailPresenter after a successful wallet request.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.PurseDetailsBean;
import com.yang.base.mvp.BaseView;

public interface PurseDetailView extends BaseView {
    void getPurseDetailSuc(PurseDetailsBean response);
}
