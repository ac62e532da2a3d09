// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkUtils (not served): dp to pixels, and an ad size in dp.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
  public static int dpToPx(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  public static final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
      this.width = width;
      this.height = height;
    }

    public int getHeight() {
      return height;
    }
  }
}
