/*
 * Builds a horizontal row of tabs in code, each an icon over a title, and keeps the row in step
 * with a ViewPager whose pages are the fragments added with the tabs. Call setTextColor, then
 * addTab for each page in display order, then setViewPager once. A tab click goes through the
 * optional OnSelectTabListener to setCurrentItem. After setup, only the pager's page-change
 * callback restyles the tabs.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yang.base.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个 tab 是图标加文字，对应 ViewPager 的一页（一个 Fragment）。
 * 点击 tab 先问 OnSelectTabListener，返回 true 才切换；ViewPager 换页时选中状态跟着走。
 */
public class BottomNavBar extends LinearLayout {

    /**
     * tab 的参数：文字、普通图标、选中图标
     */
    public static class TabParam {
        String title;
        int icon;
        int selectedIcon;

        public TabParam(String title, @DrawableRes int icon, @DrawableRes int selectedIcon) {
            this.title = title;
            this.icon = icon;
            this.selectedIcon = selectedIcon;
        }
    }

    public interface OnSelectTabListener {
        /**
         * @return false 时不切换到该 tab
         */
        boolean isSelectTab(int position);
    }

    /**
     * mFragments, mParams and mTabs are parallel lists: index i in each belongs to tab i.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<TabParam> mParams = new ArrayList<>();
    private final List<View> mTabs = new ArrayList<>();
    /**
     * Colour ints that stay 0 until setTextColor runs, so tabs added before that start with
     * transparent text until setViewPager restyles them.
     */
    private int mTextColor;
    private int mSelectedTextColor;
    private ViewPager mViewPager;
    private OnSelectTabListener mListener;

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 文字颜色（颜色资源 id）
     */
    public void setTextColor(@ColorRes int normal, @ColorRes int selected) {
        mTextColor = ContextCompat.getColor(getContext(), normal);
        mSelectedTextColor = ContextCompat.getColor(getContext(), selected);
    }

    public void addTab(Fragment fragment, TabParam param) {
        mFragments.add(fragment);
        mParams.add(param);
        // Read before the add, so the third tab gets 2, which matches its index in all three
        // lists; the click listener captures this value.
        final int position = mTabs.size();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        // 24dp converted to pixels; at density 3 this is 72.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        tab.addView(icon, new LayoutParams(size, size));
        TextView title = new TextView(getContext());
        title.setText(param.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        tab.addView(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener allows every tab; otherwise an answer of false leaves the
                // current page and the tab styling unchanged.
                if (mListener == null || mListener.isSelectTab(position)) {
                    setCurrentItem(position);
                }
            }
        });
        // Width 0 with weight 1 gives each tab an equal share of the bar.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        // New tabs start unselected; setViewPager or a later page change marks the selected one.
        select(position, false);
    }

    /**
     * 用已添加的 Fragment 填充 viewPager，并从 startIndex 开始
     *
     * @param keepAll 是否让所有 tab 的页面一直保留（不随切换销毁）
     */
    public void setViewPager(FragmentManager fm, NoScrollViewPager viewPager, boolean keepAll,
                             OnSelectTabListener listener, int startIndex) {
        mViewPager = viewPager;
        mListener = listener;
        // A limit equal to the fragment count keeps every page alive; without keepAll the pager's
        // default limit applies.
        if (keepAll) {
            viewPager.setOffscreenPageLimit(mFragments.size());
        }
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same fragment instances that were added through addTab.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mTabs.size(); i++) {
                    select(i, i == position);
                }
            }
        });
        // Jumps without animation. The loop below styles the tabs directly because onPageSelected
        // does not fire when the pager is already on startIndex, as with 0 on a fresh adapter.
        viewPager.setCurrentItem(startIndex, false);
        for (int i = 0; i < mTabs.size(); i++) {
            select(i, i == startIndex);
        }
    }

    public void setCurrentItem(int position) {
        // Does nothing before setViewPager; after that, the tab styling follows through
        // onPageSelected.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    private void select(int position, boolean selected) {
        // Relies on the layout built in addTab: child 0 is the icon and child 1 is the title.
        LinearLayout tab = (LinearLayout) mTabs.get(position);
        TabParam param = mParams.get(position);
        ((ImageView) tab.getChildAt(0)).setImageResource(selected ? param.selectedIcon : param.icon);
        ((TextView) tab.getChildAt(1)).setTextColor(selected ? mSelectedTextColor : mTextColor);
        tab.setSelected(selected);
    }
}
