// Stand-in for Unity's SCAR adapter load callback (not served).
package ads;

public interface ScarLoadCallback {
  void onAdLoaded();
}
