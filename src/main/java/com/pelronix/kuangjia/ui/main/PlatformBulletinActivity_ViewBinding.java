/*
 * Fills PlatformBulletinActivity.mPullRefreshView with the RecyclerView whose id is
 * mPullRefreshView and clears it on unbind. The one-argument constructor finds the view under the
 * window's decor view, and the other finds it under the root passed in.
 */
package com.pelronix.kuangjia.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

public class PlatformBulletinActivity_ViewBinding implements Unbinder {
    private PlatformBulletinActivity target;

    @UiThread
    public PlatformBulletinActivity_ViewBinding(PlatformBulletinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformBulletinActivity_ViewBinding(PlatformBulletinActivity target, View source) {
        this.target = target;
        target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", RecyclerView.class);
    }

    /**
     * Single use: the first call nulls target and the field, and any later call throws
     * IllegalStateException.
     */
    @CallSuper
    public void unbind() {
        PlatformBulletinActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPullRefreshView = null;
    }
}
