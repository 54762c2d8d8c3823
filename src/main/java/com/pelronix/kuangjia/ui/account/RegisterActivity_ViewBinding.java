/*
 * Fills RegisterActivity's seven view fields from its layout, including the agreement TextView
 * stored in mAgreement, and clears them in unbind. The one-argument constructor searches the
 * window decor view, while the two-argument form takes any root view that contains these ids.
 */
package com.pelronix.kuangjia.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.act_register_mobile = Utils.findRequiredViewAsType(source, R.id.act_register_mobile, "field 'act_register_mobile'", EditText.class);
    target.act_register_code = Utils.findRequiredViewAsType(source, R.id.act_register_code, "field 'act_register_code'", EditText.class);
    // The view is looked up as a TextView; if the layout gives this id a view of another type, the
    // lookup throws.
    target.act_register_get_code = Utils.findRequiredViewAsType(source, R.id.act_register_get_code, "field 'act_register_get_code'", TextView.class);
    target.act_register_pwd = Utils.findRequiredViewAsType(source, R.id.act_register_pwd, "field 'act_register_pwd'", EditText.class);
    target.act_register_once_pwd = Utils.findRequiredViewAsType(source, R.id.act_register_once_pwd, "field 'act_register_once_pwd'", EditText.class);
    // The agreement checkbox is bound here so that register can read isChecked.
    target.act_register_checkbox = Utils.findRequiredViewAsType(source, R.id.act_register_checkbox, "field 'act_register_checkbox'", CheckBox.class);
    // The field is named mAgreement while the id is act_register_agreement; the quoted text only
    // appears in the exception message.
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.act_register_agreement, "field 'mAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity stops holding its views once it is unbound.
    target.act_register_mobile = null;
    target.act_register_code = null;
    target.act_register_get_code = null;
    target.act_register_pwd = null;
    target.act_register_once_pwd = null;
    target.act_register_checkbox = null;
    target.mAgreement = null;
  }
}
