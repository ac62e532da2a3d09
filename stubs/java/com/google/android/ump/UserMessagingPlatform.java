// Stand-in for Google's UMP SDK com.google.android.ump.UserMessagingPlatform (not served): the consent information
// of the app, and a consent form when the information holds one.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
  private static ConsentInformation consentInformation;

  public static synchronized ConsentInformation getConsentInformation(Context context) {
    if (consentInformation == null) consentInformation = new ConsentInformation();
    return consentInformation;
  }

  public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
      OnConsentFormLoadFailureListener onFailure) {
    ConsentInformation info = getConsentInformation(context);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (info.isConsentFormAvailable()) onSuccess.onConsentFormLoadSuccess(new ConsentForm(info));
      else onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
    });
  }

  public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
  }

  public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
  }
}
