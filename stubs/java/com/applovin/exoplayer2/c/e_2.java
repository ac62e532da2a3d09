// Stand-in for DecoderCounters of the ExoPlayer copy inside AppLovin's SDK (not served): the type only.
package com.applovin.exoplayer2.c;

public class e_2 {
}
