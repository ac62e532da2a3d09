// Stand-in for Firebase Messaging's topics subscriber (not served): the pending topic operations and
// whether a sync is running, as ui.ListenerAdapter's topic-sync role uses them.
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public class PendingTask {
  public final Queue<String> queue = new ArrayDeque<>();
  public boolean syncing;

  public synchronized void startSync(long delay) {
    syncing = true;
  }
}
