/*
 * Connects ShopMessageActivity's four display views and its contact-row click handler to a root
 * view, and undoes both on unbind. The one-argument constructor uses the window's decor view as
 * the root. The two-argument constructor does the lookups, and each lookup throws if the id is
 * absent or the view has the wrong type.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;
import com.yang.base.widget.RoundImageView;

public class ShopMessageActivity_ViewBinding implements Unbinder {
  private ShopMessageActivity target;

  /**
   * Kept only so unbind can detach the click listener later.
   */
  private View viewContactMerchant;

  @UiThread
  public ShopMessageActivity_ViewBinding(ShopMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMessageActivity_ViewBinding(final ShopMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvBiBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_bi_business_hours, "field 'tvBiBusinessHours'", TextView.class);
    target.tvBiAddress = Utils.findRequiredViewAsType(source, R.id.tv_bi_address, "field 'tvBiAddress'", TextView.class);
    target.tvBiBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_bi_brief_introduction, "field 'tvBiBriefIntroduction'", TextView.class);
    target.mRoundImageView = Utils.findRequiredViewAsType(source, R.id.roundImageView, "field 'mRoundImageView'", RoundImageView.class);
    // The description names the method this view serves, so a missing contact row is reported as
    // 'onViewClicked' in the error.
    view = Utils.findRequiredView(source, R.id.ll_bi_contact_merchant, "method 'onViewClicked'");
    viewContactMerchant = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any second unbind throw on the line above.
    this.target = null;

    target.tvBiBusinessHours = null;
    target.tvBiAddress = null;
    target.tvBiBriefIntroduction = null;
    target.mRoundImageView = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous class that refers to target.
    viewContactMerchant.setOnClickListener(null);
    viewContactMerchant = null;
  }
}
