// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd (not served): loads and shows as
// FullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd<MaxAdListener> {
  public MaxInterstitialAd(String adUnitId, Activity activity) {
    super(adUnitId, MaxAdFormat.INTERSTITIAL);
  }
}
