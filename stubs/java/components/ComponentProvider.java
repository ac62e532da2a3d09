// Stand-in for Firebase components' Provider (not served).
package components;

public interface ComponentProvider {
  Object get();
}
