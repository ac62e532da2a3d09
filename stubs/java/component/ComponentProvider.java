// Stand-in for Firebase components' Provider (not served).
package component;

public interface ComponentProvider<T> {
  T get();
}
