package detail

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import share.core.model.Image

object BitmapLoader {
    /** Loads the image's HD rendition as a bitmap and hands it to [onLoaded] on the main thread. */
    @JvmStatic
    fun loadHd(activity: Activity, image: Image, onLoaded: (Bitmap) -> Unit) {
        // Tied to the activity's lifecycle: if the activity is destroyed first, onLoaded is never
        // called.
        Glide.with(activity).asBitmap().load(image.hdUrl()).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLoaded(resource)
            }

            // No view holds the bitmap, so there is nothing to clear.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
