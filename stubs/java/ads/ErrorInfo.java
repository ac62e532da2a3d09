// Stand-in for the UMP SDK's FormError as the first commit's ads/* copies of that SDK name it (not served): an
// error code and message.
package ads;

public class ErrorInfo {
  public final int code;
  public final String message;

  public ErrorInfo(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
