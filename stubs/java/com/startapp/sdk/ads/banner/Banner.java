// Stand-in for Start.io's com.startapp.sdk.ads.banner.Banner (not served): an empty banner view; once the SDK is
// initialised a load reports received, before that it reports failed.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends FrameLayout {
  private BannerListener listener;

  public Banner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setBannerListener(BannerListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) return;
      if (StartAppSDK.isInitialized()) listener.onReceiveAd(this);
      else listener.onFailedToReceiveAd(this);
    });
  }
}
