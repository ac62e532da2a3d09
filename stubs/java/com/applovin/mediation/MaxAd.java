// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd (not served): an empty ad of a format, with its native
// ad for native loads.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAd {
  private final MaxAdFormat format;
  private final MaxNativeAd nativeAd;

  public MaxAd(MaxAdFormat format, MaxNativeAd nativeAd) {
    this.format = format;
    this.nativeAd = nativeAd;
  }

  public AppLovinSdkUtils.Size getSize() {
    return format.getSize();
  }

  public MaxNativeAd getNativeAd() {
    return nativeAd;
  }
}
