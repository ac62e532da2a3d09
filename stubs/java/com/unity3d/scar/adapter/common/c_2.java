// Stand-in for Unity's SCAR adapter error handler (com.unity3d.scar.adapter.common.c_2, which
// app/ads/scar/ScarAdLoader and ScarInterstitialLoader call, not served): receives an adapter error.
package com.unity3d.scar.adapter.common;

public interface c_2 {
  void handleError(a_2 error);
}
