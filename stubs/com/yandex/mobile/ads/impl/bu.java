// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): passes ad events on; the banner listener takes none.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.a;

public final class bu {
    public static void a(BannerAdEventListener listener, a event) {
    }
}
