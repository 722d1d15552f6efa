// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): holds the loading listener type.
package com.yandex.mobile.ads.impl;

public final class mn {
    public interface a {
    }
}
