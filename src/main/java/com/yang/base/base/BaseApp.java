/*
 * Application subclass that keeps a static reference to itself for getAppContext and registers
 * ActivityLifecycleManage for every activity's lifecycle callbacks. In a static initializer it
 * installs the default header and footer factories that SmartRefreshLayout uses, with shared
 * sizes, colours and timing. getVersionName reads the installed package's version name.
 */
package com.yang.base.base;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.animation.LinearInterpolator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yang.base.R;
import com.yang.base.swipeBack.ActivityLifecycleManage;

public class BaseApp extends Application {

    /**
     * Null until onCreate runs; after that it holds this application object.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化 Context
        appContext = this;
        // Registered in onCreate so each activity created afterwards reports its lifecycle to the
        // shared manager.
        registerActivityLifecycleCallbacks(ActivityLifecycleManage.getInstance());
    }

    public static Context getAppContext() {
        return appContext;
    }


    // Smartrefreshlayout
    static {
        // The static block runs when this class is loaded, before onCreate, so the defaults are in
        // place before any refresh layout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Besides building the header, this factory configures the layout itself: header
                // and footer height 50, load-more allowed when content does not fill the view, no
                // content scroll after loading, no overscroll bounce, and a 250 ms linear rebound.
                layout.setHeaderHeight(50)
                        .setFooterHeight(50)
                        .setPrimaryColorsId(R.color.white,R.color.light_black)
                        .setEnableLoadmoreWhenContentNotFull(true)
                        .setEnableScrollContentWhenLoaded(false)

                        .setEnableOverScrollBounce(false)//是否启用越界回弹
                        .setReboundDuration(250)
                        .setReboundInterpolator(new LinearInterpolator());
                // The header shows the last refresh time and uses white primary and light-black
                // accent colours, matching the layout colours above.
                return new ClassicsHeader(context)
                        .setSpinnerStyle(SpinnerStyle.Translate)
                        .setDrawableArrowSize(16)
                        .setDrawableMarginRight(10)
                        .setDrawableProgressSize(16)
                        .setEnableLastTime(true)
                        .setTextSizeTime(10)
                        .setTextTimeMarginTop(2)
                        .setFinishDuration(400)
                        .setTextSizeTitle(14)
                        .setPrimaryColor(ContextCompat.getColor(context, R.color.white))
                        .setAccentColor(ContextCompat.getColor(context, R.color.light_black));
            }
        });
        // The footer matches the header's arrow, progress, timing and colours, but has no time
        // line.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context)
                        .setSpinnerStyle(SpinnerStyle.Translate)
                        .setDrawableArrowSize(16)
                        .setDrawableMarginRight(10)
                        .setDrawableProgressSize(16)
                        .setFinishDuration(400)
                        .setTextSizeTitle(14)
                        .setPrimaryColor(ContextCompat.getColor(context, R.color.white))
                        .setAccentColor(ContextCompat.getColor(context, R.color.light_black));
            }
        });
    }

    /**
     * 获取当前版本名
     *
     * @param mContext
     * @return 版本名，获取失败时返回 "1.0"
     */
    public static String getVersionName(Context mContext) {
        // A null context or an unknown package lands in the catch.
        try {
            // 按应用包名获取包信息，flags 为 0
            return mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0";
        }
    }

}
