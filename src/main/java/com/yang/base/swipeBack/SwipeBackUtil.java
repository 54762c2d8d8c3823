/*
 * Tracks one gesture across events: ACTION_DOWN stores the raw start point and whether it lies in
 * the left edge strip, and ACTION_UP measures the travel and calls the listener. ACTION_CANCEL
 * drops the gesture, and since the result is false, callers can pass every event through and still
 * dispatch it normally.
 */
package com.yang.base.swipeBack;

import android.content.res.Resources;
import android.view.MotionEvent;

/**
 * 左滑退出：从屏幕左边缘按下并向右滑过屏幕宽度的 1/4（横向为主）时，抬手回调 onFinish。
 * 只观察事件，从不消费。
 */
public class SwipeBackUtil {

    public interface OnFinishListener {
        void onFinish();
    }

    private final OnFinishListener mListener;
    private final float mEdgeSize;
    private final float mMinDistance;

    private boolean mFromEdge;
    private float mDownX;
    private float mDownY;

    public SwipeBackUtil(OnFinishListener listener) {
        mListener = listener;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // 30dp in pixels, e.g. 90px at density 3.
        mEdgeSize = 30 * density;
        // A quarter of the screen width, e.g. 270px on a screen 1080px wide.
        mMinDistance = Resources.getSystem().getDisplayMetrics().widthPixels / 4f;
    }

    public boolean handleTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mFromEdge = mDownX <= mEdgeSize;
                break;
            case MotionEvent.ACTION_UP:
                if (mFromEdge) {
                    mFromEdge = false;
                    float dx = ev.getRawX() - mDownX;
                    float dy = Math.abs(ev.getRawY() - mDownY);
                    // Rightward travel only, and it must exceed the vertical travel, so a drag of
                    // 300px right and 400px down on that screen is ignored.
                    if (dx >= mMinDistance && dx > dy) {
                        mListener.onFinish();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mFromEdge = false;
                break;
            default:
                break;
        }
        return false;
    }
}
