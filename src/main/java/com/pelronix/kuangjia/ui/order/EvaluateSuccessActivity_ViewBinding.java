/*
 * Attaches debounced click listeners to the check-order and continue-browsing views of
 * EvaluateSuccessActivity, both forwarding to its OnClick. It sets no fields on the activity and
 * keeps the two views only so unbind can detach their listeners. The one-argument constructor
 * searches the window's decor view. A second unbind throws, because the first one clears target.
 */
package com.pelronix.kuangjia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class EvaluateSuccessActivity_ViewBinding implements Unbinder {
  private EvaluateSuccessActivity target;

  private View view2131231400;

  private View view2131231413;

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(EvaluateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(final EvaluateSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tv_check_order; the text names the OnClick method so the failure
    // points at the binding.
    view = Utils.findRequiredView(source, R.id.tv_check_order, "method 'OnClick'");
    view2131231400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_browse, "method 'OnClick'");
    view2131231413 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    view2131231400.setOnClickListener(null);
    view2131231400 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
  }
}
