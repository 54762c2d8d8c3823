/*
 * Single success callback through which MineEvaluatePresenter delivers the evaluation response
 * bean.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.MineEvaluateBean;
import com.yang.base.mvp.BaseView;

public interface MineEvaluateView extends BaseView {
    void getEvaluateSuc(MineEvaluateBean mineEvaluateBean);
}
