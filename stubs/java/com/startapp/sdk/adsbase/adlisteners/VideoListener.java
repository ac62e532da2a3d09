// Stand-in for Start.io's com.startapp.sdk.adsbase.adlisteners.VideoListener (not served).
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
  void onVideoCompleted();
}
