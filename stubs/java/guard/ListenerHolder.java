// Stand-in for a Google Data Transport critical-section callback (not served): the Callback that
// the merged classes in com.applovin.exoplayer2.a implement.
package guard;

public final class ListenerHolder {
  private ListenerHolder() {}

  public interface Callback<T> {
    T create();
  }
}
