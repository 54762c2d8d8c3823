/*
 * Finds five views of PersonalDataActivity by id from a root view and stores them in its fields,
 * then nulls those fields on unbind. The one-argument constructor uses the activity window's decor
 * view as the root.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;
import com.yang.base.widget.RoundImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type; so each layout change must keep these five ids and types.
    target.personalDataPhotoBiv = Utils.findRequiredViewAsType(source, R.id.personal_data_photo_biv, "field 'personalDataPhotoBiv'", RoundImageView.class);
    target.personalDataNickNameTv = Utils.findRequiredViewAsType(source, R.id.personal_data_nick_name_tv, "field 'personalDataNickNameTv'", TextView.class);
    target.personalDataSexTv = Utils.findRequiredViewAsType(source, R.id.personal_data_sex_tv, "field 'personalDataSexTv'", TextView.class);
    target.mHyId = Utils.findRequiredViewAsType(source, R.id.txt_hyid, "field 'mHyId'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.personal_data_phone_tv, "field 'mPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are nulled, matching the five assigned in the constructor.
    target.personalDataPhotoBiv = null;
    target.personalDataNickNameTv = null;
    target.personalDataSexTv = null;
    target.mHyId = null;
    target.mPhone = null;
  }
}
