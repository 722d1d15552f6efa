// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): loads an ad into its web view,
// reports it loaded to the controller and opens the ad's link when the ad is tapped.
package com.yandex.mobile.ads.impl;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.util.Collections;

public final class ahu {
    private final WebView webView;
    private final ahp controller;

    ahu(WebView webView, ahp controller, String link) {
        this.webView = webView;
        this.controller = controller;
        webView.setOnClickListener(v -> controller.a(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }

    public void a(String content) {
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        controller.a.post(() -> controller.a(webView, Collections.emptyMap()));
    }

    public void b() {
        webView.setOnClickListener(null);
    }
}
