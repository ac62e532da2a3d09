// Stand-in for AnalyticsListener of the ExoPlayer copy inside AppLovin's SDK (not served), with its EventTime (a_2):
// the events that NativeAdLoadedListener, MoreAppsObserver and ImageListObserver dispatch.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.m.o;

public interface b_2 {
  void onVideoSizeChanged(a_2 eventTime, o videoSize);

  void onVideoDecoderReleased(a_2 eventTime, String decoderName);

  void onVideoEnabled(a_2 eventTime, e_2 counters);

  void onSeekStarted(a_2 eventTime);

  void onDrmKeysLoaded(a_2 eventTime);

  class a_2 {
  }
}
