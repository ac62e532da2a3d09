// Stand-in for Firebase Crashlytics' blocking analytics event logger (not served): passes each event
// to the logger it wraps.
package events;

import android.os.Bundle;
import java.util.concurrent.TimeUnit;
import origin.OriginEventLogger;

public class BlockingEventLogger implements Listener {
  private final OriginEventLogger logger;
  public final TimeUnit timeUnit;

  public BlockingEventLogger(OriginEventLogger logger, TimeUnit timeUnit) {
    this.logger = logger;
    this.timeUnit = timeUnit;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    logger.onActivityCreated(savedInstanceState);
  }
}
