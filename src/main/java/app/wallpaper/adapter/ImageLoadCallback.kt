/*
 * Glide listener that shows the ImageView and removes its placeholder from layout on success and
 * on failure alike, undoing the state ImageAdapter sets at bind time.
 */
package app.wallpaper.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadCallback(
    private val viewHolder: ImageAdapter.ImageViewHolder,
) :
    RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        with(viewHolder.binding) {
            ivImage.visibility = View.VISIBLE
            placeholder.visibility = View.GONE
        }
        // Returning false lets Glide go on to set the drawable into the target as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        with(viewHolder.binding) {
            ivImage.visibility = View.VISIBLE
            placeholder.visibility = View.GONE
        }
        // On failure the view is still revealed, and false leaves the error display to Glide.
        return false
    }
}
