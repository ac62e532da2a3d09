// Stand-in for the player control view of the ExoPlayer copy inside AppLovin's SDK (not served): u(view) is
// the action the view posts to itself to hide its controls.
package com.applovin.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
  public f_2(Context context) {
    super(context);
  }

  public static void u(f_2 view) {
    view.setVisibility(View.GONE);
  }
}
