// Stand-in for AppLovin MAX's com.applovin.mediation.MaxError (not served). The stand-ins fail a load whose ad unit
// id is empty, and a show of an ad that is not ready.
package com.applovin.mediation;

public class MaxError {
  private final int code;
  private final String message;

  public MaxError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  /** Null when the ad unit id can be requested, else the error the SDK reports for it. */
  public static MaxError forAdUnitId(String adUnitId) {
    return adUnitId == null || adUnitId.trim().isEmpty() ? new MaxError(-5001, "Ad unit id is empty") : null;
  }
}
