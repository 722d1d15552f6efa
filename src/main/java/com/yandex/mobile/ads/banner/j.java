/*
 * Adds automatic reload to ahp. After a load, an ad intent, an error code, or most load failures,
 * g() cancels any pending reload. It then schedules a new one after the response's delay when
 * adResponse.F() holds, j is set and F() is false. The flag j is cleared in d(), so a destroyed
 * controller schedules nothing.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.content.Intent;

import com.yandex.mobile.ads.impl.ahp;
import com.yandex.mobile.ads.impl.el;
import com.yandex.mobile.ads.impl.fw;
import com.yandex.mobile.ads.impl.m;
import com.yandex.mobile.ads.impl.s;
import com.yandex.mobile.ads.impl.u;

abstract class j extends ahp
{
    private boolean j;
    private Runnable k = new Runnable() {
        @Override
        public final void run()
        {
            a(k());
        }
    };

    j(Context context, el container, u adType, fw adRequestConfig)
    {
        super(context, container, adType, adRequestConfig);
        this.j = true;
    }

    @Override
    public void d()
    {
        super.d();
        this.j = false;
        this.a();
    }

    private void a()
    {
        this.a.removeCallbacks(this.k);
    }

    private void g()
    {
        // Removing the callback first keeps at most one reload pending.
        this.a();
        s<String> adResponse = this.x();
        if ((adResponse != null) && adResponse.F() && this.j && !this.F())
        {
            this.a.postDelayed(this.k, adResponse.C());
            adResponse.A();
        }
    }

    @Override
    public void b(int errorCode)
    {
        super.b(errorCode);
        this.g();
    }

    @Override
    public void a(Intent adIntent)
    {
        super.a(adIntent);
        this.g();
    }

    @Override
    protected final void j()
    {
        super.j();
        this.g();
    }

    @Override
    public void a(m error)
    {
        super.a(error);
        // Error codes 5 and 2 schedule no reload; every other code does.
        if (5 != error.a())
        {
            if (2 != error.a())
            {
                this.g();
            }
        }
    }
}
