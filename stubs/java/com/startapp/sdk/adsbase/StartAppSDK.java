// Stand-in for Start.io's com.startapp.sdk.adsbase.StartAppSDK (not served): initialisation with the app id, which
// the other StartApp stand-ins need before they serve an ad, and the settings the app passes.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
  private static String appId;
  private static boolean returnAds;
  private static boolean testAds;
  private static boolean userConsent;

  public static void init(Context context, String appId, boolean returnAds) {
    StartAppSDK.appId = appId;
    StartAppSDK.returnAds = returnAds;
  }

  public static void enableReturnAds(boolean enable) {
    returnAds = enable;
  }

  public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    userConsent = enabled;
  }

  public static void setTestAdsEnabled(boolean enabled) {
    testAds = enabled;
  }

  /** Stand-in bookkeeping: whether init was given an app id. */
  public static boolean isInitialized() {
    return appId != null && !appId.trim().isEmpty();
  }
}
