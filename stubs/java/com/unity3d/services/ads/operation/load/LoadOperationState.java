// Stand-in for Unity Ads' LoadOperationState (not served): the state of one load call; a(state) is the SDK's
// runnable body that tells the listener the placement has loaded.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.IUnityAdsLoadListener;

public class LoadOperationState {
  public final String placementId;
  public final IUnityAdsLoadListener listener;

  public LoadOperationState(String placementId, IUnityAdsLoadListener listener) {
    this.placementId = placementId;
    this.listener = listener;
  }

  public static void a(LoadOperationState state) {
    state.listener.onUnityAdsAdLoaded(state.placementId);
  }
}
