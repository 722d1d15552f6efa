// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): video events; none are sent here.
package com.yandex.mobile.ads.impl;

public final class hu {
}
