// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (not served): keywords, and the query-info
// ad info of the SDK's SCAR builds.
package com.google.android.gms.ads;

import com.google.android.gms.ads.query.AdInfo;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
  private final Set<String> keywords;
  private final AdInfo adInfo;

  protected AdRequest(Builder builder) {
    this.keywords = builder.keywords;
    this.adInfo = builder.adInfo;
  }

  public static class Builder {
    private final Set<String> keywords = new LinkedHashSet<>();
    private AdInfo adInfo;

    public Builder addKeyword(String keyword) {
      keywords.add(keyword);
      return this;
    }

    public Builder setAdInfo(AdInfo adInfo) {
      this.adInfo = adInfo;
      return this;
    }

    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}
