/*
 * Binds six views of a shopping-cart layout to fields of ShopFragment. The constructor looks up
 * each view under the given root and assigns it to the fragment, and unbind later sets the same
 * six fields back to null. The two calls pair up: unbind must come after the constructor and only
 * once, because a second call throws.
 */
package com.pelronix.kuangjia.ui.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings are already cleared.
   */
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing under source or the view has
    // another type, so the layout must contain all six views.
    target.tv_shopping_cart_edit = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_edit, "field 'tv_shopping_cart_edit'", TextView.class);
    target.cb_shopping_cart_select_all = Utils.findRequiredViewAsType(source, R.id.cb_shopping_cart_select_all, "field 'cb_shopping_cart_select_all'", CheckBox.class);
    target.tv_shopping_cart_settlement = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_settlement, "field 'tv_shopping_cart_settlement'", TextView.class);
    target.ll_shopping_cart_total = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_total, "field 'll_shopping_cart_total'", LinearLayout.class);
    target.tv_shopping_cart_total = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_total, "field 'tv_shopping_cart_total'", TextView.class);
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference here is what makes a second unbind fail the check above.
    this.target = null;

    target.tv_shopping_cart_edit = null;
    target.cb_shopping_cart_select_all = null;
    target.tv_shopping_cart_settlement = null;
    target.ll_shopping_cart_total = null;
    target.tv_shopping_cart_total = null;
    target.mPullRefreshView = null;
  }
}
