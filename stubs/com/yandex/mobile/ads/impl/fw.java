// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): the ad request's settings.
package com.yandex.mobile.ads.impl;

public final class fw {
    public String a;
    public ak b;

    public ak b() {
        return b;
    }
}
