// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): view helpers.
package com.yandex.mobile.ads.impl;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class hj {
    public static void a(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean b(View view) {
        return view != null && view.isShown();
    }

    public static boolean b(View view, int percent) {
        Rect visible = new Rect();
        return b(view) && view.getGlobalVisibleRect(visible) && 100L * visible.width() * visible.height()
                >= (long) percent * view.getWidth() * view.getHeight();
    }
}
