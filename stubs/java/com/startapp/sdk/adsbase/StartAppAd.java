// Stand-in for Start.io's com.startapp.sdk.adsbase.StartAppAd (not served): a full-screen ad. Once the SDK is
// initialised, a load answers with an empty ad and showing reports displayed (and the video completed, for a
// rewarded video), then hidden; before that, both fail.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd extends Ad {
  private AdMode mode = AdMode.AUTOMATIC;
  private VideoListener videoListener;

  public StartAppAd(Context context) {
  }

  public void loadAd(AdMode mode, AdEventListener listener) {
    this.mode = mode;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (StartAppSDK.isInitialized()) listener.onReceiveAd(this);
      else listener.onFailedToReceiveAd(this);
    });
  }

  public void setVideoListener(VideoListener listener) {
    this.videoListener = listener;
  }

  public boolean showAd(AdDisplayListener listener) {
    boolean shown = StartAppSDK.isInitialized();
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!shown) {
        listener.adNotDisplayed(this);
        return;
      }
      listener.adDisplayed(this);
      if (mode == AdMode.REWARDED_VIDEO && videoListener != null) videoListener.onVideoCompleted();
      listener.adHidden(this);
    });
    return shown;
  }

  public enum AdMode {
    AUTOMATIC,
    REWARDED_VIDEO
  }
}
