// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdk (not served): one SDK instance, its mediation provider, and
// initialisation, which reports done on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
  private static final AppLovinSdk INSTANCE = new AppLovinSdk();

  private boolean initialized;
  private String mediationProvider;

  public static AppLovinSdk getInstance(Context context) {
    return INSTANCE;
  }

  public static void initializeSdk(Context context, SdkInitializationListener listener) {
    INSTANCE.initialized = true;
    new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
  }

  public boolean isInitialized() {
    return initialized;
  }

  public String getMediationProvider() {
    return mediationProvider;
  }

  public void setMediationProvider(String mediationProvider) {
    this.mediationProvider = mediationProvider;
  }

  public interface SdkInitializationListener {
    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }
}
