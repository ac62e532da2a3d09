// Stand-in for an internal UMP consent SDK object that does its work on a given executor (not served;
// renamed y4.s0 in the release build): only its constructor, which keeps the executor.
package y4;

public final class s0_2 {
  public final h0_2 executor;

  public s0_2(h0_2 executor) {
    this.executor = executor;
  }
}
