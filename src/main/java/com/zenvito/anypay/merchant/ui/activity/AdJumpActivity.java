/*
 * Opens the ad link passed in the picLink extra in a WebView under a toolbar, and takes its layout
 * from the @Layout annotation.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;

/**
 * 广告链接页, extras: picLink 广告链接
 */
@Layout(layoutId = R.layout.activity_ad_jump)
public class AdJumpActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        // The link is read from the intent each time onCreate runs.
        webView.loadUrl(getIntent().getStringExtra("picLink"));
    }
}
