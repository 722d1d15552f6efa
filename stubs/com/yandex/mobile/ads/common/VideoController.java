// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): the banner's video controller.
package com.yandex.mobile.ads.common;

import com.yandex.mobile.ads.impl.hu;

public final class VideoController {
    public VideoController(hu videoEvents) {
    }
}
