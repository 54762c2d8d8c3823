/*
 * Binds the mRefreshView field of RefundAfterSaleActivity to the RecyclerView with id
 * mPullRefreshView, and clears that field again on unbind.
 */
package com.pelronix.kuangjia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class RefundAfterSaleActivity_ViewBinding implements Unbinder {
  private RefundAfterSaleActivity target;

  @UiThread
  public RefundAfterSaleActivity_ViewBinding(RefundAfterSaleActivity target) {
    // The one-argument form searches the activity window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAfterSaleActivity_ViewBinding(RefundAfterSaleActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAfterSaleActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}
