// Stand-in for Unity Ads' com.unity3d.ads.IUnityAdsLoadListener (not served): only the loaded callback.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
  void onUnityAdsAdLoaded(String placementId);
}
