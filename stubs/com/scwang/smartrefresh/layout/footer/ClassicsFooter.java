// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter),
// which no registry here serves: the footer that shows the pull's state as text, and says when
// there is no more to load.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    private boolean mLoadmoreFinished;

    public ClassicsFooter(Context context) {
        super(context);
        onStateChanged(RefreshState.None);
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (finished) {
            mTitleText.setText("没有更多数据了");
            showIcon(false, false, false);
        } else {
            onStateChanged(RefreshState.None);
        }
    }

    @Override
    public void onStateChanged(RefreshState newState) {
        if (mLoadmoreFinished) {
            return;
        }
        switch (newState) {
            case ReleaseToLoad:
                mTitleText.setText("释放立即加载");
                showIcon(true, false, false);
                break;
            case Loading:
                mTitleText.setText("正在加载...");
                showIcon(false, false, true);
                break;
            default:
                mTitleText.setText("上拉加载更多");
                showIcon(true, true, false);
                break;
        }
    }

    @Override
    public int onFinish(boolean success) {
        if (!mLoadmoreFinished) {
            showIcon(false, false, false);
            mTitleText.setText(success ? "加载完成" : "加载失败");
        }
        return mFinishDuration;
    }
}
