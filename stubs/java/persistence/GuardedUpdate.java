// Stand-in for a Google Data Transport store update (not served): runs its block.
package persistence;

public class GuardedUpdate {
  private final Runnable block;

  public GuardedUpdate(Runnable block) {
    this.block = block;
  }

  public Object execute() {
    block.run();
    return null;
  }
}
