/*
 * Base class for presenter-backed screens. onCreate sets the content view, binds views with
 * ButterKnife, applies an ImmersionBar status bar and gets the presenter from the subclass, then
 * calls initView and then requestData; onDestroy releases these again. Toasts, loading dialogs,
 * handlers and navigation are forwarded to a delegate object. Touch events feed a swipe-back
 * helper whose finish callback closes the screen. A small paging state is driven by a
 * pull-to-refresh layout: its listener calls startRefresh or startLoadMore, which call
 * requestData, and the subclass reports back through successAfter or failureAfter.
 */
package com.yang.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yang.base.R;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.annotation.BindLayoutResUtil;
import com.yang.base.base.delegate.DelegateImpl;
import com.yang.base.base.delegate.IDelegatePublic;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.swipeBack.SwipeBackUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.eventbus.EventBusUtil;
import com.yang.base.widget.StatusBarView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * P is the presenter type returned by initPresenter; implementing OnFinishListener lets the
 * swipe-back helper close this activity through onFinish.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements SwipeBackUtil.OnFinishListener {

    /**
     * Set to this in onCreate and nulled in onDestroy, so it is null outside that span.
     */
    protected Context mContext;
    private Unbinder mUnbinder;

    // Presenter
    private P mPresenter;

    // 代理
    IDelegatePublic iDelegate = new DelegateImpl();

    // 左滑退出的工具
    private SwipeBackUtil mSwipeBackUtil;
    // 是否支持左滑退出,默认支持
    private boolean isSupportSlideBack = true;


    /*  Title Bar ，仅仅是一个示例，可根据实际需求修改*/
    protected LinearLayout title_bar;
    /**
     * These title bar views stay null until setTitleBar looks them up, and any id missing from the
     * current layout leaves its field null.
     */
    protected StatusBarView title_bar_status_bar;
    protected ImageView title_bar_back;
    protected TextView title_bar_title;
    protected TextView title_bar_right_tv;
    protected ImageView title_bar_right_img;

    /**
     * Set by initRefresh; while it is null, successAfter and failureAfter only update the stored
     * item count and the empty view.
     */
    protected RefreshLayout mRefreshLayout;
    protected RelativeLayout mPullEmptyLayout;

    private ImageView mPullEmptyImg;
    private TextView mPullEmptyTv;

    /**
     * Reads the current theme's window attributes through the platform's internal Window styleable
     * and passes them to ActivityInfo's hidden static isTranslucentOrFloating check; any
     * reflection failure is printed and the result stays false, which is treated as opaque.
     */
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Writes into Activity's private mActivityInfo field; returns true only when the write
     * succeeded, and false if the field cannot be found or read.
     */
    private boolean fixOrientation(){
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo)field.get(this);
            // Overwrites the orientation parsed from the manifest, for this instance only.
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Created in onCreate; the status bar methods below use it without a null check, so they must
     * only run after onCreate.
     */
    private ImmersionBar mImmersionBar;
    // 设置状态栏颜色
    public void setStatusBarDarkFont(boolean isDarkFont) {
        mImmersionBar.statusBarDarkFont(isDarkFont, 0.2f);
        mImmersionBar.flymeOSStatusBarFontColor(R.color.white);
        // init is what applies the settings made by the calls above.
        mImmersionBar.init();

    }

    /**
     * Only on API 26 exactly, and only for translucent or floating themes, the request is dropped
     * with a log line; every other case reaches the platform unchanged.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android O 上，半透明或浮动的 Activity 不修改请求方向
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O) && isTranslucentOrFloating()) {
            Log.i("TAGTAG", "avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation in mActivityInfo is already unspecified
        // when the platform's own onCreate reads it; it uses the same API 26 translucent test as
        // setRequestedOrientation.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O) && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            Log.i("TAGTAG", "onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        mContext = this;

        // Called before either content view path below, because a window feature can only be
        // requested before setContentView.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setLayoutId
        if (this.getClass().isAnnotationPresent(BindLayoutRes.class)) {
            Log.e("isAnnotationPresent+",this.getClass().isAnnotationPresent(BindLayoutRes.class)  +"");
            // Annotated subclasses get their layout id from BindLayoutResUtil; the others must set
            // their own content view in the setLayoutId hook.
            int layoutId = BindLayoutResUtil.getLayoutId(this);
            super.setContentView(layoutId);
        }else {
            setLayoutId();
        }

        // Binding comes after the content view so ButterKnife can find the views; the Unbinder is
        // kept for onDestroy.
        mUnbinder = ButterKnife.bind(this);
        /** 设置状态栏颜色，白底黑字 **/
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();

        // The presenter is created before initView so initView can already call getPresenter.
        mPresenter = initPresenter();
        // 重点！在使用 MVP 的时候，实现了 V 层的简单封装，需要在 V 层通过接口的方式
        // 暴露 P 层  “初始化”  的方法
        initView();
        // 请求数据
        requestData();

        // Registration depends only on the BindEventBus annotation, which matches the unregister
        // check in onDestroy.
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.register(this);
        }


    }

    /**
     * 设置 Layout 的 id
     */
    protected void setLayoutId(){
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext = null;

        if (mImmersionBar!=null){
            mImmersionBar.destroy();
        }
        // 解绑 ButterKnife
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // 销毁 Presenter
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Closes any loading dialog still held by the delegate and clears the delegate's handler
        // before this screen is gone.
        dismissLoadingDialog();
        iDelegate.clearHandler();
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.unregister(this);
        }
    }

    /**
     * 此方法必须重写，否则不能实现侧滑效果
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper is created lazily on the first touch and then sees each event before normal
        // dispatch. After disableSwipeBack it gets no more events, and every event still reaches
        // super.
        if (isSupportSlideBack) {
            if (mSwipeBackUtil == null) {
                mSwipeBackUtil = new SwipeBackUtil(this);
            }
            mSwipeBackUtil.handleTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 初始化布局
     */
    public abstract void initView();

    /** 在使用 MVP 的时候，实现了 V 层的简单封装，需要在子类 V 层通过此方法来初始化一个 Presenter*/
    public abstract P initPresenter();

    /**
     * 发送网络请求，获取数据
     */
    public abstract void requestData();


    /**
     * 获取 Presenter 实例
     *
     * @return {@link P}
     */
    public P getPresenter() {
        if (mPresenter == null) {
            throw new NullPointerException("抽象方法(initPresenter)的实现中，未初始化 Presenter");
        }
        return mPresenter;
    }

    /**
     * 获取 Handler 以更新 UI
     *
     * @param callback
     *            {@link Handler.Callback}
     * @return {@link Handler}
     */
    public Handler getHandler(Handler.Callback callback) {
        return iDelegate.getHandler(callback);
    }

    /**
     * 取消滑动返回
     */
    protected void disableSwipeBack() {
        // Takes effect from the next touch event; an existing helper is kept but no longer fed.
        isSupportSlideBack = false;
    }

    /**
     * 页面跳转
     *
     * @param clazz
     *            跳转的目标页面
     * @param b
     *            传递的数据
     * @param requestCode
     *            请求码
     */
    public void gotoActivity(Class<? extends Activity> clazz, @Nullable Bundle b,
                             int requestCode) {
        // Each gotoActivity overload passes this activity to the delegate as the starting context.
        iDelegate.gotoActivity(this, clazz, b, requestCode);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     *            跳转的目标页面
     * @param b
     *            传递的数据
     */
    public void gotoActivity(Class<? extends Activity> clazz, @Nullable Bundle b) {
        iDelegate.gotoActivity(this, clazz, b);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     *            跳转的目标页面
     * @param requestCode
     *            请求码
     */
    public void gotoActivity(Class<? extends Activity> clazz, int requestCode) {
        iDelegate.gotoActivity(this, clazz, requestCode);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     *            跳转的目标页面
     */
    public void gotoActivity(Class<? extends Activity> clazz) {
        iDelegate.gotoActivity(this, clazz);
    }

    /**
     * 关闭页面
     */
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the left-enter and right-exit animations replace the
        // default closing transition.
        overridePendingTransition(R.anim.act_enter_left, R.anim.act_exit_right);
    }

    // 获取 String
    public void showToast(@StringRes int txtId) {
        /** 获取文字的资源 id， 调用重载方法 **/
        showToast(super.getString(txtId));
    }

    /**
     * 显示 Toast
     *
     * @param txt
     *            显示的内容
     */
    public void showToast(String txt) {
        iDelegate.showToast(txt);
    }

    /**
     * The success and error variants show the same plain toast as showToast.
     */
    public void showToastSuc(String txt){
        iDelegate.showToast(txt);
    }

    public void showToastErr(String txt){
        iDelegate.showToast(txt);
    }

    /**
     * Once onCreate has created the immersion bar, keyboard handling goes through it; before that
     * the window falls back to adjust-resize mode.
     */
    protected void softKeyboardAdaptive() {
        if (mImmersionBar!=null){
            mImmersionBar.keyboardEnable(true).init();
        }else {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * On null it shows a toast, finishes the screen and returns true, so callers should stop their
     * own work on true; non-null data returns false with no side effect.
     */
    protected boolean checkDataNull(Object data) {
        if (data == null) {
            showToast("数据错误");
            finish();
            return true;
        }
        return false;
    }

    /**
     * 功能描述：设置标题栏信息
     */
    protected void setTitleBar(String title) {

        // Each lookup uses a fixed id and gives null if the current layout lacks it; the click and
        // title steps below skip a null view.
        title_bar = (LinearLayout) findViewById(R.id.title_bar);
        title_bar_status_bar = (StatusBarView) findViewById(R.id.title_bar_status_bar);
        title_bar_back = (ImageView) findViewById(R.id.title_bar_back);
        title_bar_title = (TextView) findViewById(R.id.title_bar_title);
        title_bar_right_img = (ImageView) findViewById(R.id.title_bar_right_img);
        title_bar_right_tv = (TextView) findViewById(R.id.title_bar_right_tv);
        /** 设置点击事件 **/
        if (title_bar_back != null){
            title_bar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        /** 设置标题栏的标题 **/
        setTitleBarTitle(title);
    }

    protected void setTitleBarTitle(String title) {
        // A title that CheckUtil reports as empty leaves the existing text unchanged.
        if (title_bar_title != null && CheckUtil.isNotEmpty(title)) {
            title_bar_title.setText(title);
        }
    }

    /**
     * 状态栏字体颜色修改
     */
    protected void statusBarFontWhite(){
        // Both font methods need onCreate to have run, because mImmersionBar is used unguarded;
        // the Flyme-specific colour is set along with the generic dark-font flag.
        mImmersionBar.statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .init();
    }
    protected void statusBarFontBlack(){
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
    }

    /**
     * 显示等待提示 Dialog
     *
     * @param txt
     *            提示内容
     */
    public void showLoadingDialog(String txt) {
        iDelegate.showLoadingDialog(this, txt);
    }

    /**
     * 显示等待提示 Dialog
     */
    public void showLoadingDialog() {
        iDelegate.showLoadingDialog(this);
    }

    /**
     * 结束显示等待提示 Dialog
     */
    public void dismissLoadingDialog() {
        iDelegate.dismissLoadingDialog();
    }


    //    页数

    private int what = 11;
    /**
     * Paging state: what is 11 for a refresh and 22 for a load-more, page is 1-based with a
     * pageSize of 10, and dataLength is the item count from the last reported result.
     */
    private int pageSize = 10;
    private int page = 1;
    private int dataLength = 0;


    /**
     * Changes the page directly without touching what.
     */
    public void setPage(int page){
        this.page = page;
    }

    /**
     * pageSize and page are returned as decimal strings.
     */
    public String getPageSize(){
        return String.valueOf(pageSize);
    }

    public String getPage(){
        return String.valueOf(page);
    }

    public boolean isRefresh(){
        return what == 11;
    }

    /**
     * Marks a refresh and resets to page 1 before requestData, so the subclass's request sees
     * isRefresh true and getPage "1".
     */
    public void startRefresh() {
        what = 11;
        page = 1;
        requestData();
    }

    /**
     * Advances the page before requestData; failureAfter undoes the increment if that load fails.
     */
    public void startLoadMore() {
        what = 22;
        page ++;
        requestData();
    }


    /**
     * Call only after the content view is set: the refresh layout id must exist or setting the
     * listener throws a NullPointerException, while the empty view lookups may be null.
     */
    public void initRefresh() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.mPullRefreshLayout);
        mPullEmptyLayout = (RelativeLayout) findViewById(R.id.mPullEmptyLayout);
        mPullEmptyTv = (TextView) findViewById(R.id.mPullEmptyTv);
        mPullEmptyImg = (ImageView) findViewById(R.id.mPullEmptyImg);

        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                startLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startRefresh();
            }
        });
    }

    /**
     * length is compared with the previous count, so it is treated as the running total. A refresh
     * first resets the previous count to 0. More loading stays enabled only when at least pageSize
     * new items arrived and the total reaches pageSize: a refresh with 10 gives 10-0>=10, so it is
     * enabled; a load-more going from 10 to 17 gives 7<10, so loading is marked finished.
     */
    public void successAfter(int length){
        if (mRefreshLayout != null){
            if (what == 22){
                mRefreshLayout.finishLoadmore(0, true);
            }else {
                mRefreshLayout.finishRefresh(0, true);
                dataLength = 0;
            }

            if (length - dataLength >= pageSize && length >= pageSize){
                mRefreshLayout.setLoadmoreFinished(false);
            }else {
                mRefreshLayout.setLoadmoreFinished(true);
            }
        }
        dataLength = length;
        setEmpty();

    }

    /**
     * A failed load-more steps page back so the next attempt asks for the same page, while a
     * failed refresh leaves page at 1. In both cases the given length replaces the stored count
     * and updates the empty view.
     */
    public void failureAfter(int length){
        if (mRefreshLayout != null){
            if (what == 22){
                mRefreshLayout.finishLoadmore(0, false);
                --page;
            }else {
                mRefreshLayout.finishRefresh(0, false);
            }

        }
        dataLength = length;
        setEmpty();

    }

    /**
     * The empty view shows for a count of zero or less and hides otherwise; nothing happens when
     * the layout has no empty view.
     */
    private void setEmpty(){
        if (mPullEmptyLayout != null){
            if (dataLength > 0){
                mPullEmptyLayout.setVisibility(View.GONE);
            }else {
                mPullEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The image is set as a background resource, and each part is skipped if initRefresh did not
     * find its view.
     */
    protected void setEmptyLayout(@DrawableRes int resId, CharSequence emptyContent){
        if (mPullEmptyImg != null)mPullEmptyImg.setBackgroundResource(resId);
        if (mPullEmptyTv != null)mPullEmptyTv.setText(emptyContent);
    }

    protected void setEmptyLayout(@DrawableRes int resId, @StringRes int textId){
        setEmptyLayout(resId,super.getText(textId));
    }


    /**
     * Callback from SwipeBackUtil; it closes through finish so the custom exit animation also
     * applies.
     */
    @Override
    public void onFinish() {
        finish();
    }


}
