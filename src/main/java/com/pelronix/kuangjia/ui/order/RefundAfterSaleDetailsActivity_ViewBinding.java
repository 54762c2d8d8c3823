/*
 * Wires the eleven view fields of RefundAfterSaleDetailsActivity to their layout ids and clears
 * them again. The constructor looks up each id under the given root with
 * Utils.findRequiredViewAsType, and the quoted field description is used in the error raised when
 * a view is missing or has the wrong type. unbind sets the same eleven fields to null and forgets
 * the target, so each binding can be released only once.
 */
package com.pelronix.kuangjia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class RefundAfterSaleDetailsActivity_ViewBinding implements Unbinder {
  private RefundAfterSaleDetailsActivity target;

  @UiThread
  public RefundAfterSaleDetailsActivity_ViewBinding(RefundAfterSaleDetailsActivity target) {
    // With no explicit root, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAfterSaleDetailsActivity_ViewBinding(RefundAfterSaleDetailsActivity target,
      View source) {
    this.target = target;

    // Each id must exist in the layout with the matching view class, otherwise binding fails at
    // that field.
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'mOrderType'", TextView.class);
    target.mOrderContent = Utils.findRequiredViewAsType(source, R.id.txt_order_content, "field 'mOrderContent'", TextView.class);
    target.mGoodIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_order_goods_icon, "field 'mGoodIcon'", ImageView.class);
    target.mOrderGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_order_goods_title, "field 'mOrderGoodTitle'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'mTotalPrice'", TextView.class);
    target.mSpe = Utils.findRequiredViewAsType(source, R.id.tv_item_order_goods_Spe, "field 'mSpe'", TextView.class);
    target.mRefundReason = Utils.findRequiredViewAsType(source, R.id.txt_refund_reason, "field 'mRefundReason'", TextView.class);
    target.mRefundTime = Utils.findRequiredViewAsType(source, R.id.txt_refund_time, "field 'mRefundTime'", TextView.class);
    target.mRefundOrder = Utils.findRequiredViewAsType(source, R.id.txt_refund_order, "field 'mRefundOrder'", TextView.class);
    target.mRefundMessage = Utils.findRequiredViewAsType(source, R.id.txt_refund_message, "field 'mRefundMessage'", TextView.class);
    target.mRefundCount = Utils.findRequiredViewAsType(source, R.id.txt_refund_count, "field 'mRefundCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAfterSaleDetailsActivity target = this.target;
    // Throwing on a repeated call makes a double unbind show up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to the binding needs a
    // line in both places.
    target.mOrderType = null;
    target.mOrderContent = null;
    target.mGoodIcon = null;
    target.mOrderGoodTitle = null;
    target.mTotalPrice = null;
    target.mSpe = null;
    target.mRefundReason = null;
    target.mRefundTime = null;
    target.mRefundOrder = null;
    target.mRefundMessage = null;
    target.mRefundCount = null;
  }
}
