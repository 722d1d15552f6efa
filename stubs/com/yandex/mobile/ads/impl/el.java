// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): the view an ad is laid into.
package com.yandex.mobile.ads.impl;

import android.view.View;

public interface el {
    View a();
}
