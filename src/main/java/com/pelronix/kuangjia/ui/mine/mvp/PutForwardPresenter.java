/*
 * Connects PutForwardView to PutForwardModel for loading bank cards and submitting a cash
 * withdrawal. Both methods follow the same pattern. They do nothing when vmNotNull() fails.
 * Otherwise they register the disposable and show a dialog on subscribe, then dismiss it and
 * either hand the bean to the view or pass the message to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.BankCardBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PutForwardPresenter extends BasePresenter<PutForwardView, PutForwardModel> {
    public PutForwardPresenter(PutForwardView view) {
        super.setVM(view, new PutForwardModel());
    }


    /**
     * 共享宝 我的银行卡
     * @param map
     */
    public void getBankCard(Map<String, Object> map) {
        // Card data arrives in getBankCardSuccess. The view declares no separate failure callback
        // for it, so failures surface through showErrorMsg.
        if (vmNotNull()) {
            mModel.getBankCard(map, new RxObserver<BankCardBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(BankCardBean response) {
                    dismissDialog();
                    mView.getBankCardSuccess(response);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    /**
     * 共享宝 现金提现
     * @param map
     */
    public void cashWithdrawal(Map<String, Object> map) {
        // The ResultBean from a withdrawal goes to cashWithdrawalSuccess, and the map is forwarded
        // without inspection.
        if (vmNotNull()) {
            mModel.cashWithdrawal(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean response) {
                    dismissDialog();
                    mView.cashWithdrawalSuccess(response);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }
}
