/*
 * Success callbacks used by PutForwardPresenter: getBankCardSuccess receives the card data and
 * cashWithdrawalSuccess receives the withdrawal result.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.BankCardBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface PutForwardView extends BaseView {
    void getBankCardSuccess(BankCardBean response);
    void cashWithdrawalSuccess(ResultBean resultBean);
}
