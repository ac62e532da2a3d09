// Stand-in for an internal supplier interface of Google's UMP consent SDK (not served; renamed y4.m0 in the
// release build): zzb() makes the value it supplies. app.runtime.RouteRegistry implements it.
package y4;

public interface m0_2 {
  Object zzb();
}
