// Stand-in for Firebase Crashlytics' native component (not served).
package crashlytics;

public interface NativeComponent {}
