// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): tells whether an ad holds inline video.
package com.yandex.mobile.ads.impl;

public final class ahv {
    public boolean a(String content) {
        return content != null && content.contains("<video");
    }
}
