/*
 * Keeps a stack of live activities once registered as lifecycle callbacks, pushing on creation and
 * removing on destruction; a lazily created singleton holds that one stack. The finishing methods
 * loop over a copy of the stack, so removals made later in onActivityDestroyed cannot disturb the
 * iteration.
 */
package com.yang.base.swipeBack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理：BaseApp 注册后记录所有存活的 Activity。
 */
public class ActivityLifecycleManage implements Application.ActivityLifecycleCallbacks {

    private static ActivityLifecycleManage instance;

    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityLifecycleManage getInstance() {
        if (instance == null) {
            instance = new ActivityLifecycleManage();
        }
        return instance;
    }

    /**
     * 结束指定类名的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class match: instances of subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有 Activity（包括调用者自己）
     */
    public void finishAllActivity() {
        List<Activity> activities = new ArrayList<>(activityStack);
        // Cleared up front, so the stack is already empty before these activities are destroyed;
        // their later onActivityDestroyed removals then find nothing.
        activityStack.clear();
        for (Activity activity : activities) {
            // Skips activities that are already finishing, so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the first matching entry; an activity that was never added leaves the stack
        // unchanged.
        activityStack.remove(activity);
    }
}
