// Stand-in for Yandex Mobile Ads (an ad network; its SDK is not served here): why an ad did not
// load. The stand-in's ads always load, so it never makes one.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private AdRequestError() {
    }
}
