// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): the base ad controller. Its ad
// network is a stand-in too: each load is answered from the request itself, with no network.
package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.yandex.mobile.ads.common.AdRequest;

import java.util.Map;

public abstract class ahp {
    protected final Handler a = new Handler(Looper.getMainLooper());
    protected final Context b;
    protected final fw d;
    private l listener;
    private s<String> response;
    private AdRequest request;
    private boolean loading;
    private boolean leftApplication;

    protected ahp(Context context, el container, u adType, fw adRequestConfig) {
        b = context;
        d = adRequestConfig;
        container.a().getViewTreeObserver().addOnWindowFocusChangeListener(hasFocus -> {
            if (hasFocus && leftApplication) {
                leftApplication = false;
                i();
            }
        });
    }

    public final void a(AdRequest adRequest) {
        request = adRequest;
        loading = true;
        a.post(() -> {
            loading = false;
            String blockId = d.a;
            if (TextUtils.isEmpty(blockId)) {
                a(new m(2, "Invalid request: the block id is empty"));
            } else {
                a(new s<>("<html><body>Ad block " + blockId + "</body></html>", d.b(),
                        "https://example.com/?block=" + blockId, 60000));
            }
        });
    }

    public void a(s<String> adResponse) {
        response = adResponse;
        a(adResponse.A(), adResponse, adResponse.e());
    }

    public void a(m error) {
        if (listener != null) {
            listener.a(error);
        }
    }

    protected final void a(l adListener) {
        listener = adListener;
    }

    // The ad was shown.
    protected final void a(Map<String, String> extras) {
        f();
        j();
    }

    protected void j() {
        if (listener != null) {
            listener.c();
        }
    }

    public void a(Intent adIntent) {
        b.startActivity(adIntent);
        leftApplication = true;
        h();
    }

    protected final boolean a(ak adResponseSize, ak adRequestSize) {
        return a(adResponseSize) && adResponseSize.b(b) <= adRequestSize.b(b)
                && adResponseSize.a(b) <= adRequestSize.a(b);
    }

    public void d() {
        a.removeCallbacksAndMessages(null);
        e();
    }

    public void e() {
        response = null;
    }

    public void f() {
    }

    // Show errors are not reported by this stand-in.
    public void b(int errorCode) {
    }

    // Impressions are not counted by this stand-in.
    protected final void E() {
    }

    protected final s<String> x() {
        return response;
    }

    protected final AdRequest k() {
        return request;
    }

    // The click-through link of the current ad.
    protected final String D() {
        return response == null ? null : response.B();
    }

    // A refresh is not queued while a load is under way.
    protected final boolean F() {
        return loading;
    }

    protected abstract boolean b();

    protected abstract boolean a(int percent);

    protected abstract void a(String url, s<String> adResponse, ak adSize);

    protected abstract boolean a(ak adSize);

    public abstract void a(WebView webView, Map<String, String> extras);

    public abstract void a(com.yandex.mobile.ads.common.a event);

    public abstract void h();

    public abstract void i();
}
