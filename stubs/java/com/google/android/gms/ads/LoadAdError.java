// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (not served). The stand-ins fail a load
// whose ad unit id is empty, as the SDK does (code 1, invalid request).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(int code, String message) {
    super(code, message);
  }

  /** Null when the ad unit id can be requested, else the error the SDK reports for it. */
  public static LoadAdError forAdUnitId(String adUnitId) {
    return adUnitId == null || adUnitId.trim().isEmpty() ? new LoadAdError(1, "Invalid ad unit ID.") : null;
  }
}
