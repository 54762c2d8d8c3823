/*
 * Binds PurseDetailActivity's RecyclerView field to the view with id mPullRefreshView and clears
 * it on unbind. The lookup throws at once if the id is missing or the view is not a RecyclerView.
 * The one-argument constructor searches the activity's decor view. A second unbind throws because
 * the first one nulls the target reference.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class PurseDetailActivity_ViewBinding implements Unbinder {
  private PurseDetailActivity target;

  @UiThread
  public PurseDetailActivity_ViewBinding(PurseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurseDetailActivity_ViewBinding(PurseDetailActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}
