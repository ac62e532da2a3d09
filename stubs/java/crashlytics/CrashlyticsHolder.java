// Stand-in for Firebase Crashlytics' native component holder (not served): keeps the component once
// it is available.
package crashlytics;

import java.util.concurrent.atomic.AtomicReference;

public class CrashlyticsHolder {
  public final AtomicReference<NativeComponent> availableComponent = new AtomicReference<>();
}
