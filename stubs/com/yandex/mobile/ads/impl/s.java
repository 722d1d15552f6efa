// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): an ad response.
package com.yandex.mobile.ads.impl;

public final class s<T> {
    private final T content;
    private final ak size;
    private final String link;
    private final int refreshInterval;

    public s(T content, ak size, String link, int refreshInterval) {
        this.content = content;
        this.size = size;
        this.link = link;
        this.refreshInterval = refreshInterval;
    }

    public T A() {
        return content;
    }

    public String B() {
        return link;
    }

    public int C() {
        return refreshInterval;
    }

    public ak e() {
        return size;
    }

    public boolean F() {
        return refreshInterval > 0;
    }
}
