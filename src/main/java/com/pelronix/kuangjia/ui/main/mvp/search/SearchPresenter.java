/*
 * Connects SearchView and SearchModel: getSearch starts the request, a dialog shows while it runs,
 * and the outcome goes to getSearchSuc or showErrorMsg.
 */
package com.pelronix.kuangjia.ui.main.mvp.search;

import com.pelronix.kuangjia.ui.main.bean.CommodityClassificationBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchView, SearchModel> {

    public SearchPresenter(SearchView view) {
        super.setVM(view, new SearchModel());
    }

    public void getSearch(Map<String, Object> map) {
        // Nothing is requested unless vmNotNull() holds, so the callbacks below can use mView.
        if (!vmNotNull())
            return;
        mModel.getSearch(map, new RxObserver<CommodityClassificationBean>() {

            @Override
            public void onDisposable(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            public void onSuccess(CommodityClassificationBean bean) {
                // Success and error both dismiss the dialog that onDisposable showed before
                // reporting.
                dismissDialog();
                mView.getSearchSuc(bean);
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                showErrorMsg(msg);
            }
        });
    }

}
