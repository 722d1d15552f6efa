// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): checks again whether a web view can show.
package com.yandex.mobile.ads.banner;

final class RetryShowWebView implements Runnable {
    private final b controller;
    private final g container;
    private final e webView;

    RetryShowWebView(b controller, g container, e webView) {
        this.controller = controller;
        this.container = container;
        this.webView = webView;
    }

    @Override
    public void run() {
        b.showWebView(controller, container, webView);
    }
}
