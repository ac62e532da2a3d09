// Stand-in for Google's UMP SDK com.google.android.ump.ConsentRequestParameters (not served).
package com.google.android.ump;

public class ConsentRequestParameters {
  final boolean tagForUnderAgeOfConsent;
  final ConsentDebugSettings debugSettings;

  private ConsentRequestParameters(Builder builder) {
    this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    this.debugSettings = builder.debugSettings;
  }

  public static class Builder {
    private boolean tagForUnderAgeOfConsent;
    private ConsentDebugSettings debugSettings;

    public Builder setTagForUnderAgeOfConsent(boolean tag) {
      this.tagForUnderAgeOfConsent = tag;
      return this;
    }

    public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
      this.debugSettings = settings;
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters(this);
    }
  }
}
