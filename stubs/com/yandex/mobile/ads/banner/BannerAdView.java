// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): the banner view. It wires the
// request settings, the event dispatcher d and the controller b.
package com.yandex.mobile.ads.banner;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.impl.fw;

public final class BannerAdView extends g {
    private final fw config = new fw();
    final b controller;

    public BannerAdView(Context context) {
        super(context);
        controller = new b(context, this, new d(context, config), config);
    }

    public void setBlockId(String blockId) {
        config.a = blockId;
    }

    public void setAdSize(AdSize adSize) {
        config.b = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        controller.a(listener);
    }

    public void loadAd(AdRequest adRequest) {
        controller.a(adRequest);
    }

    public void destroy() {
        controller.d();
    }
}
