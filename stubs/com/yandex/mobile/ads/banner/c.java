// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): hands the banner's view to the controller.
package com.yandex.mobile.ads.banner;

import android.view.View;

import com.yandex.mobile.ads.impl.el;

final class c implements el {
    private final g container;

    c(g container) {
        this.container = container;
    }

    @Override
    public View a() {
        return container;
    }
}
