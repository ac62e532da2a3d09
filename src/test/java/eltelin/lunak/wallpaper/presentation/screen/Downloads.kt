package eltelin.lunak.wallpaper.presentation.screen

import android.app.DownloadManager
import android.content.Intent
import app.wallpaper.ImageListHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A getter, so each use reads the shadow of the current test's application.
 */
private val downloads get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))

/** How many downloads the app has handed to DownloadManager so far. */
fun enqueuedCount() = downloads.requestCount

/** The URL of the download [host] started last. */
fun lastEnqueuedUrl(host: ImageListHost): String = shadowOf(downloads.getRequest(host.queue.last().second)).uri.toString()

/** DownloadManager's broadcast for the download [host] started last. */
fun completeLastDownload(host: ImageListHost) {
    RuntimeEnvironment.getApplication().sendBroadcast(
        Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, host.queue.last().second)
    )
    // One looper pass delivers the broadcast to the registered receivers.
    idleUntil { true }
}
