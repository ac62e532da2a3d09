/*
 * Nests Callback, whose onResult hands over a FormError from the consent library.
 */
package ads;

import com.google.android.ump.FormError;

public interface ResultCallbacks {
    public interface Callback {
        void onResult(FormError error);
    }
}
