// Stand-in for Firebase Cloud Messaging's WithinAppServiceConnection (not served; renamed e8.f0 in the release
// build): only its BindRequest (a_2), an intent (a) sent to the app's service and the source (b) of the task
// that completes when the service has handled it.
package e8;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public class f0_2 {
  public static class a_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public a_2(Intent intent) {
      this.a = intent;
    }
  }
}
