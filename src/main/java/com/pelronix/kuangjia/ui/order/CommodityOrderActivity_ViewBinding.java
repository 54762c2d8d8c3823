/*
 * ButterKnife binding that finds the tab layout and the pager by id and assigns them to the
 * activity's fields; unbind clears them again.
 */
package com.pelronix.kuangjia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class CommodityOrderActivity_ViewBinding implements Unbinder {
  private CommodityOrderActivity target;

  @UiThread
  public CommodityOrderActivity_ViewBinding(CommodityOrderActivity target) {
    // Given only the activity, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityOrderActivity_ViewBinding(CommodityOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and names the field in the message.
    target.collect_tablayout = Utils.findRequiredViewAsType(source, R.id.collect_tablayout, "field 'collect_tablayout'", TabLayout.class);
    target.collect_viewpager = Utils.findRequiredViewAsType(source, R.id.collect_viewpager, "field 'collect_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityOrderActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collect_tablayout = null;
    target.collect_viewpager = null;
  }
}
