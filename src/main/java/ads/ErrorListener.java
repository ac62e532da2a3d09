package ads;

import androidx.annotation.RecentlyNonNull;

import com.google.android.ump.FormError;

/**
 * Receives error details from ad operations.
 */
public interface ErrorListener {

    /**
     * Notifies here registered error listener.
     *
     * @param error
     *        FormError object contains error details.
     */
    void onError(@RecentlyNonNull FormError error);

}
