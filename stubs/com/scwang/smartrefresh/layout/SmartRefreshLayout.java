// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
// no registry here serves. A FrameLayout around one content view, with a header above it and a
// footer below it from the default creators: pulling the content down past the header starts
// onRefresh, pulling it up at its end past the footer starts onLoadmore (not once load-more is
// finished); finishRefresh/finishLoadmore show the result and move the content back. Whether the
// content is at its top or end is asked of the first scrolling view in it (a RecyclerView, list,
// ScrollView or WebView), or of the content itself.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private View mContent;
    /** The view inside the content that scrolls (the content itself when it does). */
    private View mScrollable;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshLoadmoreListener mListener;
    private RefreshState mState = RefreshState.None;

    private int mHeaderHeight;
    private int mFooterHeight;
    private int[] mPrimaryColors;
    private boolean mLoadmoreFinished;
    private boolean mEnableLoadmoreWhenContentNotFull;
    private int mReboundDuration = 250;
    private Interpolator mReboundInterpolator = new DecelerateInterpolator();

    private final int mTouchSlop;
    private float mDownY;
    private float mDragStartY;
    private int mDragStartSpinner;
    private boolean mDragging;
    private boolean mPullingDown;
    /** How far (px) the content is moved: down > 0 shows the header, up < 0 the footer. */
    private int mSpinner;
    private ValueAnimator mAnimator;
    private final Runnable mRetract = new Runnable() {
        @Override
        public void run() {
            animateSpinner(0);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp(60);
        mFooterHeight = dp(60);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mRetract);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    /** The first child is the content; header and footer come from the creators, once. */
    private void setUpChildren() {
        if (mContent == null && getChildCount() > 0) {
            mContent = getChildAt(0);
            mScrollable = findScrollable(mContent);
        }
        if (mHeader == null) {
            mHeader = sHeaderCreater != null
                    ? sHeaderCreater.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView((View) mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        }
        if (mFooter == null) {
            mFooter = sFooterCreater != null
                    ? sFooterCreater.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView((View) mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
            mFooter.setLoadmoreFinished(mLoadmoreFinished);
        }
        if (mPrimaryColors != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
    }

    /** The first of view and its descendants (breadth first) that scrolls vertically, else view. */
    private static View findScrollable(View view) {
        List<View> queue = new ArrayList<>();
        queue.add(view);
        for (int i = 0; i < queue.size(); i++) {
            View v = queue.get(i);
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                    queue.add(((ViewGroup) v).getChildAt(j));
                }
            }
        }
        return view;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (mHeader != null) {
            View header = (View) mHeader;
            header.layout(0, -header.getMeasuredHeight(), width, 0);
        }
        if (mFooter != null) {
            View footer = (View) mFooter;
            footer.layout(0, height, width, height + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getY());
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getY());
                }
                if (mDragging) {
                    moveSpinner(mDragStartSpinner + (int) ((ev.getY() - mDragStartY) * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** A pull counts once the finger has moved past the touch slop, towards an end the content is at. */
    private void startDragIfPulled(float y) {
        float dy = y - mDownY;
        if (Math.abs(dy) <= mTouchSlop || mContent == null || mHeader == null
                || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return;
        }
        boolean down = dy > 0;
        if (down ? mScrollable.canScrollVertically(-1) : mScrollable.canScrollVertically(1)) {
            return;
        }
        if (!down && !mEnableLoadmoreWhenContentNotFull && !mScrollable.canScrollVertically(-1)) {
            return;
        }
        removeCallbacks(mRetract);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDragging = true;
        mPullingDown = down;
        mDragStartY = y;
        mDragStartSpinner = mSpinner;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void moveSpinner(int spinner) {
        spinner = mPullingDown ? Math.max(0, spinner) : Math.min(0, spinner);
        translate(spinner);
        if (spinner > 0) {
            setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0) {
            setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
        } else {
            setState(RefreshState.None);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            animateSpinner(mHeaderHeight);
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        } else if (mState == RefreshState.ReleaseToLoad && !mLoadmoreFinished) {
            setState(RefreshState.Loading);
            animateSpinner(-mFooterHeight);
            if (mListener != null) {
                mListener.onLoadmore(this);
            }
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        mState = state;
        mHeader.onStateChanged(state);
        mFooter.onStateChanged(state);
    }

    private void translate(int spinner) {
        mSpinner = spinner;
        mContent.setTranslationY(spinner);
        ((View) mHeader).setTranslationY(spinner);
        ((View) mFooter).setTranslationY(spinner);
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == target || mContent == null) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(mReboundDuration);
        mAnimator.setInterpolator(mReboundInterpolator);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                translate((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /** Runs now when delayed is 0, else after delayed ms. */
    private void runDelayed(Runnable action, int delayed) {
        if (delayed > 0) {
            postDelayed(action, delayed);
        } else {
            action.run();
        }
    }

    /**
     * Ends a refresh (nothing happens when none is running): the header shows the result for its
     * finish duration, then moves back. A new pull may start at once.
     */
    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    mState = RefreshState.None;
                    postDelayed(mRetract, mHeader.onFinish(success));
                }
            }
        }, delayed);
        return this;
    }

    /** Ends a load of more, like finishRefresh does a refresh. */
    @Override
    public RefreshLayout finishLoadmore(int delayed, final boolean success) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    mState = RefreshState.None;
                    postDelayed(mRetract, mFooter.onFinish(success));
                }
            }
        }, delayed);
        return this;
    }

    /** true: a pull up no longer loads more, and the footer says there is no more. */
    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mFooter != null) {
            mFooter.setLoadmoreFinished(finished);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        mHeaderHeight = dp(dp);
        if (mHeader != null) {
            ((View) mHeader).getLayoutParams().height = mHeaderHeight;
            requestLayout();
        }
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        mFooterHeight = dp(dp);
        if (mFooter != null) {
            ((View) mFooter).getLayoutParams().height = mFooterHeight;
            requestLayout();
        }
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
            mFooter.setPrimaryColors(colors);
        }
        return this;
    }

    /** false: a pull up loads more only when the content is long enough to scroll. */
    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    /** This stand-in leaves the content where it is after a load of more, which is what false asks. */
    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enable) {
        return this;
    }

    /** This stand-in never bounces the content after a fling, which is what false asks. */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enable) {
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout setReboundInterpolator(Interpolator interpolator) {
        mReboundInterpolator = interpolator;
        return this;
    }
}
