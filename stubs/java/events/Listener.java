// Stand-in for Firebase Crashlytics' analytics event logger (not served).
package events;

import android.os.Bundle;

public interface Listener {
  void onActivityCreated(Bundle savedInstanceState);
}
