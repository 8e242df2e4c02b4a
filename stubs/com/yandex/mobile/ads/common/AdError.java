// Stand-in for Yandex Mobile Ads (an ad network; its SDK is not served here): why an ad was not
// shown. The stand-in's ads always show, so it never makes one.
package com.yandex.mobile.ads.common;

public class AdError {
    private AdError() {
    }
}
