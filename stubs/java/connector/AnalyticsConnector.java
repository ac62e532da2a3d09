// Stand-in for Firebase Analytics' AnalyticsConnector (not served): only registerListener, which
// answers a handle, or null when the origin already has a listener.
package connector;

import analytics.ConnectorListener;

public interface AnalyticsConnector {
  Object registerListener(String origin, ConnectorListener listener);
}
