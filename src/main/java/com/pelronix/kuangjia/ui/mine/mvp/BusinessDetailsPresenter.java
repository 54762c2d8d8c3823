/*
 * Connects the business-details screen to BusinessDetailsModel, with one public method per request
 * that forwards the parameter map and routes the reply to BusinessDetailsView. Three of the four
 * requests share one flow. They register the Disposable and show a dialog on subscribe, then
 * dismiss the dialog and call the matching view method or show the error. isMerchantCollect
 * differs by never opening or closing the dialog, so the collected-state check runs with no dialog
 * shown.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import com.pelronix.kuangjia.ui.main.bean.IsMerchantCollectBean;
import com.pelronix.kuangjia.ui.mine.bean.BusinessDetailsBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BusinessDetailsPresenter extends BasePresenter<BusinessDetailsView, BusinessDetailsModel> {
    public BusinessDetailsPresenter(BusinessDetailsView view) {
        super.setVM(view, new BusinessDetailsModel());
    }

    public void getBusinessDetails(Map<String,Object> map){
        // Each method returns without any request or callback when vmNotNull() is false.
        if (vmNotNull())
            mModel.getBusinessDetails(map, new RxObserver<BusinessDetailsBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(BusinessDetailsBean businessDetailsBean) {
                    dismissDialog();
                    mView.getBusinessDetailsSuc(businessDetailsBean);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
    }

    public void addMerchantCollect(Map<String,Object> map){
        if (vmNotNull())
            mModel.addMerchantCollect(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean resultBean) {
                    // Closing the dialog first, as the other dialog-showing requests do, means the
                    // dialog shown on subscribe is gone before the view reacts.
                    dismissDialog();
                    mView.addMerchantCollectSuc(resultBean);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
    }

    public void isMerchantCollect(Map<String,Object> map){
        if (vmNotNull())
            mModel.isMerchantCollect(map, new RxObserver<IsMerchantCollectBean>() {
                // Only registers the Disposable; with no showDialog here, onSuccess and onError
                // below have no dialog to dismiss.
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                }

                @Override
                public void onSuccess(IsMerchantCollectBean isMerchantCollectBean) {
                    // The collected-state result goes straight to the view with no dialog
                    // handling.
                    mView.isMerchantCollectSuc(isMerchantCollectBean);
                }

                @Override
                public void onError(String error) {
                    // A failed check still reports its message through showErrorMsg.
                    showErrorMsg(error);
                }
            });
    }

    public void delCollection(Map<String,Object> map){
        if (vmNotNull())
            mModel.delCollection(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean resultBean) {
                    dismissDialog();
                    // Add and delete both return ResultBean but reach the view through separate
                    // callbacks, addMerchantCollectSuc and delCollectionSuc.
                    mView.delCollectionSuc(resultBean);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showErrorMsg(error);
                }
            });
    }
}
