// Stand-in for the UMP consent SDK's internal holder of shared executors (not served; renamed y4.i0 in the
// release build): b is the background executor.
package y4;

public final class i0_2 {
  public static final h0_2 b = new h0_2();
}
