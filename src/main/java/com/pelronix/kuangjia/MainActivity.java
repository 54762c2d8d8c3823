/*
 * Main screen hosting four bottom-navigation tabs (home, categories, cart and mine) over a pager
 * that does not swipe, starting on the tab held in the static index. It also consumes all touches
 * on a mask view, and it needs two back presses within two seconds to exit the app.
 */
package com.pelronix.kuangjia;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.pelronix.kuangjia.ui.main.ui.ClassicFragment;
import com.pelronix.kuangjia.ui.main.ui.HomeFragment;
import com.pelronix.kuangjia.ui.main.ui.MineFragment;
import com.pelronix.kuangjia.ui.main.ui.ShopFragment;
import com.pelronix.kuangjia.widget.BottomNavBar;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widget.NoScrollViewPager;

@BindLayoutRes(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    /**
     * Read only in initView, so changing it afterwards does not switch tabs; setCurrentItem does
     * that.
     */
    public static int index;

    @BindView(R.id.act_main_vp)
    public NoScrollViewPager act_main_vp;

    @BindView(R.id.act_main_bnb)
    BottomNavBar act_main_bnb;

    @BindView(R.id.home_mask_view)
    View homeMaskView;

    private long mSaveTime;

    @Override
    public void initView() {
        disableSwipeBack();
        act_main_bnb.setTextColor(R.color.gray1, R.color.theme_color);
        act_main_bnb.addTab(new HomeFragment(), new BottomNavBar.TabParam(
                "首页", R.mipmap.home_tap_home, R.mipmap.home_tap_home_fill));
        act_main_bnb.addTab(new ClassicFragment(), new BottomNavBar.TabParam(
                "分类", R.mipmap.home_tap_merchants, R.mipmap.home_tap_merchants_fill));
        act_main_bnb.addTab(new ShopFragment(), new BottomNavBar.TabParam(
                "购物车", R.mipmap.home_shopcar, R.mipmap.home_shopcar_fill));
        act_main_bnb.addTab(new MineFragment(), new BottomNavBar.TabParam(
                "我的", R.mipmap.home_tap_my, R.mipmap.home_tap_my_fill));
        // The four tabs are added before setViewPager links them to the pager and selects index;
        // the listener logs the position and returns true for every position.
        act_main_bnb.setViewPager(getSupportFragmentManager(), act_main_vp, true, new BottomNavBar.OnSelectTabListener() {
            @Override
            public boolean isSelectTab(int position) {
                LogUtil.eSuper("选中下标: " + position);
                switch (position) {
                }
                return true;
            }
        }, index);
        // Returning true consumes every touch on the mask, so the views beneath it receive none
        // while it is shown.
        homeMaskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * 设置当前选中下标
     *
     * @param position 下标位置
     */
    public void setCurrentItem(int position) {
        // Guards against calls made before the views are bound, while act_main_bnb is still null.
        if (act_main_bnb != null) {
            act_main_bnb.setCurrentItem(position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long millis = System.currentTimeMillis();
            // Example: a first back press at 10,000 ms stores that time and shows a toast; a
            // second press at 11,500 ms is within 2000 ms and exits, while one at 12,500 ms shows
            // the toast again.
            if ((millis - mSaveTime) > 2000) {
                mSaveTime = millis;
                showToast("双击退出程序");
            } else {
                ActivityLifecycleManage.getInstance().AppExit(MainActivity.this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void requestData() {

    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
