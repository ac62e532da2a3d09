// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback (not served).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {
  }

  public void onAdFailedToShowFullScreenContent(AdError error) {
  }

  public void onAdShowedFullScreenContent() {
  }
}
