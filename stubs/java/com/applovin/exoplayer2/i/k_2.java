// Stand-in for the subtitle output buffer of the ExoPlayer copy inside AppLovin's SDK (not served).
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {}
