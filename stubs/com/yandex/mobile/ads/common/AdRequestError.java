// Stand-in for the Yandex Mobile Ads SDK (served by no registry here): why an ad did not load.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
