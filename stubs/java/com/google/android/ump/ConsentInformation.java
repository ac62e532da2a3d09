// Stand-in for Google's UMP SDK com.google.android.ump.ConsentInformation (not served). An update answers "not
// required" with no form, except under the debug geography EEA, where consent is required until a form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
  private int consentStatus = ConsentStatus.UNKNOWN;

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
    new Handler(Looper.getMainLooper()).post(() -> {
      boolean inEea = parameters.debugSettings != null
          && parameters.debugSettings.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
      if (consentStatus != ConsentStatus.OBTAINED) {
        consentStatus = inEea ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
      }
      // This stub never calls the failure listener.
      onSuccess.onConsentInfoUpdateSuccess();
    });
  }

  public int getConsentStatus() {
    return consentStatus;
  }

  public boolean isConsentFormAvailable() {
    return consentStatus == ConsentStatus.REQUIRED || consentStatus == ConsentStatus.OBTAINED;
  }

  void obtained() {
    consentStatus = ConsentStatus.OBTAINED;
  }

  public @interface ConsentStatus {
    int UNKNOWN = 0;
    int NOT_REQUIRED = 1;
    int REQUIRED = 2;
    int OBTAINED = 3;
  }

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }
}
