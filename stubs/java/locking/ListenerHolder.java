// Stand-in for a Firebase-internal callback holder (not served): the Callback that
// ui.ListenerAdapter's reset role implements.
package locking;

public final class ListenerHolder {
  private ListenerHolder() {}

  public interface Callback<T> {
    T execute();
  }
}
