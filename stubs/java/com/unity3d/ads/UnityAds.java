// Stand-in for Unity Ads' com.unity3d.ads.UnityAds (not served): only the show-completion states.
package com.unity3d.ads;

public class UnityAds {
  public enum UnityAdsShowCompletionState {
    SKIPPED,
    COMPLETED
  }
}
