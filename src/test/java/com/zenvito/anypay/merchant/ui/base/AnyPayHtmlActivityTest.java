/*
 * Opens the HTML activity with url and title extras, and checks that the WebView loaded exactly
 * that url and that the action bar shows the title. It then fetches the same url with OkHttp to
 * check that the page content is served.
 */
package com.zenvito.anypay.merchant.ui.base;

import android.content.Intent;
import android.webkit.WebView;

import com.zenvito.anypay.merchant.PickerTestBase;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnyPayHtmlActivityTest extends PickerTestBase {

    @Test
    public void theAgreementPageOfTheGivenUrlIsLoaded() throws Exception {
        // 与 ImportBaseInfoFragment 的协议链接传的 extras 相同
        String url = HttpService.getInstance().getKayouScanAgreementUrl();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnyPayHtmlActivity.class)
                .putExtra("url", url).putExtra("title", "微联宝特约商户条码支付受理协议书");
        AnyPayHtmlActivity page = Robolectric.buildActivity(AnyPayHtmlActivity.class, intent).setup().get();

        // Robolectric's WebView shadow records the loaded url without rendering the page, so the
        // content is checked by the separate fetch below.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("微联宝特约商户条码支付受理协议书", page.getSupportActionBar().getTitle());
        // The fetch goes to whatever host HttpService builds the url for, so that host must answer
        // during the test.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html.contains("条码支付受理协议书"));
    }
}
