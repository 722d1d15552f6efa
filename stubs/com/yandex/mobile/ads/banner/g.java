// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): the view that banners are laid into.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class g extends FrameLayout {
    g(Context context) {
        super(context);
    }
}
