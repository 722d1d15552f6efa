// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): the ad event reporter; it reports nowhere.
package com.yandex.mobile.ads.impl;

import android.content.Context;

public final class fh {
    public fh(Context context, fw adRequestConfig) {
    }

    public void a(jp impressionListener) {
    }

    public void a(mn.a loadingListener) {
    }

    public void a(m error) {
    }

    public void a() {
    }
}
