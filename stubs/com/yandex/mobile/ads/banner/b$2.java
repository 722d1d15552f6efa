// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): checks again whether a web view can show.
package com.yandex.mobile.ads.banner;

final class b$2 implements Runnable {
    private final b controller;
    private final g container;
    private final e webView;

    b$2(b controller, g container, e webView) {
        this.controller = controller;
        this.container = container;
        this.webView = webView;
    }

    @Override
    public void run() {
        b.access$3800(controller, container, webView);
    }
}
