/*
 * Base fragment built around a cached root view. The first onCreateView inflates the layout from
 * BindLayoutResUtil, binds ButterKnife, creates the presenter and runs initView; later calls reuse
 * that view. Data loads lazily: requestData runs once the fragment has a view and has been marked
 * visible to the user. Navigation, toasts, dialogs and handlers go through a delegate, and
 * onDestroy releases the bindings, presenter, dialog, handler and EventBus registration. Paging
 * and the empty view work as in BaseActivity: a refresh layout triggers startRefresh or
 * startLoadMore, and the subclass reports results through successAfter or failureAfter.
 */
package com.yang.base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yang.base.R;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutResUtil;
import com.yang.base.base.delegate.DelegateImpl;
import com.yang.base.base.delegate.IDelegatePublic;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.eventbus.EventBusUtil;

/**
 * Description: 基类 Fragment
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    /**
     * Survives onDestroyView, so a fragment shown again keeps its inflated views and their state
     * instead of inflating anew.
     */
    protected View rootView;

    /**
     * Holds the attached context from onAttach until onDestroy nulls it.
     */
    protected Context mContext;

    // ButterKnife
    private Unbinder mUnbinder;

    // 代理
    IDelegatePublic iDelegate = new DelegateImpl();

    // Presenter
    private P mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without attaching to container, since the fragment's view is added to the
            // container by the framework.
            rootView = inflater.inflate(BindLayoutResUtil.getLayoutId(this), container, false);
            mUnbinder = ButterKnife.bind(this, rootView);
            mPresenter = initPresenter();
            /** 初始化布局 **/
            initView();

            // isLoad only requests data if a true visibility hint arrived earlier; otherwise
            // setUserVisibleHint triggers the first load later.
            isLoad();
            if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
                EventBusUtil.register(this);
            }
        } else {
            // A cached view is rebound and given a fresh presenter only when onDestroy has cleared
            // the unbinder; initView is not run again.
            if (mUnbinder == null) {
                mUnbinder = ButterKnife.bind(this, rootView);
                mPresenter = initPresenter();
            }
        }
        /** 缓存的rootView需要判断是否已经被加过parent，
         * 如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。**/
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings live as long as the cached rootView, so they are released here and not in
        // onDestroyView; nulling mUnbinder lets onCreateView rebind if this instance builds its
        // view again.
        mContext = null;
        // 解绑 ButterKnife
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // 销毁 Presenter
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }

        dismissLoadingDialog();
        iDelegate.clearHandler();
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * isVisible holds the last setUserVisibleHint value; isFirst becomes false after the first
     * lazy load and never turns back.
     */
    protected boolean isVisible = false;  //用户是否可见, Fragment是否对用户可见
    protected boolean isFirst = true;

    /**
     * Requests data when visible and clears isFirst; it does not check isFirst itself, so callers
     * guard repeats.
     */
    private void isLoad() {
        if (isVisible) {
            isFirst = false;
            requestData(); //请求数据
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Example in a pager: hint false, then onCreateView with no load, then hint true loads
        // once; later true hints are ignored because isFirst is false. A true hint that arrives
        // before the view exists is kept in isVisible and acted on by onCreateView.
        if (this.isVisible && isFirst && rootView != null) {
            isLoad();
        }

    }

    /**
     * 初始化布局
     */
    public abstract void initView();

    /**
     * 在使用 MVP 的时候，实现了 V 层的简单封装，需要在子类 V 层通过此方法来初始化一个 Presenter
     */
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
        // Throws if initPresenter returned null or onCreateView has not run yet.
        if (mPresenter == null) {
            throw new NullPointerException("抽象方法(initPresenter)的实现中，未初始化 Presenter");
        }
        return mPresenter;
    }

    /**
     * 获取 Handler 以更新 UI
     *
     * @param callback {@link Handler.Callback}
     * @return {@link Handler}
     */
    public Handler getHandler(Handler.Callback callback) {
        return iDelegate.getHandler(callback);
    }

    /**
     * 页面跳转,含 Bundle ，含 Requst code
     *
     * @param clazz       跳转的目标页面
     * @param b           传递的数据
     * @param requestCode 请求码
     */
    public void gotoActivity(Class<? extends Activity> clazz, @Nullable Bundle b, int requestCode) {
        // Navigation starts from getActivity(), so these overloads need the fragment to be
        // attached.
        iDelegate.gotoActivity(getActivity(), clazz, b, requestCode);
    }

    /**
     * 页面跳转,含 Bundle ，不含 Request code
     *
     * @param clazz 跳转的目标页面
     * @param b     传递的数据
     */
    public void gotoActivity(Class<? extends Activity> clazz, @Nullable Bundle b) {
        iDelegate.gotoActivity(getActivity(), clazz, b);
    }

    /**
     * 页面跳转,不含 Bundle ，含 Request code
     *
     * @param clazz       跳转的目标页面
     * @param requestCode 请求码
     */
    public void gotoActivity(Class<? extends Activity> clazz, int requestCode) {
        iDelegate.gotoActivity(getActivity(), clazz, requestCode);
    }

    /**
     * 页面跳转，都不含
     *
     * @param clazz 跳转的目标页面
     */
    public void gotoActivity(Class<? extends Activity> clazz) {
        iDelegate.gotoActivity(getActivity(), clazz);
    }

    /**
     * 显示 Toast
     *
     * @param txt 显示的内容
     */
    public void showToast(String txt) {
        iDelegate.showToast(txt);
    }

    /**
     * The success and error variants show the same plain toast as showToast.
     */
    public void showToastSuc(String txt) {
        iDelegate.showToast(txt);
    }

    public void showToastErr(String txt) {
        iDelegate.showToast(txt);
    }

    /**
     * Searches only inside rootView and returns null before the first onCreateView.
     */
    protected View findViewById(@IdRes int id) {
        View view = null;
        if (rootView != null) {
            view = rootView.findViewById(id);
        }
        return view;
    }

    /**
     * 显示等待提示 Dialog
     *
     * @param txt 提示内容
     */
    public void showLoadingDialog(String txt) {
        // Both dialog overloads use getActivity() as the host, so they need an attached fragment.
        iDelegate.showLoadingDialog(getActivity(), txt);
    }

    /**
     * 显示等待提示 Dialog
     */
    public void showLoadingDialog() {
        iDelegate.showLoadingDialog(getActivity());
    }

    /**
     * 结束显示等待提示 Dialog
     */
    public void dismissLoadingDialog() {
        iDelegate.dismissLoadingDialog();
    }


//  Refresh相关,默认10条一页
    //    页数

    private int what = 11;
    /**
     * Paging state: what is 11 for a refresh and 22 for a load-more, page is 1-based and pageSize
     * is 10; unlike BaseActivity there is no setPage.
     */
    private int pageSize = 10;
    private int page = 1;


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
     * Marks a refresh and resets to page 1 before requestData, so the request sees isRefresh true
     * and getPage "1".
     */
    public void startRefresh() {
        what = 11;
        page = 1;
        requestData();
    }

    /**
     * Advances the page before requestData; failureAfter steps it back if the load fails.
     */
    public void startLoadMore() {
        what = 22;
        page ++;
        requestData();
    }


    protected RefreshLayout mRefreshLayout;
    protected RelativeLayout mPullEmptyLayout;
    private ImageView mPullEmptyImg;
    private TextView mPullEmptyTv;

    /**
     * Call from initView or later, once rootView exists; before that findViewById returns null and
     * setting the listener throws.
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
     * Item count from the last reported result, compared with the next one to decide whether more
     * pages exist.
     */
    private int dataLength = 0;

    /**
     * A refresh resets the previous count to 0 first. Loading more stays enabled only if at least
     * pageSize new items arrived and the total reaches pageSize; for example, a refresh with 8
     * items gives 8<10, so load-more is marked finished.
     */
    public void successAfter(int length){
        if (mRefreshLayout != null){
            if (what == 22){
                mRefreshLayout.finishLoadmore(0, true);
            }else {
                mRefreshLayout.finishRefresh(0, true);
                dataLength = 0;
            }

            if (length - dataLength>= pageSize && length >= pageSize){
                mRefreshLayout.setLoadmoreFinished(false);
            }else {
                mRefreshLayout.setLoadmoreFinished(true);
            }
        }
        dataLength = length;
        setEmpty();

    }

    /**
     * A failed load-more steps page back so a retry asks for the same page; the given length still
     * replaces the stored count.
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
     * Shows the empty view for a count of zero or less and hides it otherwise; nothing happens if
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
     * The image is set as a background resource, and each part is skipped when initRefresh did not
     * find its view.
     */
    protected void setEmptyLayout(@DrawableRes int resId, CharSequence emptyContent){
        if (mPullEmptyImg != null)mPullEmptyImg.setBackgroundResource(resId);
        if (mPullEmptyTv != null)mPullEmptyTv.setText(emptyContent);
    }

    protected void setEmptyLayout(@DrawableRes int resId, @StringRes int textId){
        setEmptyLayout(resId,super.getText(textId));
    }

}
