/*
 * Success callbacks for BankCardPresenter: BankCardSuc gets the card lookup result,
 * deleteBankCardSuc the delete response.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.BankCardBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface BankCardView extends BaseView {
    void BankCardSuc(BankCardBean baseBean);
    void deleteBankCardSuc(ResultBean baseBean);
}
