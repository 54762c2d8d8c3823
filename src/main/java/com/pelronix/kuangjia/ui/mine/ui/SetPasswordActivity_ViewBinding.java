/*
 * Binds SetPasswordActivity's two EditText fields, the password and its confirmation, to views
 * found by id, and clears both on unbind. When only the activity is given, it searches the window
 * decor view. A missing view or one of the wrong type fails at bind time instead of when the field
 * is first used.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
    target.etSetPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_set_password_confirm, "field 'etSetPasswordConfirm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSetPassword = null;
    target.etSetPasswordConfirm = null;
  }
}
