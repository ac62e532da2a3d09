/*
 * Listens for download-complete broadcasts and then asks the host to download the last item still
 * in its queue; other intents, a null intent and an empty queue do nothing.
 */
package app.wallpaper

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadCompleteReceiver(
        val host: ImageListHost
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        if(action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            if(host.queue.isNotEmpty()) {
                host.download(host.queue.last())
            }
        }
    }
}
