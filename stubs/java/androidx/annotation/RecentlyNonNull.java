// Stand-in for androidx.annotation.RecentlyNonNull, the nullness marker that Google's Play services SDKs carry
// (not in the served androidx.annotation): a marker only.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
