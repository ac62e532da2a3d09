package ads;

import androidx.annotation.RecentlyNonNull;

import com.google.android.ump.ConsentForm;

/**
 * Receives a loaded ad.
 */
public interface AdLoadCallback {

    /**
     * Called with the loaded result.
     */
    void onAdLoaded(@RecentlyNonNull ConsentForm consentForm);

}
