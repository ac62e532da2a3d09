// Stand-in for Firebase components' Deferred (not served): the listener told when a deferred
// component becomes available.
package components;

public final class DeferredComponent {
  private DeferredComponent() {}

  public interface ComponentListener {
    void onComponentReady(ComponentProvider componentProvider);
  }
}
