package ads;

import androidx.annotation.RecentlyNonNull;

/**
 * Receives error details from ad operations.
 */
public interface ErrorListener {

    /**
     * Notifies here registered error listener.
     *
     * @param error
     *        ErrorInfo object contains error details.
     */
    void onError(@RecentlyNonNull ErrorInfo error);

}
