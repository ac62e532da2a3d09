// Stand-in for Firebase components' Deferred (not served): the listener told when a deferred
// component becomes available.
package component;

public final class DeferredComponent {
  private DeferredComponent() {}

  public interface ComponentListener<T> {
    void onComponentAvailable(ComponentProvider<T> provider);
  }
}
