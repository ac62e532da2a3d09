// Stand-in for Google's UMP SDK com.google.android.ump.ConsentForm (not served): showing it records the consent as
// obtained and reports the form dismissed.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
  private final ConsentInformation consentInformation;

  ConsentForm(ConsentInformation consentInformation) {
    this.consentInformation = consentInformation;
  }

  public void show(Activity activity, OnConsentFormDismissedListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      // This stub records consent without any user choice.
      consentInformation.obtained();
      listener.onConsentFormDismissed(null);
    });
  }

  public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
  }
}
