// Stand-in for Firebase Crashlytics' analytics connector listener (not served): where the receiver
// and the logger are set once analytics is available.
package analytics;

import events.EventReceiver;
import events.Listener;

public class ConnectorListener {
  public EventReceiver eventReceiver;
  public Listener eventLogger;
}
