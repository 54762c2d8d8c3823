/*
 * Connects ClassicFragment's three view fields to views in an inflated layout and clears them
 * again on unbind. The constructor looks each view up by id in source and fails if it is missing
 * or of the wrong type. unbind drops the target reference and nulls the fields.
 */
package com.pelronix.kuangjia.ui.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class ClassicFragment_ViewBinding implements Unbinder {
  private ClassicFragment target;

  @UiThread
  public ClassicFragment_ViewBinding(ClassicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'mRecyclerViewRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.mRecyclerViewRight = null;
  }
}
