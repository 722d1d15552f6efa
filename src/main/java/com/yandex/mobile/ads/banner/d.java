/*
 * Delivers banner ad events to one BannerAdEventListener on the main thread. Each event method
 * posts a Runnable to a main-looper Handler. The Runnable reads the listener under lock a and
 * skips the call when none is set. Load success and failure are also reported to fh before
 * posting.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.impl.bu;
import com.yandex.mobile.ads.impl.fh;
import com.yandex.mobile.ads.impl.fw;
import com.yandex.mobile.ads.impl.jp;
import com.yandex.mobile.ads.impl.l;
import com.yandex.mobile.ads.impl.m;
import com.yandex.mobile.ads.impl.mn;

public final class d implements l {
    private final Object a = new Object();
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread raised
     * the event.
     */
    private final Handler b;
    private final fh c;
    private final bu d;
    /**
     * Null means no listener. It is checked when the runnable runs, not when it is posted, so a
     * listener set in between still gets the event.
     */
    private BannerAdEventListener e;

    public d(Context context, fw adRequestConfig) {
        this.b = new Handler(Looper.getMainLooper());
        this.c = new fh(context, adRequestConfig);
        this.d = new bu();
    }

    public final void a(jp impressionListener) {
        this.c.a(impressionListener);
    }

    public final void a(mn.a loadingListener) {
        this.c.a(loadingListener);
    }

    public final void a() {
        this.b.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (a) {
                    if (e != null) {
                        e.onReturnedToApplication();
                    }

                }
            }
        });
    }

    @Override
    public final void a(final m error) {
        this.c.a(error);
        // The two values from m are copied into a public AdRequestError before posting.
        final AdRequestError error2 = new AdRequestError(error.a(), error.b());
        this.b.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (a) {
                    if (e != null) {
                        e.onAdFailedToLoad(error2);
                    }

                }
            }
        });
    }

    public final void a(final com.yandex.mobile.ads.common.a adEvent) {
        this.b.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (a) {
                    if (e != null) {
                        // The listener and event go to bu.a instead of a direct listener method.
                        bu.a(e, adEvent);
                    }

                }
            }
        });
    }

    public final void b() {
        this.b.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (a) {
                    if (e != null) {
                        e.onLeftApplication();
                    }

                }
            }
        });
    }

    @Override
    public final void c() {
        // fh hears of the load before the listener does.
        this.c.a();
        this.b.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (a) {
                    if (e != null) {
                        e.onAdLoaded();
                    }

                }
            }
        });
    }

    final void a(BannerAdEventListener bannerAdEventListener) {
        this.e = bannerAdEventListener;
    }
}
