/*
 * Binds SystemNewsFragment's mRefreshView to the RecyclerView with id mPullRefreshView inside
 * source, and releases it again in unbind.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class SystemNewsFragment_ViewBinding implements Unbinder {
  private SystemNewsFragment target;

  @UiThread
  public SystemNewsFragment_ViewBinding(SystemNewsFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes this lookup throw with the field named in the
    // message.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}
