// Stand-in for Google Play services' com.google.android.gms.tasks.TaskCompletionSource (not served):
// completes its task once, with a result or an exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
  private final Task<T> task = new Task<>();

  public boolean trySetResult(T result) {
    if (task.complete) {
      return false;
    }
    task.result = result;
    task.complete = true;
    return true;
  }

  public boolean trySetException(Exception e) {
    if (task.complete) {
      return false;
    }
    task.exception = e;
    task.complete = true;
    return true;
  }
}
