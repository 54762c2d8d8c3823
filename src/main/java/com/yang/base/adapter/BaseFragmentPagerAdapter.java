/*
 * Serves pages from a caller-owned fragment list and their titles from a parallel array by index.
 * The page count comes from the list alone, so the titles array needs at least as many entries, or
 * getPageTitle throws.
 */
package com.yang.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 的 ViewPager 适配器，标题与 Fragment 一一对应（TabLayout 用标题建 Tab）。
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both references are stored as given, so later changes the caller makes to the list are seen
     * here.
     */
    private final String[] mTitles;
    private final List<Fragment> mFragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
