/*
 * Binds MeOrderFragment's mRefreshView to the R.id.mPullRefreshView view in the given layout and
 * clears it again on unbind. Unbinding works once; a second call throws IllegalStateException.
 */
package com.pelronix.kuangjia.ui.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class MeOrderFragment_ViewBinding implements Unbinder {
  private MeOrderFragment target;

  @UiThread
  public MeOrderFragment_ViewBinding(MeOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or is not a RecyclerView, so the layout
    // must contain it.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}
