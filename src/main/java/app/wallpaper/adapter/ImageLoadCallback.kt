package app.wallpaper.adapter

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Reveals the image once Glide reports back, whether the load succeeded or failed.
 */
class ImageLoadCallback(
    private val viewHolder: ImageAdapter.ImageViewHolder,
) :
    d3.f_2<Drawable> {
    override fun a(result: Any?) {
        with(viewHolder.binding) {
            ivImage.visibility = View.VISIBLE
            placeholder.visibility = View.GONE
        }
    }

    /**
     * On failure the image view is still shown and the placeholder hidden, so the row never stays
     * stuck on the placeholder.
     */
    override fun b() {
        with(viewHolder.binding) {
            ivImage.visibility = View.VISIBLE
            placeholder.visibility = View.GONE
        }
    }
}
