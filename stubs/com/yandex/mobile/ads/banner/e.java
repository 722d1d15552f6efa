// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): a banner's web view, hidden until b shows it.
package com.yandex.mobile.ads.banner;

import android.content.Context;

import com.yandex.mobile.ads.impl.ak;
import com.yandex.mobile.ads.impl.s;
import com.yandex.mobile.ads.impl.y;

class e extends y {
    // The colour that a banner of a size other than FIXED paints its container with.
    Integer d;
    private final ak size;

    e(Context context, s<String> adResponse, ak adSize) {
        super(context);
        size = adSize;
        setVisibility(INVISIBLE);
    }

    ak c() {
        return size;
    }
}
