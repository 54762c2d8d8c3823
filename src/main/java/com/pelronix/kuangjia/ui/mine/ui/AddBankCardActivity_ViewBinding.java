/*
 * ButterKnife binder for AddBankCardActivity. The constructor looks up each @BindView field's view
 * by id and assigns it into the activity, and unbind nulls those fields again so the activity
 * stops holding the views.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // With no explicit root, lookups search the activity window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that message.
    target.etAbcCardholder = Utils.findRequiredViewAsType(source, R.id.et_abc_cardholder, "field 'etAbcCardholder'", EditText.class);
    target.tvAbcOpeningBank = Utils.findRequiredViewAsType(source, R.id.tv_abc_opening_bank, "field 'tvAbcOpeningBank'", TextView.class);
    target.etAbcAob = Utils.findRequiredViewAsType(source, R.id.et_abc_aob, "field 'etAbcAob'", EditText.class);
    target.etAbcBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_abc_bank_card_number, "field 'etAbcBankCardNumber'", EditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobile'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail fast instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAbcCardholder = null;
    target.tvAbcOpeningBank = null;
    target.etAbcAob = null;
    target.etAbcBankCardNumber = null;
    target.mMobile = null;
  }
}
