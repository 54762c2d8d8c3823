/*
 * Binds EditAddressActivity's five annotated view fields by looking up each id under a root view,
 * which is the window's decor view unless another root is given. unbind clears those fields and
 * the stored target, so a second call fails.
 */
package com.pelronix.kuangjia.ui.address.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Passes the decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    // The quoted field description is the text used in the error if the id is missing or the view
    // has a different type.
    target.etEditAddressName = Utils.findRequiredViewAsType(source, R.id.et_edit_address_name, "field 'etEditAddressName'", EditText.class);
    target.etEditAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_edit_address_phone, "field 'etEditAddressPhone'", EditText.class);
    target.tvEditAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_edit_address_content, "field 'tvEditAddressContent'", TextView.class);
    target.etEditAddressContentDetails = Utils.findRequiredViewAsType(source, R.id.et_edit_address_content_details, "field 'etEditAddressContentDetails'", EditText.class);
    target.ivEditAddressDefault = Utils.findRequiredViewAsType(source, R.id.iv_edit_address_default, "field 'ivEditAddressDefault'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // The target is nulled on the first call, so calling unbind twice throws here instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the binding is
    // released.
    target.etEditAddressName = null;
    target.etEditAddressPhone = null;
    target.tvEditAddressContent = null;
    target.etEditAddressContentDetails = null;
    target.ivEditAddressDefault = null;
  }
}
