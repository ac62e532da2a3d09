// Stand-in for Google Data Transport's event store (not served): records dropped events, and the
// Function type that reads a cursor.
package persistence;

import java.util.ArrayList;
import java.util.List;
import metrics.DroppedEvent;

public class EventStore {
  public final List<String> dropped = new ArrayList<>();

  public void recordDroppedEvents(int messageId, DroppedEvent.Reason reason, String payload) {
    dropped.add(messageId + ":" + reason + ":" + payload);
  }

  public interface Function<T, U> {
    U apply(T input);
  }
}
