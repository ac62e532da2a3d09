// Stand-in for the UMP SDK's FormError as the first commit's ads/* copies of that SDK name it (not served): the
// type only.
package ads;

public class ErrorInfo {
}
