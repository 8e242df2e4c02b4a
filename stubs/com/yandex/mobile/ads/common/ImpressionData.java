// Stand-in for Yandex Mobile Ads (an ad network; its SDK is not served here): data about an ad
// impression. The stand-in reports impressions without data (null).
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
