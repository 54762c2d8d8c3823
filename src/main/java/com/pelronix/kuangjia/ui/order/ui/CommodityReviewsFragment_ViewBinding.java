/*
 * Connects the two view fields of CommodityReviewsFragment to the views in a given root and
 * releases them again. The constructor looks each view up by id with findRequiredViewAsType, which
 * fails if the view is absent or of another type. unbind sets both fields to null.
 */
package com.pelronix.kuangjia.ui.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;
import com.yang.base.widget.GridViewScroll;

public class CommodityReviewsFragment_ViewBinding implements Unbinder {
  private CommodityReviewsFragment target;

  @UiThread
  public CommodityReviewsFragment_ViewBinding(CommodityReviewsFragment target, View source) {
    this.target = target;

    target.gv_commodity_reviews = Utils.findRequiredViewAsType(source, R.id.gv_commodity_reviews, "field 'gv_commodity_reviews'", GridViewScroll.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityReviewsFragment target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_commodity_reviews = null;
    target.mRecycler = null;
  }
}
