// Stand-in for the video renderer event listener of the ExoPlayer copy inside AppLovin's SDK (not served):
// its EventDispatcher (a_2), whose f(...) is the runnable body that tells the listener a decoder was released.
package com.applovin.exoplayer2.m;

public interface n_2 {
  void onVideoDecoderReleased(String decoderName);

  class a_2 {
    public final n_2 listener;

    public a_2(n_2 listener) {
      this.listener = listener;
    }

    public static void f(a_2 dispatcher, String decoderName) {
      dispatcher.listener.onVideoDecoderReleased(decoderName);
    }
  }
}
