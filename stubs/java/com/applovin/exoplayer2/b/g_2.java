// Stand-in for the audio renderer event listener of the ExoPlayer copy inside AppLovin's SDK (not served):
// its EventDispatcher (a_2), whose j(...) is the runnable body that hands an audio error to the listener.
package com.applovin.exoplayer2.b;

public interface g_2 {
  void onAudioSinkError(Exception error);

  class a_2 {
    public final g_2 listener;

    public a_2(g_2 listener) {
      this.listener = listener;
    }

    public static void j(a_2 dispatcher, Exception error) {
      dispatcher.listener.onAudioSinkError(error);
    }
  }
}
