// Stand-in for Google Mobile Ads' com.google.android.gms.ads.query.AdInfo (not served): query info with its ad string.
package com.google.android.gms.ads.query;

public class AdInfo {
  private final QueryInfo queryInfo;
  private final String adString;

  public AdInfo(QueryInfo queryInfo, String adString) {
    this.queryInfo = queryInfo;
    this.adString = adString;
  }
}
