// Stand-in for Unity Ads' com.unity3d.services.banners.UnityBannerSize (not served): the standard 320x50 size.
package com.unity3d.services.banners;

public class UnityBannerSize {
  public static final UnityBannerSize standard = new UnityBannerSize(320, 50);

  private final int width;
  private final int height;

  public UnityBannerSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
