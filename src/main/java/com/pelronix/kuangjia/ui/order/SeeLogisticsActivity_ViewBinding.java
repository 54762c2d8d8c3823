/*
 * Attaches the timeline RecyclerView, the three header TextViews and the header ImageView of
 * SeeLogisticsActivity to their layout ids, and detaches them on unbind. The one-argument
 * constructor searches the activity's decor view. unbind works once, then forgets the target, so
 * any later call throws IllegalStateException.
 */
package com.pelronix.kuangjia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class SeeLogisticsActivity_ViewBinding implements Unbinder {
  private SeeLogisticsActivity target;

  @UiThread
  public SeeLogisticsActivity_ViewBinding(SeeLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeLogisticsActivity_ViewBinding(SeeLogisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails and names the quoted field when no view with this id exists or
    // the view is not of the given class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.seelogis_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.seelogis_name, "field 'tv_name'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.seelogis_code, "field 'tv_code'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.seelogis_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields set in the constructor are nulled here; a new binding has to be added to
    // both lists.
    target.mRecyclerView = null;
    target.tv_type = null;
    target.tv_name = null;
    target.tv_code = null;
    target.iv_image = null;
  }
}
