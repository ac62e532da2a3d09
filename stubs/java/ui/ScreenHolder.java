// Stand-in for a Firebase-internal holder of a store (not served): ui.ListenerAdapter's reset role
// clears its store.
package ui;

import java.util.HashMap;
import java.util.Map;

public class ScreenHolder {
  public final Store store = new Store();

  public static class Store {
    public final Map<String, Object> values = new HashMap<>();

    public void reset() {
      values.clear();
    }
  }
}
