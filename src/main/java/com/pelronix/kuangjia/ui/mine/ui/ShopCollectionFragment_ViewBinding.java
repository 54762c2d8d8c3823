/*
 * Binds ShopCollectionFragment's RecyclerView from the fragment's root view and releases it on
 * unbind. Unlike the activity bindings, it has only the constructor that takes an explicit source
 * view.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class ShopCollectionFragment_ViewBinding implements Unbinder {
  private ShopCollectionFragment target;

  @UiThread
  public ShopCollectionFragment_ViewBinding(ShopCollectionFragment target, View source) {
    this.target = target;

    // The id mPullRefreshView must resolve to a RecyclerView, or binding throws.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCollectionFragment target = this.target;
    // Because target is nulled below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}
