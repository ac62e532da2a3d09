// Stand-in for Google's UMP SDK com.google.android.ump.ConsentDebugSettings (not served): the debug geography.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
  final int debugGeography;

  private ConsentDebugSettings(int debugGeography) {
    this.debugGeography = debugGeography;
  }

  public static class Builder {
    private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

    public Builder(Context context) {
    }

    /**
     * Applies on any device here; the SDK uses it only for listed test devices.
     */
    public Builder setDebugGeography(int debugGeography) {
      this.debugGeography = debugGeography;
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings(debugGeography);
    }
  }

  public @interface DebugGeography {
    int DEBUG_GEOGRAPHY_DISABLED = 0;
    int DEBUG_GEOGRAPHY_EEA = 1;
  }
}
