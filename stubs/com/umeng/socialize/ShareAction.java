// Stand-in for com.umeng.socialize.ShareAction (UMeng share SDK), which no registry here serves.
// A plain share: share() sends the link's title, description and address as text (ACTION_SEND)
// to the platform's client app, which offers its own choice of friend or feed, and tells the
// listener: onStart, then onResult once the app took it, or onError when it is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity mActivity;
    private UMWeb mWeb;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(UMShareAPI.clientPackage(mPlatform));
        intent.putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, mWeb.getTitle() + "\n" + mWeb.getDescription() + "\n" + mWeb.toUrl());
        if (!UMShareAPI.get(mActivity).isInstall(mActivity, mPlatform)) {
            fail(new Throwable("没有安装应用"));
            return;
        }
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            fail(e);
            return;
        }
        if (mListener != null) {
            mListener.onResult(mPlatform);
        }
    }

    private void fail(Throwable t) {
        if (mListener != null) {
            mListener.onError(mPlatform, t);
        }
    }
}
