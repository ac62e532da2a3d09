// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkConfiguration (not served): the type only.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
