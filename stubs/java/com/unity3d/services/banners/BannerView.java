// Stand-in for Unity Ads' com.unity3d.services.banners.BannerView (not served): an empty banner view; a load
// reports loaded once Unity Ads is initialised, failed before that.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import com.unity3d.ads.UnityAds;

public class BannerView extends RelativeLayout {
  private final String placementId;
  private Listener listener;

  public BannerView(Activity activity, String placementId, UnityBannerSize size) {
    super(activity);
    this.placementId = placementId;
  }

  public Listener getListener() {
    return listener;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Fetches and adds no ad content and ignores the size given, unlike Unity Ads, whose load fills
   * this view with a banner.
   */
  public void load() {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) return;
      if (UnityAds.isInitialized()) listener.onBannerLoaded(this);
      else listener.onBannerFailedToLoad(this, new BannerErrorInfo("Unity Ads is not initialized"));
    });
  }

  public static class Listener {
    public void onBannerLoaded(BannerView view) {
    }

    public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {
    }

    public void onBannerShown(BannerView view) {
    }

    public void onBannerClick(BannerView view) {
    }

    public void onBannerLeftApplication(BannerView view) {
    }
  }
}
