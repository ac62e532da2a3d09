// Stand-in for Google Play services' com.google.android.gms.tasks.Task (not served): the outcome of a
// task, as far as the app's merged classes read it.
package com.google.android.gms.tasks;

public class Task<T> {
  boolean complete;
  T result;
  Exception exception;

  public boolean isSuccessful() {
    return complete && exception == null;
  }

  public T getResult() {
    // Pending tasks don't throw here.
    if (exception != null) {
      throw new IllegalStateException(exception);
    }
    return result;
  }

  public Exception getException() {
    return exception;
  }
}
