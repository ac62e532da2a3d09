// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem (not served): the type only.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
