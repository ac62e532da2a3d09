// Stand-in for Firebase's com.google.firebase.inject.Deferred (not served; renamed y7.a in the release build):
// only its DeferredHandler (a_3), told once the provider is available.
package y7;

public interface a_2 {
  interface a_3 {
    void a(b_2 provider);
  }
}
