// Stand-in for Start.io's com.startapp.sdk.ads.nativead.StartAppNativeAd (not served): once the SDK is initialised,
// a load answers with as many empty native ads as the preferences ask for; before that it fails.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import java.util.ArrayList;
import java.util.List;

public class StartAppNativeAd extends Ad {
  private final List<NativeAdDetails> nativeAds = new ArrayList<>();

  public StartAppNativeAd(Context context) {
  }

  public List<NativeAdDetails> getNativeAds() {
    return new ArrayList<>(nativeAds);
  }

  public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      nativeAds.clear();
      if (!StartAppSDK.isInitialized()) {
        listener.onFailedToReceiveAd(this);
        return;
      }
      for (int i = 0; i < preferences.adsNumber; i++) nativeAds.add(new NativeAdDetails());
      listener.onReceiveAd(this);
    });
    return true;
  }
}
