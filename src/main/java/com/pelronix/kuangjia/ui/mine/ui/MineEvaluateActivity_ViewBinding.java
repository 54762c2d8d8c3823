/*
 * Attaches MineEvaluateActivity's RecyclerView field to the view with id mPullRefreshView, found
 * under the activity window or a given root, and sets it to null on unbind. Unbinding clears
 * target first, so a second call throws.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class MineEvaluateActivity_ViewBinding implements Unbinder {
  private MineEvaluateActivity target;

  @UiThread
  public MineEvaluateActivity_ViewBinding(MineEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEvaluateActivity_ViewBinding(MineEvaluateActivity target, View source) {
    this.target = target;

    // Construction throws if the layout lacks this id or the view is not a RecyclerView.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}
