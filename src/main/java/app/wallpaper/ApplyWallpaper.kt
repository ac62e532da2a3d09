/*
 * Loads an image by URI as a bitmap and sets it as the device wallpaper. The suspend function
 * waits for Glide's ready callback before setting it. On API 24 and up it then shows an
 * interstitial on the main thread and, after that, a success dialog; below API 24 no ad or dialog
 * follows.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import app.compat.Api24Impl
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity

class ApplyWallpaper(private val activity: DetailActivity, private val imageUri: Uri,
                     private val manager: WallpaperManager, private val activity1: DetailActivity) {

    suspend fun setWallpaper() {
        // Glide loads the image untransformed with all disk caching, and the coroutine resumes
        // with the decoded bitmap once it is ready.
        val bitmap = suspendCoroutine<Bitmap> { continuation ->
            Glide.with(activity.applicationContext)
                .asBitmap()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(imageUri)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        continuation.resume(resource)
                    }
                })
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            manager.setBitmap(bitmap)
        } else {
            Api24Impl.setBitmap(manager, bitmap)
            // The interstitial and the dialog touch the UI, so they run on the main dispatcher.
            withContext(Dispatchers.Main) {
                activity.interstitialUnit.show(activity, 2) {
                    // The dialog is shown only if it is not already added or visible and the
                    // fragment manager has not saved state, since showing it after that throws.
                    if (!activity1.downloadDialog.isAdded && !activity1.downloadDialog.isVisible && !activity1.supportFragmentManager.isStateSaved) {
                        activity1.downloadDialog.title = "Success"
                        activity1.downloadDialog.message = "Success set image as wallpaper"
                        activity1.downloadDialog.show(activity1.supportFragmentManager, "dialog-normal")
                    }
                }
            }
        }
    }
}
