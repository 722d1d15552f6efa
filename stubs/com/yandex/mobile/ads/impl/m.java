// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): an ad request error.
package com.yandex.mobile.ads.impl;

public final class m {
    private final int code;
    private final String description;

    public m(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int a() {
        return code;
    }

    public String b() {
        return description;
    }
}
