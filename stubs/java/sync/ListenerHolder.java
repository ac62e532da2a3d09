// Stand-in for a Google Data Transport callback holder (not served): the Callback that
// app.wrapper.CallbackAdapter's reschedule role implements.
package sync;

public final class ListenerHolder {
  private ListenerHolder() {}

  public interface Callback {
    Object notifyListeners();
  }
}
