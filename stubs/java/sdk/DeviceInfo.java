// Stand-in for the UMP SDK's device helpers that ads/TestDeviceConfig calls (not served): an
// emulator counts as a debug device; the device id is the MD5 of ANDROID_ID in upper-case hex.
package sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceInfo {
  public static boolean isDebugDevice() {
    return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
        || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
  }

  public static String getDeviceId(Context context) {
    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    try {
      byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8));
      return String.format("%032X", new BigInteger(1, md5));
    } catch (NoSuchAlgorithmException e) {
      return null;
    }
  }
}
