// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): the ad types.
package com.yandex.mobile.ads.impl;

public enum u { BANNER }
