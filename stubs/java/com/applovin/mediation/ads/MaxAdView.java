// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxAdView (not served): an empty banner view; a load
// reports loaded on the main thread, or failed when the ad unit id is empty.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
  private final String adUnitId;
  private final Map<String, String> extraParameters = new HashMap<>();
  private MaxAdViewAdListener listener;

  public MaxAdView(String adUnitId, Activity activity) {
    super(activity);
    this.adUnitId = adUnitId;
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  public void setExtraParameter(String key, String value) {
    extraParameters.put(key, value);
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> {
      MaxError error = MaxError.forAdUnitId(adUnitId);
      if (listener == null) return;
      if (error != null) listener.onAdLoadFailed(adUnitId, error);
      else listener.onAdLoaded(new MaxAd(MaxAdFormat.BANNER, null));
    });
  }
}
