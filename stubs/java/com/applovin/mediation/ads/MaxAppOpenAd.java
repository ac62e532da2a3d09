// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxAppOpenAd (not served): loads and shows as FullscreenAd.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends FullscreenAd<MaxAdListener> {
  public MaxAppOpenAd(String adUnitId, Context context) {
    super(adUnitId, MaxAdFormat.APP_OPEN);
  }
}
