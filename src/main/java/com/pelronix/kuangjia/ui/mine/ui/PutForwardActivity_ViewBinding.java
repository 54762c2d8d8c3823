/*
 * Binds the six view fields of PutForwardActivity to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time rather than when the field is first used.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class PutForwardActivity_ViewBinding implements Unbinder {
  private PutForwardActivity target;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target, View source) {
    this.target = target;

    target.tvPfBankNull = Utils.findRequiredViewAsType(source, R.id.tv_pf_bank_null, "field 'tvPfBankNull'", TextView.class);
    target.tvPfBankName = Utils.findRequiredViewAsType(source, R.id.tv_pf_bank_name, "field 'tvPfBankName'", TextView.class);
    target.tvPfBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_pf_bank_number, "field 'tvPfBankNumber'", TextView.class);
    target.llPfBankNotNull = Utils.findRequiredViewAsType(source, R.id.ll_pf_bank_not_null, "field 'llPfBankNotNull'", LinearLayout.class);
    target.etPfMoney = Utils.findRequiredViewAsType(source, R.id.et_pf_money, "field 'etPfMoney'", EditText.class);
    target.tvPfBalance = Utils.findRequiredViewAsType(source, R.id.tv_pf_balance, "field 'tvPfBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwardActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released after unbind, and the activity must not use
    // them afterward.
    target.tvPfBankNull = null;
    target.tvPfBankName = null;
    target.tvPfBankNumber = null;
    target.llPfBankNotNull = null;
    target.etPfMoney = null;
    target.tvPfBalance = null;
  }
}
