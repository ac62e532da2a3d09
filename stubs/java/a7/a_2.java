// Stand-in for a Play services helper class (not served; renamed a7.a in the release build): x(value) is its
// null check.
package a7;

public final class a_2 {
  public static void x(Object value) {
    if (value == null) {
      throw new NullPointerException("null reference");
    }
  }
}
