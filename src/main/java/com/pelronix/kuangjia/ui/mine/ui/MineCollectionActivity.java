/*
 * Hosts the favourites screen, with one tab for favourited goods and one for favourited shops,
 * paging between GoodsCollectionFragment and ShopCollectionFragment. It makes no requests itself,
 * so initPresenter returns null and requestData does nothing.
 */
package com.pelronix.kuangjia.ui.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pelronix.kuangjia.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
@BindLayoutRes(R.layout.activity_mine_collection)
public class MineCollectionActivity extends BaseActivity {

    @BindView(R.id.tl_news)
    TabLayout tlNews;
    @BindView(R.id.vp_news)
    ViewPager vpNews;

    /**
     * Index 0 labels GoodsCollectionFragment and index 1 labels ShopCollectionFragment; reorder
     * both lists together.
     */
    private String []mTitles = new String[]{"商品","店铺"};
    private BaseFragmentPagerAdapter mAdapter;

    public static void show(Context context){
        context.startActivity(new Intent(context, MineCollectionActivity.class));
    }

    @Override
    public void initView() {
        setTitleBar("我的收藏");
        initTabViewPager();
    }

    private void initTabViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GoodsCollectionFragment());
        fragments.add(new ShopCollectionFragment());
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),mTitles,fragments);
        // Keeping both pages off screen means each collection list is built once and survives tab
        // switches.
        vpNews.setOffscreenPageLimit(fragments.size());
        vpNews.setAdapter(mAdapter);
        tlNews.setupWithViewPager(vpNews);
        tlNews.setTabMode(TabLayout.MODE_FIXED);
    }


    @Override
    public void requestData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
