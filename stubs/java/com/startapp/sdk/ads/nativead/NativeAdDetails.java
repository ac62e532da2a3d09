// Stand-in for Start.io's com.startapp.sdk.ads.nativead.NativeAdDetails (not served): an empty native ad, with no
// title, description, image or call to action.
package com.startapp.sdk.ads.nativead;

import android.view.View;

public class NativeAdDetails {
  public String getCallToAction() {
    return null;
  }

  public String getImageUrl() {
    return null;
  }

  public String getTitle() {
    return null;
  }

  public String getDescription() {
    return null;
  }

  public boolean isApp() {
    return false;
  }

  public float getRating() {
    return 0f;
  }

  /**
   * This stub registers nothing.
   */
  public void registerViewForInteraction(View view) {
  }
}
