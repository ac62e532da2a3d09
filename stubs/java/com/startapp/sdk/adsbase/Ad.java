// Stand-in for Start.io's com.startapp.sdk.adsbase.Ad (not served): the base type of its ads.
package com.startapp.sdk.adsbase;

public class Ad {
}
