// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): a mediation banner adapter; the
// controller shows the ad itself, so it has nothing to load or release.
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import com.yandex.mobile.ads.impl.s;

public final class b {
    public void a(Context context, s<String> adResponse) {
    }

    public void a(Context context) {
    }
}
