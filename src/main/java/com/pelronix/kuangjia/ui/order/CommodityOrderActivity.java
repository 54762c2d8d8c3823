/*
 * Shows the user's orders in five tabs, each a MeOrderFragment created with a status index from
 * "0" to "4" that lines up with the titles array. initView builds the pager first. It then reads
 * the KEY_ORDERS extra from the launching intent, and if the value matches one of the four status
 * keys it jumps to that tab without animation. A missing or unknown value leaves the first tab
 * ("全部") selected. The keys are public so that callers can put the extra on the intent.
 */
package com.pelronix.kuangjia.ui.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.order.ui.MeOrderFragment;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品订单
 */
@BindLayoutRes(R.layout.activity_commodity_order)
public class CommodityOrderActivity extends BaseActivity {
    @BindView(R.id.collect_tablayout)
    TabLayout collect_tablayout;
    @BindView(R.id.collect_viewpager)
    ViewPager collect_viewpager;

    // 待付款
    public static final String KEY_PENDING_PAYMENT = "pending_payment";
    //状态
    public static final String KEY_ORDERS = "order_zt";
    // 待发货
    public static final String KEY_PENDING_DELIVERY = "pending_delivery";
    // 待收货
    public static final String KEY_GOODS_RECEIVED = "goods_received";
    // 待评价
    public static final String KEY_TO_EVALUATED = "to_evaluated";

    /**
     * The adapter pairs titles and fragments by index, so a new tab needs an entry in both lists
     * in the same position.
     */
    private String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("我的订单");
        // This must run before the tab selection below, because ViewPager ignores setCurrentItem
        // while it has no adapter.
        initTabViewPager();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // For example, an extra of "pending_delivery" misses this branch, matches the next
            // one, and selects index 2 ("待发货").
            if (KEY_PENDING_PAYMENT.equals(bundle.getString(KEY_ORDERS))) {
                collect_viewpager.setCurrentItem(1, false);
                // Moves the tab indicator to the same index with zero offset, without updating the
                // selected text.
                collect_tablayout.setScrollPosition(1, 0, false);
            } else if (KEY_PENDING_DELIVERY.equals(bundle.getString(KEY_ORDERS))) {
                collect_viewpager.setCurrentItem(2, false);
                collect_tablayout.setScrollPosition(2, 0, false);
            } else if (KEY_GOODS_RECEIVED.equals(bundle.getString(KEY_ORDERS))) {
                collect_viewpager.setCurrentItem(3, false);
                collect_tablayout.setScrollPosition(3, 0, false);
            } else if (KEY_TO_EVALUATED.equals(bundle.getString(KEY_ORDERS))) {
                collect_viewpager.setCurrentItem(4, false);
                collect_tablayout.setScrollPosition(4, 0, false);
            }
        }
    }

    private void initTabViewPager() {
        fragments.add(MeOrderFragment.newInstance("0"));
        fragments.add(MeOrderFragment.newInstance("1"));
        fragments.add(MeOrderFragment.newInstance("2"));
        fragments.add(MeOrderFragment.newInstance("3"));
        fragments.add(MeOrderFragment.newInstance("4"));
        // A limit equal to the tab count (5) keeps every page alive once created, so switching
        // tabs does not recreate fragments.
        collect_viewpager.setOffscreenPageLimit(fragments.size());
        collect_viewpager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // The tabs are built from the adapter's page titles, so the adapter must be set first.
        collect_tablayout.setupWithViewPager(collect_viewpager);
        // Fixed mode spreads the five tabs evenly across the width instead of scrolling.
        collect_tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void requestData() {

    }
}
