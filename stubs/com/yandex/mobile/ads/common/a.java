// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): an ad event.
package com.yandex.mobile.ads.common;

public final class a {
}
