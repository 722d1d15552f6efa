/*
 * Controls a banner ad on top of j. It owns a view container that starts hidden, builds a web view
 * for each ad response, and adds it to the container once its size is accepted. Ad events are
 * forwarded to the dispatcher d. A pre-draw listener clears older ad views shortly after each
 * draw. Mediation adapters are held in p, set by each response, and q, which catches up to p in
 * f(). d() tears down the controller and nulls the container; methods that check it then return
 * false or do nothing.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.impl.ahu;
import com.yandex.mobile.ads.impl.ahv;
import com.yandex.mobile.ads.impl.ahy;
import com.yandex.mobile.ads.impl.aip;
import com.yandex.mobile.ads.impl.ak;
import com.yandex.mobile.ads.impl.ann;
import com.yandex.mobile.ads.impl.fw;
import com.yandex.mobile.ads.impl.hj;
import com.yandex.mobile.ads.impl.hu;
import com.yandex.mobile.ads.impl.s;
import com.yandex.mobile.ads.impl.u;
import com.yandex.mobile.ads.impl.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

public final class b extends j
{
    private final d j;
    private g o;
    private ahu r;
    private final hu l;
    private final VideoController k;
    private final aip n;
    private final ann m;
    private com.yandex.mobile.ads.mediation.banner.b p;
    private com.yandex.mobile.ads.mediation.banner.b q;
    /**
     * On each pre-draw pass it calls E(). Then, 50 ms later on handler a, it removes every child
     * of the container except the last. Returning true lets the draw go ahead.
     */
    final ViewTreeObserver.OnPreDrawListener s = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public final boolean onPreDraw()
        {
            E();
            a.postDelayed(new Runnable() {
                @Override
                public final void run()
                {
                    b(false);
                }
            }, 50L);
            return true;
        }
    };

    public b(final Context context, g viewContainer, d eventDispatcher, fw adRequestConfig)
    {
        // The container is wrapped in c for the superclass and kept as o. It starts GONE, with no
        // scrollbars and a fully transparent background (ARGB 0). An accepted ad web view makes it
        // visible.
        super(context, new c(viewContainer), u.BANNER, adRequestConfig);
        this.j = eventDispatcher;
        viewContainer.setHorizontalScrollBarEnabled(false);
        viewContainer.setVerticalScrollBarEnabled(false);
        viewContainer.setVisibility(View.GONE);
        viewContainer.setBackgroundColor(0);
        this.o = viewContainer;
        this.l = new hu();
        this.k = new VideoController(l);
        this.m = new ann();
        this.n = new aip();
        // Registers n with the dispatcher; a(s) later feeds each ad response to this same n.
        eventDispatcher.a(n);
    }

    public final g a()
    {
        return this.o;
    }

    // removeAll == false keeps the last (current) ad view in the container
    private void b(boolean removeAll)
    {
        if ((this.o != null) && (this.o.getChildCount() > 0))
        {
            ArrayList<y> adViews;
            // Example: with three children and removeAll false, count is 2, so indices 0 and 1 are
            // removed and index 2 stays. With one child, count is 0 and nothing changes.
            int count = this.o.getChildCount() - (removeAll ? 0 : 1);
            if (count > 0)
            {
                adViews = new ArrayList<>(count);
                int i;
                for (i = 0; i < count; ++i)
                {
                    View view = this.o.getChildAt(i);
                    if (view instanceof y)
                    {
                        adViews.add((y) view);
                    }
                }
                // Views come off the container before g() runs on the collected y instances.
                // Children that are not y are removed without that call.
                this.o.removeViews(0, count);
                for (i = 0; i < adViews.size(); ++i)
                {
                    adViews.get(i).g();
                }
                adViews.clear();
            }
        }
    }

    @Override
    public final void a(WebView bannerWebView, Map<String, String> map)
    {
        if (bannerWebView != null)
        {
            e webView = (e) bannerWebView;
            // The view is shown only if its size passes c(ak): a request size must exist and a(ak,
            // ak) must accept the pair. Otherwise the container is left untouched.
            if ((this.o != null) && c(webView.c()))
            {
                this.o.setVisibility(View.VISIBLE);
                this.a.post(new AddWebView(this, webView));
                a(map);
            }
        }
    }

    private boolean c(ak adResponseSize)
    {
        if (adResponseSize == null)
        {
            return false;
        }
        ak adRequestSize = this.d.b();
        return (adRequestSize != null) && a(adResponseSize, adRequestSize);
    }

    @Override
    protected final boolean b()
    {
        g container = this.o;
        boolean visible = false;
        if (container != null)
        {
            // Both visibility checks pass the child with id 2 to hj. With no container, the answer
            // is false.
            View view = container.findViewById(2);
            visible = hj.b(view);
        }
        return visible;
    }

    @Override
    protected final boolean a(int percent)
    {
        g container = this.o;
        boolean visible = false;
        if (container != null)
        {
            View view = container.findViewById(2);
            visible = hj.b(view, percent);
        }
        return visible;
    }

    final boolean c()
    {
        s<String> adResponse = x();
        ak adSize;
        if (adResponse == null)
        {
            adSize = null;
        }
        else
        {
            adSize = adResponse.e();
        }
        // False when there is no current response, the response carries no size, or c(ak) rejects
        // it.
        return (adSize != null) && c(adSize);
    }

    @Override
    protected final void a(String url, s<String> adResponse, ak adSize)
    {
        // Each load builds a fresh e and a fresh ahu through ahy. The choice depends on whether
        // ahv accepts the url.
        e webView = new e(this.b, adResponse, adSize);
        boolean inlineVideoAdSupported = (new ahv()).a(url);
        ahy.a();
        r = ahy.a(inlineVideoAdSupported)
            .a(webView, this, l, D());
        r.a(url);
    }

    @Override
    public final void d()
    {
        // Order: superclass first, then the listener is cleared so later events are dropped. Next
        // r is stopped and dropped, and every child is removed before the container is hidden and
        // nulled.
        super.d();
        this.j.a((BannerAdEventListener) null);
        if (r != null)
        {
            r.b();
        }
        r = null;
        if (o != null)
        {
            b(true);
            o.setVisibility(View.GONE);
            hj.a(o);
            o = null;
        }
    }

    @Override
    public final void e()
    {
        a(this.b, q, p);
        super.e();
    }

    @Override
    public final void f()
    {
        super.f();
        // Adapters are compared by reference. When a response brought a different adapter, the old
        // q gets a(context) before p replaces it.
        if (q != p)
        {
            a(b, q);
            q = p;
        }
    }

    @Override
    protected final boolean a(ak adSize)
    {
        // A size passes when both dimensions computed for this context are zero or more; a
        // negative value from either one rejects it.
        int width = adSize.b(this.b);
        int height = adSize.a(this.b);
        return (width >= 0) && (height >= 0);
    }

    private static void a(Context context, com.yandex.mobile.ads.mediation.banner.b... bannerAdapters)
    {
        // The HashSet collapses duplicates, so when q and p are the same adapter, a(context) runs
        // once. Null entries are skipped.
        HashSet<com.yandex.mobile.ads.mediation.banner.b> hashSet = new HashSet<>(Arrays.asList(bannerAdapters));
        for (com.yandex.mobile.ads.mediation.banner.b bannerAdapter : hashSet)
        {
            if (bannerAdapter != null)
            {
                bannerAdapter.a(context);
            }
        }
    }

    @Override
    public final void a(s<String> adResponse)
    {
        super.a(adResponse);
        n.a(adResponse);
        // Each response replaces p with a new adapter from ann; q keeps the earlier one until f().
        p = ann.a(adResponse).a(this);
        p.a(this.b, adResponse);
    }

    @Override
    public final void a(com.yandex.mobile.ads.common.a event)
    {
        this.j.a(event);
    }

    public final VideoController g()
    {
        return this.k;
    }

    public final void a(BannerAdEventListener listener)
    {
        // Hands the dispatcher j to the superclass and sets the public listener on it. A null
        // listener makes d drop every event.
        super.a(j);
        this.j.a(listener);
    }

    @Override
    public final void h()
    {
        this.j.b();
    }

    @Override
    public final void i()
    {
        this.j.a();
    }

    static void showWebView(b controller, g container, e webView)
    {
        ak adSize = webView.c();
        // For a non-FIXED size: if the view has a color d, only the container background takes it;
        // without one, RetryShowWebView is posted after 200 ms. A null or FIXED size makes the
        // view visible at once.
        if ((adSize != null) && (adSize.c() != ak.a.FIXED))
        {
            if (webView.d != null)
            {
                container.setBackgroundColor(webView.d);
                return;
            }
            controller.a.postDelayed(new RetryShowWebView(controller, container, webView), 200L);
            return;
        }
        webView.setVisibility(View.VISIBLE);
    }
}
