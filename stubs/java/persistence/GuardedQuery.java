// Stand-in for a Google Data Transport store query (not served): runs its block.
package persistence;

import java.util.concurrent.Callable;

public class GuardedQuery {
  private final Callable<Object> block;

  public GuardedQuery(Callable<Object> block) {
    this.block = block;
  }

  public Object execute() {
    try {
      return block.call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
