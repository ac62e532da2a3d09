// Stand-in for Unity Ads' ShowOperationState (not served): the state of one show call; a(state, result) is the
// SDK's runnable body that tells the listener how the show completed.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class ShowOperationState {
  public final String placementId;
  public final IUnityAdsShowListener listener;

  public ShowOperationState(String placementId, IUnityAdsShowListener listener) {
    this.placementId = placementId;
    this.listener = listener;
  }

  public static void a(ShowOperationState state, UnityAds.UnityAdsShowCompletionState result) {
    state.listener.onUnityAdsShowComplete(state.placementId, result);
  }
}
