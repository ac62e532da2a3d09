// Stand-in for Google Mobile Ads' com.google.android.gms.ads.query.QueryInfo (not served): the type only.
package com.google.android.gms.ads.query;

public class QueryInfo {
}
