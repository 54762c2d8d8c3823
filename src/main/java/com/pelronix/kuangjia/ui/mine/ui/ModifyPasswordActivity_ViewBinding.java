/*
 * Looks up ModifyPasswordActivity's three password fields by id, from the window's decor view when
 * only the activity is given, and stores them on the activity; unbind sets them back to null.
 * target is cleared before the fields, so unbind works once and a second call throws
 * IllegalStateException.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // Each field must exist in the layout as an EditText; a missing or mismatched view makes the
    // constructor throw, with the field named in the message.
    target.etModifyPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_modify_password_old, "field 'etModifyPasswordOld'", EditText.class);
    target.etModifyPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_modify_password_new, "field 'etModifyPasswordNew'", EditText.class);
    target.etModifyPasswordNewConfirm = Utils.findRequiredViewAsType(source, R.id.et_modify_password_new_confirm, "field 'etModifyPasswordNewConfirm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyPasswordOld = null;
    target.etModifyPasswordNew = null;
    target.etModifyPasswordNewConfirm = null;
  }
}
