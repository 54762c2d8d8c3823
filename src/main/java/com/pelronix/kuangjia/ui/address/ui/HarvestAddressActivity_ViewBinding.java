/*
 * Binds HarvestAddressActivity's add button and list view by id under a root view, which is the
 * decor view by default. unbind clears both fields and the target, and it throws if called a
 * second time.
 */
package com.pelronix.kuangjia.ui.address.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class HarvestAddressActivity_ViewBinding implements Unbinder {
  private HarvestAddressActivity target;

  @UiThread
  public HarvestAddressActivity_ViewBinding(HarvestAddressActivity target) {
    // The decor view is used as the root, so both ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HarvestAddressActivity_ViewBinding(HarvestAddressActivity target, View source) {
    this.target = target;

    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HarvestAddressActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add = null;
    target.mPullRefreshView = null;
  }
}
