// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served): only e(), whether
// auto-init is enabled, which ui.ListenerAdapter's topic-sync role reads.
package com.google.firebase.messaging;

public class FirebaseMessaging {
  private final boolean autoInitEnabled;

  public FirebaseMessaging(boolean autoInitEnabled) {
    this.autoInitEnabled = autoInitEnabled;
  }

  public boolean e() {
    return autoInitEnabled;
  }
}
