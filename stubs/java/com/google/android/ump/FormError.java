// Stand-in for Google's UMP SDK com.google.android.ump.FormError (not served): an error code and message.
package com.google.android.ump;

public class FormError {
  private final int errorCode;
  private final String message;

  public FormError(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }
}
