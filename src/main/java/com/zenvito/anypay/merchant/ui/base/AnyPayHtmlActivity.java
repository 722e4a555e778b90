/*
 * Shows a web page under the screen's toolbar, with the address and an optional title taken from
 * the intent extras. A given title is set at once and never replaced. Without one, the page's own
 * title is copied each time a page finishes loading, so it follows links as they are opened. Back
 * walks through the WebView's history before the screen closes.
 */
package com.zenvito.anypay.merchant.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.component.annotation.Layout;

/**
 * 网页(协议)显示,extras: url 页面地址, title 标题(可选,默认取网页标题)
 */
@Layout(layoutId = R.layout.activity_anypay_html)
public class AnyPayHtmlActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is only usable at this point because super.onCreate has already set the
        // layout and bound the views.
        initToolbar(toolbar);
        // Declared final so the anonymous WebViewClient below can read it when a page finishes.
        final String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setActTitle(title);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    setActTitle(view.getTitle());
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only once the WebView has no earlier page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
