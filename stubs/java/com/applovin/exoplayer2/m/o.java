// Stand-in for VideoSize of the ExoPlayer copy inside AppLovin's SDK (not served): the type only.
package com.applovin.exoplayer2.m;

public class o {
}
