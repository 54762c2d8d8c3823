/*
 * Binds five views from a root view into fields of a HomeFragment and clears them again. The
 * constructor looks up each id in source with Utils.findRequiredViewAsType, which throws with the
 * given field description when a view is missing or of the wrong type. unbind nulls the same five
 * fields and the held target, so it can succeed only once.
 */
package com.pelronix.kuangjia.ui.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.widget.XMarqueeView;
import com.yang.base.widget.rclayout.RCRelativeLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rcRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rvl_home, "field 'rcRelativeLayout'", RCRelativeLayout.class);
    target.mBannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mBannerHome'", Banner.class);
    target.mRvHomeEntrance = Utils.findRequiredViewAsType(source, R.id.rv_home_entrance, "field 'mRvHomeEntrance'", RecyclerView.class);
    target.mXvHomeNotice = Utils.findRequiredViewAsType(source, R.id.xv_home_notice, "field 'mXvHomeNotice'", XMarqueeView.class);
    target.mRvHomeProduct = Utils.findRequiredViewAsType(source, R.id.rv_home_product, "field 'mRvHomeProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcRelativeLayout = null;
    target.mBannerHome = null;
    target.mRvHomeEntrance = null;
    target.mXvHomeNotice = null;
    target.mRvHomeProduct = null;
  }
}
