/*
 * Finds the confirm-order screen's list, address texts, total price and address layout in a root
 * view and stores them in ConfirmOrderActivity's fields. It routes clicks on the add-address text,
 * the address row and the place-order button to the activity's OnClick. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls those fields, detaches the
 * three listeners and drops its own references, and a second call throws because target is already
 * cleared.
 */
package com.pelronix.kuangjia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View view2131230872;

  private View view2131230874;

  private View view2131230878;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Binding against the decor view means every id below must be somewhere in the activity's
    // window, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.confirm_order_rv = Utils.findRequiredViewAsType(source, R.id.confirm_order_rv, "field 'confirm_order_rv'", RecyclerView.class);
    target.mAddressName = Utils.findRequiredViewAsType(source, R.id.confirm_order_name, "field 'mAddressName'", TextView.class);
    target.mAddressMobile = Utils.findRequiredViewAsType(source, R.id.confirm_order_mobile, "field 'mAddressMobile'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.confirm_order_address, "field 'mAddress'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.act_fill_order_pay_toall_record, "field 'mTotalPrice'", TextView.class);
    target.confirm_order_have_address_liner = Utils.findRequiredViewAsType(source, R.id.confirm_order_have_address_liner, "field 'confirm_order_have_address_liner'", LinearLayout.class);
    // The add-address view needs both a field and a listener, so it is fetched once as a View,
    // kept for unbind, and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.confirm_order_add_address, "field 'confirm_order_add_address' and method 'OnClick'");
    target.confirm_order_add_address = Utils.castView(view, R.id.confirm_order_add_address, "field 'confirm_order_add_address'", TextView.class);
    view2131230872 = view;
    // DebouncingOnClickListener ignores taps that follow too closely on an earlier one before
    // passing the click to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The address row and the place-order button have no field in the activity; they are held only
    // here so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.confirm_order_address_rel, "method 'OnClick'");
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_order_immediately_order, "method 'OnClick'");
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Clearing target first makes a repeated unbind stop here instead of working on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm_order_rv = null;
    target.mAddressName = null;
    target.mAddressMobile = null;
    target.mAddress = null;
    target.mTotalPrice = null;
    target.confirm_order_have_address_liner = null;
    target.confirm_order_add_address = null;

    // Removing the listeners stops the views from keeping the anonymous classes, which hold
    // target, and through them the activity.
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
  }
}
