/*
 * Loads the address passed in the intent's "url" extra into a WebView with zoom controls, overview
 * layout and JavaScript enabled; without the extra, the page stays empty.
 */
package com.tordelix.ismartttm600.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.base.BaseWebActivity;

public class WebViewActivity extends BaseWebActivity {
    private String filePath;
    private WebView webview;

    @Override
    protected void initView() {
        filePath = getIntent().getStringExtra("url");
        webview = findViewById(R.id.web_content);
        initWebView();
        if (filePath != null) {
            webview.loadUrl(filePath);
        }

    }

    private void initWebView() {
        // Settings must be applied before loadUrl in initView so the first page uses them.
        WebSettings webSettings = webview.getSettings();
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        //以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        //设置启用javascript脚本执行
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }
}
