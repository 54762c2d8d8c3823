/*
 * Connects PpRetrievedActivity's five annotated view fields to the views in its layout and clears
 * them again. The one-argument constructor searches the activity's decor view, while the
 * two-argument one takes any root, looks up each id and casts it, failing at once if a view is
 * missing or has another type. unbind nulls the target and the fields, so it can run only once per
 * binding.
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

public class PpRetrievedActivity_ViewBinding implements Unbinder {
  private PpRetrievedActivity target;

  @UiThread
  public PpRetrievedActivity_ViewBinding(PpRetrievedActivity target) {
    // Uses the whole window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PpRetrievedActivity_ViewBinding(PpRetrievedActivity target, View source) {
    this.target = target;

    target.etPhonePpRetrieved = Utils.findRequiredViewAsType(source, R.id.et_phone_pp_retrieved, "field 'etPhonePpRetrieved'", EditText.class);
    target.etCodePpRetrieved = Utils.findRequiredViewAsType(source, R.id.et_code_pp_retrieved, "field 'etCodePpRetrieved'", EditText.class);
    target.tvGetCodePpRetrieved = Utils.findRequiredViewAsType(source, R.id.tv_get_code_pp_retrieved, "field 'tvGetCodePpRetrieved'", TextView.class);
    target.etSetPpRetrieved = Utils.findRequiredViewAsType(source, R.id.et_set_pp_retrieved, "field 'etSetPpRetrieved'", EditText.class);
    target.etSetPpConfirmRetrieved = Utils.findRequiredViewAsType(source, R.id.et_set_pp_confirm_retrieved, "field 'etSetPpConfirmRetrieved'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PpRetrievedActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhonePpRetrieved = null;
    target.etCodePpRetrieved = null;
    target.tvGetCodePpRetrieved = null;
    target.etSetPpRetrieved = null;
    target.etSetPpConfirmRetrieved = null;
  }
}
