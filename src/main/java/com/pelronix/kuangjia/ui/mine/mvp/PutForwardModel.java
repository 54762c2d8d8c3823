/*
 * Holds two independent Api calls for the withdrawal screen: getBankCard loads card data and
 * cashWithdrawal submits a cash withdrawal. Each passes the caller's map unchanged, applies
 * RxSchedulers.io_main() and subscribes the given observer.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.mine.bean.BankCardBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class PutForwardModel extends BaseModel {
    /**
     * 共享宝 我的银行卡
     * @param map
     * @param observer
     */
    public void getBankCard(Map<String, Object> map, RxObserver<BankCardBean> observer) {
        Api.getInstance().getService()
                .getBankCard(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
    /**
     * 共享宝 现金提现
     * @param map
     * @param observer
     */
    public void cashWithdrawal(Map<String, Object> map, RxObserver<ResultBean> observer) {
        // The map is sent exactly as given; no amount or card field is checked in this class.
        Api.getInstance().getService()
                .cashWithdrawal(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
