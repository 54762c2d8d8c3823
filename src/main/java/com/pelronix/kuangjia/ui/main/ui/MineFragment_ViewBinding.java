/*
 * Looks up the fragment's two lists, avatar, name, phone, login panel and text views in the given
 * view tree and stores them in the fragment's fields. It also attaches debouncing click listeners
 * to four views, and each of them forwards to target.onViewClicked. The four clicked views are
 * kept in fields so that unbind can detach their listeners later. The constructor must run before
 * unbind, and unbind can succeed only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.pelronix.kuangjia.ui.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;
import com.yang.base.widget.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can clear the fragment's fields. It is set to null by unbind, which
     * marks this binding as used up.
     */
    private MineFragment target;

    /**
     * Views that carry a click listener, kept so that unbind can remove it. The first one is also
     * stored in the fragment as tvMeLoginOut.
     */
    private View meLoginOutView;
    private View llMinePersonalView;
    private View ivMeSettingView;
    private View myOrderAllLlView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class. The quoted text names the field in that error.
        target.mMeMyOrderRv = Utils.findRequiredViewAsType(source, R.id.me_my_order_rv, "field 'mMeMyOrderRv'", RecyclerView.class);
        target.mRvMeFunctionEntrance = Utils.findRequiredViewAsType(source, R.id.rv_me_function_entrance, "field 'mRvMeFunctionEntrance'", RecyclerView.class);
        target.iv_mine_head_icon = Utils.findRequiredViewAsType(source, R.id.iv_mine_head_icon, "field 'iv_mine_head_icon'", RoundImageView.class);
        target.tv_me_username = Utils.findRequiredViewAsType(source, R.id.tv_me_username, "field 'tv_me_username'", TextView.class);
        target.tv_me_mobile = Utils.findRequiredViewAsType(source, R.id.tv_me_mobile, "field 'tv_me_mobile'", TextView.class);
        target.llMeLoginIn = Utils.findRequiredViewAsType(source, R.id.ll_me_login_in, "field 'llMeLoginIn'", LinearLayout.class);
        // One local variable is reused for each view that gets a click listener.
        View view;
        // This id feeds both a field and onViewClicked, so the view is found once, then cast to
        // TextView for the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.tv_me_login_out, "field 'tvMeLoginOut' and method 'onViewClicked'");
        target.tvMeLoginOut = Utils.castView(view, R.id.tv_me_login_out, "field 'tvMeLoginOut'", TextView.class);
        meLoginOutView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share this handler, so onViewClicked has to tell them apart by
                // the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.tv_me_no_login = Utils.findRequiredViewAsType(source, R.id.tv_me_no_login, "field 'tv_me_no_login'", TextView.class);
        // Found only for its click; no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.ll_mine_personal, "method 'onViewClicked'");
        llMinePersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_me_setting, "method 'onViewClicked'");
        ivMeSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_order_all_ll, "method 'onViewClicked'");
        myOrderAllLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local before the field is cleared, so the fragment's fields can
        // still be reached below.
        MineFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Drops the fragment's references to views from this tree.
        target.mMeMyOrderRv = null;
        target.mRvMeFunctionEntrance = null;
        target.iv_mine_head_icon = null;
        target.tv_me_username = null;
        target.tv_me_mobile = null;
        target.llMeLoginIn = null;
        target.tvMeLoginOut = null;
        target.tv_me_no_login = null;

        // Each listener is removed before its reference is dropped, so the view no longer points
        // back at the fragment through the anonymous listener.
        meLoginOutView.setOnClickListener(null);
        meLoginOutView = null;
        llMinePersonalView.setOnClickListener(null);
        llMinePersonalView = null;
        ivMeSettingView.setOnClickListener(null);
        ivMeSettingView = null;
        myOrderAllLlView.setOnClickListener(null);
        myOrderAllLlView = null;
    }
}
