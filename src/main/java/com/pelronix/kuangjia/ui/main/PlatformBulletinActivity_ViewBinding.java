package com.pelronix.kuangjia.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronix.kuangjia.R;

/**
 * Binds mPullRefreshView. findRequiredViewAsType throws if the id is missing or the view is not a
 * RecyclerView.
 */
public class PlatformBulletinActivity_ViewBinding implements Unbinder {
    private PlatformBulletinActivity target;

    @UiThread
    public PlatformBulletinActivity_ViewBinding(PlatformBulletinActivity target2) {
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public PlatformBulletinActivity_ViewBinding(PlatformBulletinActivity target2, View source) {
        this.target = target2;
        target2.mPullRefreshView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", RecyclerView.class);
    }

    /**
     * Works only once. target is cleared first, so a second call throws IllegalStateException;
     * then the bound field is set to null.
     */
    @CallSuper
    public void unbind() {
        PlatformBulletinActivity target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.mPullRefreshView = null;
    }
}
