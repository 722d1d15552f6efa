// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): banner sizes.
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.impl.ak;

public final class AdSize extends ak {
    public static final AdSize BANNER_300x300 = new AdSize(300, 300);

    private AdSize(int width, int height) {
        super(width, height, a.FIXED);
    }
}
