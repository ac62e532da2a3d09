// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd (not served): an empty native ad,
// with no headline, body or call to action.
package com.google.android.gms.ads.nativead;

public class NativeAd {
  public String getHeadline() {
    return null;
  }

  public String getBody() {
    return null;
  }

  public String getCallToAction() {
    return null;
  }

  public void destroy() {
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
