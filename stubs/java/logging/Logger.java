// Stand-in for Firebase Crashlytics' Logger (not served): writes to the Android log under its tag.
package logging;

import android.util.Log;

public class Logger {
  public static final Logger instance = new Logger("FirebaseCrashlytics");

  private final String tag;

  public Logger(String tag) {
    this.tag = tag;
  }

  public void debug(String text) {
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, text, null);
    }
  }

  public void warn(String text, Throwable throwable) {
    Log.w(tag, text, throwable);
  }
}
