/*
 * Binds SetNicknameActivity's single EditText field by id, from either the activity's decor view
 * or a given root, and clears it on unbind. A missing view or a wrong type fails at bind time.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class SetNicknameActivity_ViewBinding implements Unbinder {
  private SetNicknameActivity target;

  @UiThread
  public SetNicknameActivity_ViewBinding(SetNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNicknameActivity_ViewBinding(SetNicknameActivity target, View source) {
    this.target = target;

    target.etSetNickname = Utils.findRequiredViewAsType(source, R.id.et_set_nickname, "field 'etSetNickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNicknameActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSetNickname = null;
  }
}
