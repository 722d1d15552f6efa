// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): the impression tracker of a response; it reports nowhere.
package com.yandex.mobile.ads.impl;

public final class aip implements jp {
    public void a(s<String> adResponse) {
    }
}
