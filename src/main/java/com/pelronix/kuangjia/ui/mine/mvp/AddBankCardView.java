/*
 * Callbacks the add-bank-card presenter invokes on success, one per request, each receiving the
 * response bean.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.BankCardListBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseView;

public interface AddBankCardView extends BaseView {
    void getBankCardList(BankCardListBean bankCardListBean);
    void addBankCard(ResultBean baseBean);
}
