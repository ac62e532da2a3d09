// Stand-in for Firebase components' OptionalProvider (not served; renamed b7.r in the release build): a
// provider that is set once; a is the handler waiting for it, b the provider it holds, d the empty provider
// it starts with.
package b7;

import y7.a_2;
import y7.b_2;

public class r_2 {
  public static final b_2 d = new b_2() {};

  public a_2.a_3 a;
  public volatile b_2 b = d;

  public r_2(a_2.a_3 handler) {
    this.a = handler;
  }
}
