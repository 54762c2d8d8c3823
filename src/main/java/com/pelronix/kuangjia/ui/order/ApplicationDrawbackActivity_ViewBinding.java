/*
 * Assigns the activity's annotated view fields from views found under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root. Every
 * lookup is required, so a missing id or a view of the wrong type fails at bind time, and the
 * message names the field. unbind clears target before nulling the fields, so calling it a second
 * time throws.
 */
package com.pelronix.kuangjia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class ApplicationDrawbackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind depends on this to detect a repeated call.
   */
  private ApplicationDrawbackActivity target;

  @UiThread
  public ApplicationDrawbackActivity_ViewBinding(ApplicationDrawbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationDrawbackActivity_ViewBinding(ApplicationDrawbackActivity target, View source) {
    this.target = target;

    target.application_drawback_goods_rc = Utils.findRequiredViewAsType(source, R.id.application_drawback_goods_rc, "field 'application_drawback_goods_rc'", RecyclerView.class);
    target.application_drawback_goods_state = Utils.findRequiredViewAsType(source, R.id.application_drawback_goods_state, "field 'application_drawback_goods_state'", TextView.class);
    target.application_drawback_refund_reason = Utils.findRequiredViewAsType(source, R.id.application_drawback_refund_reason, "field 'application_drawback_refund_reason'", TextView.class);
    target.application_drawback_have_liner = Utils.findRequiredViewAsType(source, R.id.application_drawback_have_liner, "field 'application_drawback_have_liner'", LinearLayout.class);
    target.application_drawback_rc = Utils.findRequiredViewAsType(source, R.id.application_drawback_rc, "field 'application_drawback_rc'", RecyclerView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'mDesc'", EditText.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mPrice'", TextView.class);
    target.mMaxPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'mMaxPrice'", TextView.class);
    target.mFreight = Utils.findRequiredViewAsType(source, R.id.txt_freight, "field 'mFreight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationDrawbackActivity target = this.target;
    // A second unbind gets here with target already null and throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity must not touch these fields after
    // unbind.
    target.application_drawback_goods_rc = null;
    target.application_drawback_goods_state = null;
    target.application_drawback_refund_reason = null;
    target.application_drawback_have_liner = null;
    target.application_drawback_rc = null;
    target.mDesc = null;
    target.mPrice = null;
    target.mMaxPrice = null;
    target.mFreight = null;
  }
}
