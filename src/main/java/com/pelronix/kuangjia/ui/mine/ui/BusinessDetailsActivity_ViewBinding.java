/*
 * Connects BusinessDetailsActivity to its layout. It looks up seven views by id into the
 * activity's fields. It also attaches click listeners to the contact row and the favourite row,
 * which forward to onMobileClick and onCollectionClick. Both clickable views are kept in fields so
 * unbind can detach their listeners. unbind then clears every reference and may be called only
 * once.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.widget.RatingBar;
import com.yang.base.widget.RoundImageView;
import com.youth.banner.Banner;

public class BusinessDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private BusinessDetailsActivity target;

  /**
   * The contact row view, kept so unbind can remove its listener.
   */
  private View view2131231115;

  /**
   * The favourite row view, kept so unbind can remove its listener.
   */
  private View view2131231114;

  @UiThread
  public BusinessDetailsActivity_ViewBinding(BusinessDetailsActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailsActivity_ViewBinding(final BusinessDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mRb = Utils.findRequiredViewAsType(source, R.id.rb_business_details, "field 'mRb'", RatingBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_business_details, "field 'mBanner'", Banner.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.txt_collection, "field 'mCollection'", TextView.class);
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", RecyclerView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_business_details_name, "field 'mName'", TextView.class);
    target.mFans = Utils.findRequiredViewAsType(source, R.id.txt_fans, "field 'mFans'", TextView.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bd_contact_the_merchant, "method 'onMobileClick'");
    view2131231115 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMobileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bd_collection, "method 'onCollectionClick'");
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRb = null;
    target.mBanner = null;
    target.mCollection = null;
    target.mPullRefreshView = null;
    target.mName = null;
    target.mFans = null;
    target.mPortrait = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
  }
}
