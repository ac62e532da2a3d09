// Stand-in for the decoder output buffer of the ExoPlayer copy inside AppLovin's SDK (not served):
// a buffer that its owner takes back through a_2.releaseOutputBuffer.
package com.applovin.exoplayer2.c;

public abstract class i_2 {
  public long timeUs;

  public interface a_2 {
    void releaseOutputBuffer(i_2 outputBuffer);
  }
}
