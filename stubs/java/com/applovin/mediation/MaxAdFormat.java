// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAdFormat (not served): the ad formats and their size in dp.
package com.applovin.mediation;

import android.app.Activity;
import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
  public static final MaxAdFormat BANNER = new MaxAdFormat(new AppLovinSdkUtils.Size(320, 50));
  public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat(new AppLovinSdkUtils.Size(-1, -1));
  public static final MaxAdFormat REWARDED = new MaxAdFormat(new AppLovinSdkUtils.Size(-1, -1));
  public static final MaxAdFormat APP_OPEN = new MaxAdFormat(new AppLovinSdkUtils.Size(-1, -1));
  public static final MaxAdFormat NATIVE = new MaxAdFormat(new AppLovinSdkUtils.Size(-1, -1));

  private final AppLovinSdkUtils.Size size;

  private MaxAdFormat(AppLovinSdkUtils.Size size) {
    this.size = size;
  }

  public AppLovinSdkUtils.Size getSize() {
    return size;
  }

  /**
   * Ignores the activity and returns the fixed size, unlike AppLovin MAX, which fits adaptive
   * banners to the screen width.
   */
  public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
    return size;
  }
}
