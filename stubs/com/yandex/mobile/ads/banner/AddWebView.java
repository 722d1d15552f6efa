// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): adds a loaded web view to the banner.
package com.yandex.mobile.ads.banner;

import android.view.ViewTreeObserver;

import com.yandex.mobile.ads.impl.ak;

final class AddWebView implements Runnable {
    private final b controller;
    private final e webView;

    AddWebView(b controller, e webView) {
        this.controller = controller;
        this.webView = webView;
    }

    @Override
    public void run() {
        g container = controller.a();
        if (container == null) {
            return;
        }
        ak size = webView.c();
        webView.setId(2);
        container.addView(webView, size.b(container.getContext()), size.a(container.getContext()));
        ViewTreeObserver observer = container.getViewTreeObserver();
        observer.removeOnPreDrawListener(controller.s);
        observer.addOnPreDrawListener(controller.s);
        b.showWebView(controller, container, webView);
    }
}
