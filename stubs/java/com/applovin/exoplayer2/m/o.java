// Stand-in for VideoSize of the ExoPlayer copy inside AppLovin's SDK (not served): width and height.
package com.applovin.exoplayer2.m;

public class o {
  public final int width;
  public final int height;

  public o(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
