// Stand-in for AppLovin's com.applovin.sdk.AppLovinPrivacySettings (not served): the privacy flags the app sets.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
  private static boolean hasUserConsent;
  private static boolean isAgeRestrictedUser;

  public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    AppLovinPrivacySettings.hasUserConsent = hasUserConsent;
  }

  public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
    AppLovinPrivacySettings.isAgeRestrictedUser = isAgeRestrictedUser;
  }
}
