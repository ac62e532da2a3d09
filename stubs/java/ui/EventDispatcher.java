// Stand-in for Google Data Transport's work initializer (not served): its event store and the
// scheduler that app.wrapper.CallbackAdapter's reschedule role uses.
package ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventDispatcher {
  public final Store store = new Store();
  public final Scheduler scheduler = new Scheduler();

  public static class Store {
    public final List<Object> activeContexts = new ArrayList<>();

    public Iterable<Object> loadActiveContexts() {
      return new ArrayList<>(activeContexts);
    }
  }

  public static class Scheduler {
    public final Map<Object, Integer> scheduled = new LinkedHashMap<>();

    public void schedule(Object context, int attemptNumber) {
      scheduled.put(context, attemptNumber);
    }
  }
}
