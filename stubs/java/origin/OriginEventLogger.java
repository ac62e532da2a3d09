// Stand-in for Firebase Crashlytics' origin event logger (not served): logs events for the "clx"
// origin through the analytics connector.
package origin;

import android.os.Bundle;
import connector.AnalyticsConnector;
import events.Listener;
import java.util.ArrayList;
import java.util.List;

public class OriginEventLogger implements Listener {
  public final AnalyticsConnector connector;
  public final List<Bundle> logged = new ArrayList<>();

  public OriginEventLogger(AnalyticsConnector connector) {
    this.connector = connector;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    logged.add(savedInstanceState);
  }
}
