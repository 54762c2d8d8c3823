/*
 * Binds the single ImageView field of DetailsMerchandiseFragment from the
 * fragment_graphic_detail_webview id and clears it on unbind. findRequiredViewAsType fails when
 * that view is missing or is not an ImageView.
 */
package com.pelronix.kuangjia.ui.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class DetailsMerchandiseFragment_ViewBinding implements Unbinder {
  private DetailsMerchandiseFragment target;

  @UiThread
  public DetailsMerchandiseFragment_ViewBinding(DetailsMerchandiseFragment target, View source) {
    this.target = target;

    target.fragment_graphic_detail_web = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_detail_webview, "field 'fragment_graphic_detail_web'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsMerchandiseFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_graphic_detail_web = null;
  }
}
