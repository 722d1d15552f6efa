// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): what the controller reports a load to.
package com.yandex.mobile.ads.impl;

public interface l {
    void a(m error);

    void c();
}
