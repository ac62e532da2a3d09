// Stand-in for Unity's SCAR adapter ads error (com.unity3d.scar.adapter.common.a_2, which app/ads/scar/ScarAdLoader
// and ScarInterstitialLoader call, not served): a(config) is the error for a show before the ad loaded, b(config)
// the one for a missing query info.
package com.unity3d.scar.adapter.common;

import ads.ScarAdConfig;

public class a_2 {
  public final String message;

  private a_2(String message) {
    this.message = message;
  }

  public static a_2 a(ScarAdConfig config) {
    return new a_2("Cannot show ad that is not loaded for placement " + config.getAdUnitId());
  }

  public static a_2 b(ScarAdConfig config) {
    return new a_2("Missing queryInfoMetadata for ad " + config.getAdUnitId());
  }
}
