/*
 * Binds PurseDetailDActivity's five TextView fields to their layout views and releases them. Each
 * lookup throws at once if its id is missing or the view is not a TextView, so a layout mismatch
 * crashes when the screen opens rather than causing a null later. unbind nulls the fields and the
 * target, and throws if called again.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class PurseDetailDActivity_ViewBinding implements Unbinder {
  private PurseDetailDActivity target;

  @UiThread
  public PurseDetailDActivity_ViewBinding(PurseDetailDActivity target) {
    // The decor view covers the whole window, so every view from the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurseDetailDActivity_ViewBinding(PurseDetailDActivity target, View source) {
    this.target = target;

    target.tvPurseDetailsDMoney = Utils.findRequiredViewAsType(source, R.id.tv_purse_details_d_money, "field 'tvPurseDetailsDMoney'", TextView.class);
    target.tvPurseDetailsDType = Utils.findRequiredViewAsType(source, R.id.tv_purse_details_d_type, "field 'tvPurseDetailsDType'", TextView.class);
    target.tvPurseDetailsDTime = Utils.findRequiredViewAsType(source, R.id.tv_purse_details_d_time, "field 'tvPurseDetailsDTime'", TextView.class);
    target.tvPurseDetailsDMore = Utils.findRequiredViewAsType(source, R.id.tv_purse_details_d_more, "field 'tvPurseDetailsDMore'", TextView.class);
    target.tvPurseDetailsDOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_purse_details_d_order_number, "field 'tvPurseDetailsDOrderNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurseDetailDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat call fail the check above.
    this.target = null;

    target.tvPurseDetailsDMoney = null;
    target.tvPurseDetailsDType = null;
    target.tvPurseDetailsDTime = null;
    target.tvPurseDetailsDMore = null;
    target.tvPurseDetailsDOrderNumber = null;
  }
}
