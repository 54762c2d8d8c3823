/*
 * Puts the views of the shop details layout into a ShopDetailsActivity's fields and sends clicks
 * on two views to the activity's onClick, then undoes both on unbind. The one-argument constructor
 * searches the window's decor view and passes it to the two-argument constructor, which does all
 * the work. Each lookup needs the view to exist and have the given class, or ButterKnife's Utils
 * throws and the description string names the field. Unbind may run only once and clears the
 * fields and listeners in the same order they were set.
 */
package com.pelronix.kuangjia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;
import com.yang.base.widget.StatusBarView;
import com.yang.base.widget.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null on unbind, and that null is how a second unbind is
     * detected.
     */
    private ShopDetailsActivity target;

    /**
     * Holds the shopping-card icon so unbind can remove the listener set on it.
     */
    private View view2131231058;
    /**
     * Holds the title back icon so unbind can remove the listener set on it.
     */
    private View view2131230868;

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        this.target = target;

        // One local is reused for both click views; the fields keep each view for unbind.
        View view;
        target.tabLayoutCommodityDetails = Utils.findRequiredViewAsType(source, R.id.tab_layout_commodity_details, "field 'tabLayoutCommodityDetails'", SlidingTabLayout.class);
        target.viewPagerCommodityDetails = Utils.findRequiredViewAsType(source, R.id.view_pager_commodity_details, "field 'viewPagerCommodityDetails'", ViewPager.class);
        target.bannerCommodityDetails = Utils.findRequiredViewAsType(source, R.id.banner_commodity_details, "field 'bannerCommodityDetails'", Banner.class);
        target.tvCommodityDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_details_name, "field 'tvCommodityDetailsName'", TextView.class);
        target.tvCommodityDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodity_details_money, "field 'tvCommodityDetailsMoney'", TextView.class);
        target.tvCommodityDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_commodity_details_number, "field 'tvCommodityDetailsNumber'", TextView.class);
        target.tvCommodityDetailsShoppingCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_commodity_details_shopping_card_number, "field 'tvCommodityDetailsShoppingCardNumber'", TextView.class);
        target.commodityDetailsTitleLl = Utils.findRequiredViewAsType(source, R.id.commodity_details_title_ll, "field 'commodityDetailsTitleLl'", RelativeLayout.class);
        target.sbvCommodityDetails = Utils.findRequiredViewAsType(source, R.id.sbv_commodity_details, "field 'sbvCommodityDetails'", StatusBarView.class);
        target.txtCommodityDetailsCollect = Utils.findRequiredViewAsType(source, R.id.txt_commodity_details_collect, "field 'txtCommodityDetailsCollect'", TextView.class);
        target.ablCommodityDetails = Utils.findRequiredViewAsType(source, R.id.abl_commodity_details, "field 'ablCommodityDetails'", AppBarLayout.class);
        target.tv_commodity_details_parameter = Utils.findRequiredViewAsType(source, R.id.tv_commodity_details_parameter, "field 'tv_commodity_details_parameter'", TextView.class);
        target.ll_commodity_details_parameter = Utils.findRequiredViewAsType(source, R.id.ll_commodity_details_parameter, "field 'll_commodity_details_parameter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.commodity_details_title_back_iv, "method 'onClick'");
        view2131230868 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both views call the same onClick, so the activity has to tell them apart by the
                // view it receives.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_commodity_details_go_shopping_card, "method 'onClick'");
        view2131231058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that any later call hits the check above.
        this.target = null;

        target.tabLayoutCommodityDetails = null;
        target.viewPagerCommodityDetails = null;
        target.bannerCommodityDetails = null;
        target.tvCommodityDetailsName = null;
        target.tvCommodityDetailsMoney = null;
        target.tvCommodityDetailsNumber = null;
        target.tvCommodityDetailsShoppingCardNumber = null;
        target.commodityDetailsTitleLl = null;
        target.sbvCommodityDetails = null;
        target.txtCommodityDetailsCollect = null;
        target.ablCommodityDetails = null;
        target.tv_commodity_details_parameter = null;
        target.ll_commodity_details_parameter = null;

        // Removing the listeners matters because each anonymous listener holds the activity, and
        // the views could otherwise keep it alive.
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
        view2131231058.setOnClickListener(null);
        view2131231058 = null;
    }
}
