// Stand-in for Firebase's com.google.firebase.inject.Provider (not served; renamed y7.b in the release build).
package y7;

public interface b_2 {}
