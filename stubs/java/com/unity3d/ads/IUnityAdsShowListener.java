// Stand-in for Unity Ads' com.unity3d.ads.IUnityAdsShowListener (not served): only the completion callback.
package com.unity3d.ads;

public interface IUnityAdsShowListener {
  void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);
}
