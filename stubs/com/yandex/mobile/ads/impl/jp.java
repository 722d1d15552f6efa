// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): an impression listener.
package com.yandex.mobile.ads.impl;

public interface jp {
}
