/*
 * Hosts the messages screen: two tabs, order messages and system messages, each backed by a
 * fragment in a ViewPager linked to a TabLayout. The activity loads nothing itself and has no
 * presenter; the two fragments do their own work.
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
 * 我的消息
 */
@BindLayoutRes(R.layout.activity_message)
public class MessageActivity extends BaseActivity {

    @BindView(R.id.tl_news)
    TabLayout tlNews;
    @BindView(R.id.vp_news)
    ViewPager vpNews;

    /**
     * Titles are matched to fragments by index, so this array and the fragment list built in
     * initTabViewPager must keep the same order and length.
     */
    private String []mTitles = new String[]{"订单消息","系统消息"};
    private BaseFragmentPagerAdapter mAdapter;

    public static void show(Context context){
        context.startActivity(new Intent(context, MessageActivity.class));
    }
    @Override
    public void initView() {
        setTitleBar("我的消息");
        initTabViewPager();
    }

    private void initTabViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderNewFragment());
        fragments.add(new SystemNewsFragment());
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),mTitles,fragments);
        // The limit equals the page count, so with two pages the ViewPager keeps both fragments
        // alive instead of recreating them when the tab changes.
        vpNews.setOffscreenPageLimit(fragments.size());
        vpNews.setAdapter(mAdapter);
        // setupWithViewPager takes the tab titles from the adapter, so it has to run after
        // setAdapter.
        tlNews.setupWithViewPager(vpNews);
        tlNews.setTabMode(TabLayout.MODE_FIXED);
    }


    @Override
    public void requestData() {

    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because this screen makes no requests of its own.
        return null;
    }
}
