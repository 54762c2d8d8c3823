/*
 * Hooks PaymentSuccessActivity's two buttons to its OnClick method and removes those hooks on
 * unbind. Both listeners are debounced, so a quick second tap is dropped rather than running the
 * navigation twice.
 */
package com.pelronix.kuangjia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  private PaymentSuccessActivity target;

  /**
   * The views are kept so unbind() can detach their listeners.
   */
  private View tvCheckOrderView;
  private View tvContinueBrowseView;

  @UiThread
  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the OnClick method in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_check_order, "method 'OnClick'");
    tvCheckOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_browse, "method 'OnClick'");
    tvContinueBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the buttons from calling into the activity after unbind.
    tvCheckOrderView.setOnClickListener(null);
    tvCheckOrderView = null;
    tvContinueBrowseView.setOnClickListener(null);
    tvContinueBrowseView = null;
  }
}
