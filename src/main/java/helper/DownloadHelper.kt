package helper

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.wallpaper.ImageListHost
import share.core.model.Image

object DownloadHelper {
    /**
     * Enqueues the image's largest rendition into Pictures and records (image, download id) on
     * the host; DownloadCompleteReceiver tells the host when it has finished.
     */
    fun download(context: Context, host: ImageListHost, image: Image) {
        // The file is named after the image id with .jpg, whatever format the server sends.
        val request = DownloadManager.Request(Uri.parse(image.hdUrl()))
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "${image.id}.jpg")
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // queue is reassigned rather than changed in place, so the host's setter runs on every
        // addition.
        host.queue = host.queue + (image to manager.enqueue(request))
    }
}
