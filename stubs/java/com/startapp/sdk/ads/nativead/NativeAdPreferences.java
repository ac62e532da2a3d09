// Stand-in for Start.io's com.startapp.sdk.ads.nativead.NativeAdPreferences (not served): the number of ads asked for.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
  int adsNumber = 1;

  public NativeAdPreferences setAdsNumber(int adsNumber) {
    this.adsNumber = adsNumber;
    return this;
  }
}
