// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (not served): SDK start-up and the request
// configuration that later requests follow.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

  /**
   * This stub starts nothing; the real call initialises the SDK.
   */
  public static void initialize(Context context) {
  }

  public static void setRequestConfiguration(RequestConfiguration configuration) {
    requestConfiguration = configuration;
  }
}
