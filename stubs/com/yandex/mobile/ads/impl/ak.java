// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): an ad size in dp.
package com.yandex.mobile.ads.impl;

import android.content.Context;

public class ak {
    private final int width;
    private final int height;
    private final a type;

    public ak(int width, int height, a type) {
        this.width = width;
        this.height = height;
        this.type = type;
    }

    public final int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    public final int b(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public final a c() {
        return type;
    }

    public enum a { FIXED }
}
