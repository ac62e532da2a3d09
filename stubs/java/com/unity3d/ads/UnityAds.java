// Stand-in for Unity Ads' com.unity3d.ads.UnityAds (not served): initialisation with a game id (it fails on an
// empty one), loads that answer with an empty ad once initialised, and shows that report started, then completed.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
  private static boolean initialized;

  public static boolean isInitialized() {
    return initialized;
  }

  public static void initialize(Context context, String gameId, boolean testMode,
      IUnityAdsInitializationListener listener) {
    boolean valid = gameId != null && !gameId.trim().isEmpty();
    // Set at once, before the listener hears, unlike Unity Ads, which becomes initialised only
    // after its setup completes.
    initialized |= valid;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) return;
      if (valid) listener.onInitializationComplete();
      else listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Game id is empty");
    });
  }

  public static void load(String placementId, IUnityAdsLoadListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (initialized) listener.onUnityAdsAdLoaded(placementId);
      else listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized");
    });
  }

  public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
    show(activity, placementId, new UnityAdsShowOptions(), listener);
  }

  public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
      IUnityAdsShowListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!initialized) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Unity Ads is not initialized");
        return;
      }
      // Nothing is shown and the activity is ignored; Unity Ads reports completion only when its
      // ad closes.
      listener.onUnityAdsShowStart(placementId);
      listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    });
  }

  public enum UnityAdsInitializationError {
    INVALID_ARGUMENT
  }

  public enum UnityAdsLoadError {
    INITIALIZE_FAILED
  }

  public enum UnityAdsShowError {
    NOT_INITIALIZED
  }

  public enum UnityAdsShowCompletionState {
    COMPLETED
  }
}
