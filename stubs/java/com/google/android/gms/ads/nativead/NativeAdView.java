// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAdView (not served): the container
// that holds a native ad and the views it registers.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  private NativeAd nativeAd;
  private View headlineView;
  private View bodyView;
  private View callToActionView;
  private MediaView mediaView;

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setHeadlineView(View view) {
    this.headlineView = view;
  }

  public void setBodyView(View view) {
    this.bodyView = view;
  }

  public void setCallToActionView(View view) {
    this.callToActionView = view;
  }

  public void setMediaView(MediaView view) {
    this.mediaView = view;
  }

  public void setNativeAd(NativeAd nativeAd) {
    // This stub only stores the ad and registers no clicks or impressions.
    this.nativeAd = nativeAd;
  }
}
