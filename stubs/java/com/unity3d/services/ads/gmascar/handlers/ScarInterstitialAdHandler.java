// Stand-in for Unity Ads' com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler (not served): the
// events of a SCAR interstitial, which the SDK forwards to its web view (there is none here).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
  public void onAdClicked() {
  }

  public void onAdClosed() {
  }

  public void onAdFailedToLoad(int code, String message) {
  }

  public void onAdLoaded() {
  }

  public void onAdOpened() {
  }
}
