// Stand-in for the binary search seeker of the ExoPlayer copy inside AppLovin's SDK (not served):
// only its timestamp converter interface.
package com.applovin.exoplayer2.e;

public abstract class a_2 {
  public interface d_2 {
    long timeUsToTargetTime(long timeUs);
  }
}
