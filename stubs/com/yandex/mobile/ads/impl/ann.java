// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): picks the adapter for a response; there is one.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.mediation.banner.b;

public final class ann {
    public static ann a(s<String> adResponse) {
        return new ann();
    }

    public b a(ahp controller) {
        return new b();
    }
}
