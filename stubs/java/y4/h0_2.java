// Stand-in for the UMP consent SDK's internal background executor (not served; renamed y4.h0 in the release
// build): runs each task on a new thread.
package y4;

import java.util.concurrent.Executor;

public final class h0_2 implements Executor {
  @Override
  public void execute(Runnable task) {
    new Thread(task).start();
  }
}
