/*
 * Drives the add-bank-card screen: each public method forwards a parameter map to AddBankCardModel
 * and relays the outcome to AddBankCardView. Both requests follow one pattern. On subscribe they
 * register the Disposable and show a dialog, then they dismiss the dialog and either pass the bean
 * to the view or show the error message.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.mine.bean.BankCardListBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddBankCardPresenter extends BasePresenter<AddBankCardView, AddBankCardModel> {
    public AddBankCardPresenter(AddBankCardView view) {
        // Creates its own model, so callers supply only the view.
        super.setVM(view, new AddBankCardModel());
    }

    public void getBankCardList(Map<String,Object> map){
        // When vmNotNull() returns false the request is never made and no callback fires.
        if (vmNotNull())
            mModel.getBankCardList(map, new RxObserver<BankCardListBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(BankCardListBean bankListBean) {
                    // Dismissed before the view callback, and again in onError, so the dialog
                    // opened in onDisposable closes on both outcomes.
                    dismissDialog();
                    mView.getBankCardList(bankListBean);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
    }

    public void addBankCard(Map<String,Object> map){
        if (vmNotNull())
            mModel.addBankCard(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean resultBean) {
                    dismissDialog();
                    mView.addBankCard(resultBean);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
    }
}
