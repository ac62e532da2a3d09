package app.wallpaper

import share.core.model.Image

/**
 * A screen that saves images through DownloadManager: queue holds (image, download id) for each
 * download it started, and download is called by DownloadCompleteReceiver when one has finished.
 */
interface ImageListHost {
    var queue: List<Pair<Image, Long>>

    fun download(data: Pair<Image, Long>)
}
