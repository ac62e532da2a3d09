package share.foundation.extensions;

public final class AnyKt {
    public static final <T> boolean isNull(T t) {
        return t == null;
    }

    public static final <T> boolean isNotNull(T t) {
        // Exclusive-or with true negates the null check.
        return (isNull(t) ^ true);
    }

    /**
     * Returns its argument unchanged.
     */
    public static final <T> T toNullable(T t) {
        return t;
    }
}
