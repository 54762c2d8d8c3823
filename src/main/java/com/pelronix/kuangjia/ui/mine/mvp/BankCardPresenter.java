/*
 * Connects the bank-card screen to BankCardModel: getBankCard and deleteBankCard forward the
 * parameter map and route responses to BankCardView. Each request registers its Disposable and
 * shows a dialog when subscribed. It then dismisses the dialog and either calls the view's success
 * method or shows the error text.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.BankCardBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BankCardPresenter extends BasePresenter<BankCardView, BankCardModel> {
    public BankCardPresenter(BankCardView view) {
        super.setVM(view, new BankCardModel());
    }

    public void getBankCard(Map<String,Object> map){
        // Guarded by vmNotNull(); if it is false nothing is requested and the view hears nothing.
        if (vmNotNull())
            mModel.getBankCard(map, new RxObserver<BankCardBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(BankCardBean baseBean) {
                    dismissDialog();
                    // The lookup result reaches the view through BankCardSuc, the delete result
                    // through deleteBankCardSuc.
                    mView.BankCardSuc(baseBean);
                }

                @Override
                public void onError(String error) {
                    // The dialog is closed on failure too, so it does not stay open after an error
                    // response.
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
    }

    public void deleteBankCard(Map<String,Object> map){
        if (vmNotNull())
            mModel.deleteBankCard(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean baseBean) {
                    dismissDialog();
                    mView.deleteBankCardSuc(baseBean);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
    }
}
