/*
 * Binds SettingActivity's two password-state TextViews from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a layout mismatch fails at bind time.
    target.tvSettingLoginPasswordState = Utils.findRequiredViewAsType(source, R.id.tv_setting_login_password_state, "field 'tvSettingLoginPasswordState'", TextView.class);
    target.tvSettingPayPasswordState = Utils.findRequiredViewAsType(source, R.id.tv_setting_pay_password_state, "field 'tvSettingPayPasswordState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // unbind can succeed only once; a second call throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingLoginPasswordState = null;
    target.tvSettingPayPasswordState = null;
  }
}
