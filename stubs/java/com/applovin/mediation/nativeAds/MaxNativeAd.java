// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAd (not served): the type only.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
