// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): makes the web view controller.
package com.yandex.mobile.ads.impl;

import android.webkit.WebView;

public final class ahy {
    private final boolean inlineVideo;

    private ahy(boolean inlineVideo) {
        this.inlineVideo = inlineVideo;
    }

    public static ahy a() {
        return a(false);
    }

    public static ahy a(boolean inlineVideo) {
        return new ahy(inlineVideo);
    }

    public ahu a(WebView webView, ahp controller, hu videoEvents, String link) {
        webView.getSettings().setMediaPlaybackRequiresUserGesture(!inlineVideo);
        return new ahu(webView, controller, link);
    }
}
