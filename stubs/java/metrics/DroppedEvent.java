// Stand-in for Google Data Transport's dropped-event metric (not served): only its reasons.
package metrics;

public final class DroppedEvent {
  private DroppedEvent() {}

  public enum Reason {
    MESSAGE_TOO_OLD
  }
}
