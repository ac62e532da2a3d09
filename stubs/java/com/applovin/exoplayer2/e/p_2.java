// Stand-in for the FLAC stream metadata of the ExoPlayer copy inside AppLovin's SDK (not served):
// a(timeUs) gives the sample number at that time.
package com.applovin.exoplayer2.e;

public class p_2 {
  public final int sampleRate;

  public p_2(int sampleRate) {
    this.sampleRate = sampleRate;
  }

  public long a(long timeUs) {
    return timeUs * sampleRate / 1000000L;
  }
}
