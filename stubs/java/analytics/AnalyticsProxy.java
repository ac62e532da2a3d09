// Stand-in for Firebase Crashlytics' deferred analytics proxy (not served): the handlers waiting for
// analytics, and the receiver and logger installed when it arrives.
package analytics;

import events.EventReceiver;
import events.Listener;
import java.util.ArrayList;
import java.util.List;

public class AnalyticsProxy {
  public final List<Object> pendingHandlers = new ArrayList<>();
  public EventReceiver eventReceiver;
  public Listener eventLogger;
}
