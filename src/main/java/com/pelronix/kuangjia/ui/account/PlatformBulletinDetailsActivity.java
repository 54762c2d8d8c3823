/*
 * A plain BaseActivity screen with no presenter and no data request; all of its work happens once,
 * in initView.
 */
package com.pelronix.kuangjia.ui.account;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelronix.kuangjia.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * 网页详情(公告、用户协议): extras 里的 title 显示在标题栏, url 在 WebView 中打开。
 */
@BindLayoutRes(R.layout.activity_platform_bulletin_details)
public class PlatformBulletinDetailsActivity extends BaseActivity {

    /**
     * Returns null because this page makes no requests of its own; requestData is empty for the
     * same reason.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar(getIntent().getStringExtra("title"));
        // The cast assumes the view with this id in the bound layout is a WebView.
        WebView webView = (WebView) findViewById(R.id.web_platform_bulletin_details);
        // 页面里的链接也在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void requestData() {

    }
}
