/*
 * Drives the shop details screen by turning each view request into a model call with an anonymous
 * RxObserver. All six methods share one pattern: they do nothing unless vmNotNull passes. When the
 * subscription starts they register the disposable with addRxManager and show the loading dialog,
 * then dismiss the dialog on success or error. A success routes the bean to the matching
 * ShopDetailsView callback and an error goes to showErrorMsg. Requests are independent, and each
 * calls showDialog and dismissDialog on its own.
 */
package com.pelronix.kuangjia.ui.order.mvp;

import com.pelronix.kuangjia.ui.main.bean.IsMerchantCollectBean;
import com.pelronix.kuangjia.ui.mine.bean.ShopDetailsBean;
import com.pelronix.kuangjia.ui.order.bean.CommodityDetailsCateBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.ui.order.bean.ShoppingCartNumberBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsView, ShopDetailsModel> {
    /**
     * The constructor creates its own ShopDetailsModel, so the view supplies only itself.
     */
    public ShopDetailsPresenter(ShopDetailsView mView) {
        super.setVM(mView, new ShopDetailsModel());
    }

    /**
     * 店铺详情
     **/
    public void getShopDetails(Map<String, Object> map) {
        // When vmNotNull fails the call is dropped silently: no dialog, no request, no callback.
        if (vmNotNull()) {
            mModel.getShopDetails(map, new RxObserver<ShopDetailsBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    // onDisposable runs at subscription time, before any result, which is why the
                    // dialog is opened here and not before the model call.
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ShopDetailsBean bean) {
                    // The dialog is dismissed before the view callback on both paths, so any view
                    // code runs with the loading dialog already closed.
                    dismissDialog();
                    mView.getShopDetailsSuc(bean);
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
     * Adds the shop to the collection; the view receives the raw ResultBean and must inspect it
     * itself.
     */
    public void addShopCollect(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.addShopCollect(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean bean) {
                    dismissDialog();
                    mView.addShopCollectSuc(bean);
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
     * Asks whether the shop is already collected; the answer arrives through isShopCollectSuc.
     */
    public void isShopCollect(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.isShopCollect(map, new RxObserver<IsMerchantCollectBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(IsMerchantCollectBean bean) {
                    dismissDialog();
                    mView.isShopCollectSuc(bean);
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
     * Removes the shop from the collection and reports through delCollectionSuc, using the same
     * ResultBean type as addShopCollect.
     */
    public void delCollection(Map<String, Object> map) {
        if (vmNotNull()) {
            mModel.delCollection(map, new RxObserver<ResultBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ResultBean bean) {
                    dismissDialog();
                    mView.delCollectionSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }
    /** 加入购物车 **/
    public void addOrderCar(Map<String, Object> map) {
        // Adds an item to the cart; the ShoppingCartNumberBean reaches the view through
        // addOrderCarSuc.
        if (vmNotNull()) {
            mModel.addOrderCar(map, new RxObserver<ShoppingCartNumberBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(ShoppingCartNumberBean bean) {
                    dismissDialog();
                    mView.addOrderCarSuc(bean);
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
     * 获取商品分类
     **/
    public void getItemCates(Map<String, Object> map) {
        // Loads the item categories for the details page and hands them to getItemCatesSuc.
        if (vmNotNull()) {
            mModel.getItemCates(map, new RxObserver<CommodityDetailsCateBean>() {
                @Override
                public void onDisposable(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                public void onSuccess(CommodityDetailsCateBean bean) {
                    dismissDialog();
                    mView.getItemCatesSuc(bean);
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
