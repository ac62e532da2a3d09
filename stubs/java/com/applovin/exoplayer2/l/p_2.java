// Stand-in for ListenerSet of the ExoPlayer copy inside AppLovin's SDK (not served): a_2 is its Event, run against
// each listener.
package com.applovin.exoplayer2.l;

public class p_2 {
  public interface a_2<T> {
    void invoke(T listener);
  }
}
