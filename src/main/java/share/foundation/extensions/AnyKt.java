/*
 * Generic null-check helpers; isNotNull negates isNull, and toNullable returns its argument
 * unchanged.
 */
package share.foundation.extensions;

public final class AnyKt {
    public static final <T> boolean isNull(T t) {
        return t == null;
    }

    public static final <T> boolean isNotNull(T t) {
        return !isNull(t);
    }

    public static final <T> T toNullable(T t) {
        return t;
    }
}
