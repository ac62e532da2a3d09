// Stand-in for Unity's SCAR adapter ad interface (not served): load, then show.
package ads;

import android.app.Activity;

public interface ScarAd {
  void loadAd(ScarLoadCallback callback);

  void show(Activity activity);
}
