// Stand-in for AnalyticsCollector of the ExoPlayer copy inside AppLovin's SDK (not served): v, c, j0, p and h are
// the bodies of its events that hand one event to a listener.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.m.o;

public class a_2 {
  public static void v(b_2.a_2 eventTime, o videoSize, b_2 listener) {
    listener.onVideoSizeChanged(eventTime, videoSize);
  }

  public static void c(b_2.a_2 eventTime, String decoderName, b_2 listener) {
    listener.onVideoDecoderReleased(eventTime, decoderName);
  }

  public static void j0(b_2.a_2 eventTime, e_2 counters, b_2 listener) {
    listener.onVideoEnabled(eventTime, counters);
  }

  public static void p(b_2.a_2 eventTime, b_2 listener) {
    listener.onSeekStarted(eventTime);
  }

  public static void h(b_2.a_2 eventTime, b_2 listener) {
    listener.onDrmKeysLoaded(eventTime);
  }
}
