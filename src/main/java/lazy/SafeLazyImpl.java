/*
 * Kotlin Lazy whose value sits in field d, which holds the private UNSET sentinel until a
 * compare-and-set through VALUE_UPDATER publishes a result; getValue, toString and isInitialized
 * all test d against UNSET.
 */
package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lazy value whose first successfully published result is kept; concurrent callers may run
 * the initializer more than once.
 */
public final class SafeLazyImpl<T> implements Lazy<T>, Serializable {
    public volatile Function0<? extends T> initializer;
    public volatile Object d;

    public SafeLazyImpl(Function0<? extends T> initializer) {
        this.initializer = initializer;
        // UNSET rather than null marks the empty state, so an initializer that returns null still
        // counts as initialized.
        this.d = UNSET;
    }

    @Override
    public final T getValue() {
        Object _v1 = this.d;
        if (_v1 != UNSET) {
            return (T) _v1;
        } else {
            Function0<? extends T> _f = this.initializer;
            if (_f != null) {
                T newValue = _f.invoke();
                while (true) {
                    if (VALUE_UPDATER.compareAndSet(this, UNSET, newValue)) {
                        // Clearing the initializer only after winning the swap means any caller
                        // that later sees it null will find d already set.
                        this.initializer = null;
                        return newValue;
                    }
                    // retry only while the value is still unset
                    if (VALUE_UPDATER.get(this) != UNSET) {
                        break;
                    }
                }
            }

            // Reached when another thread published first or the initializer was already cleared;
            // d then holds that published value.
            return (T) this.d;
        }
    }

    @Override
    public final String toString() {
        return this.d != UNSET ? String.valueOf(this.getValue())
                : "Lazy value not initialized yet.";
    }

    @Override
    public final boolean isInitialized() {
        return this.d != UNSET;
    }

    private static final Object UNSET = new Object();

    /**
     * The updater finds field d by its name, so renaming d makes the updater fail when the class
     * initializes.
     */
    public static final AtomicReferenceFieldUpdater<SafeLazyImpl, Object> VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl.class, Object.class, "d");
}
