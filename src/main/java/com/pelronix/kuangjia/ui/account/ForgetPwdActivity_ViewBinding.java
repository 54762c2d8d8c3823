/*
 * Connects ForgetPwdActivity's five view fields to the views in its layout, and clears them again.
 * The one-argument constructor searches the activity's window decor view, and unbind drops both
 * the activity reference and every field.
 */
package com.pelronix.kuangjia.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The whole window is the search root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has a different type.
    target.act_forget_pwd_mobile = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_mobile, "field 'act_forget_pwd_mobile'", EditText.class);
    target.act_forget_pwd_code = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_code, "field 'act_forget_pwd_code'", EditText.class);
    target.act_forget_pwd_get_code = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_get_code, "field 'act_forget_pwd_get_code'", TextView.class);
    target.act_forget_pwd_pwd = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_pwd, "field 'act_forget_pwd_pwd'", EditText.class);
    target.act_forget_pwd_once_pwd = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_once_pwd, "field 'act_forget_pwd_once_pwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.act_forget_pwd_mobile = null;
    target.act_forget_pwd_code = null;
    target.act_forget_pwd_get_code = null;
    target.act_forget_pwd_pwd = null;
    target.act_forget_pwd_once_pwd = null;
  }
}
