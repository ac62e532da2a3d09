// Stand-in for Firebase Crashlytics' breadcrumb receiver (not served): keeps the handlers registered
// with it.
package events;

import java.util.ArrayList;
import java.util.List;

public class EventReceiver {
  public final List<Object> handlers = new ArrayList<>();

  public void register(Object handler) {
    handlers.add(handler);
  }
}
