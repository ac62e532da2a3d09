/*
 * Glide loaders for an ImageView, reading from a URL, from the app's assets, or as a bitmap with a
 * completion callback. Each builds the same transformation list: CircleCrop when circular is true,
 * its default, then RoundedCorners when radius is above zero. The list is turned into an array and
 * spread as varargs into transform.
 */
package share.core.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

inline fun ImageView.load(
    url: String,
    circular: Boolean = true,
    radius: Int = 0
) {
    Glide.with(context).load(url).transform(
        *with(mutableListOf<Transformation<Bitmap>>()) {
            if (circular) {
                add(CircleCrop())
            }
            if (radius > 0) {
                add(RoundedCorners(radius))
            }
            toTypedArray()
        }
    ).into(this)

}

inline fun ImageView.loadFromAssets(
    name: String,
    circular: Boolean = true,
    assetPath: String = "img",
    radius: Int = 0
) {
    Glide.with(context).asBitmap().load(android.net.Uri.parse("file:///android_asset/$assetPath/$name")).transform(
        *with(mutableListOf<Transformation<Bitmap>>()) {
            if (circular) {
                add(CircleCrop())
            }
            if (radius > 0) {
                add(RoundedCorners(radius))
            }
            toTypedArray()
        }
    ).into(this)
}

fun ImageView.loadAsBitmap(
    url: String,
    circular: Boolean = true,
    radius: Int = 0,
    onFinish: () -> Unit = {}
) {
    with(Glide.with(context).asBitmap().load(url).transform(
        *with(mutableListOf<Transformation<Bitmap>>()) {
            if (circular) {
                add(CircleCrop())
            }
            if (radius > 0) {
                add(RoundedCorners(radius))
            }
            toTypedArray()
        }
    )) {
        // A CustomTarget receives the bitmap instead of the view, so the view is only updated in
        // onResourceReady below.
        into( object: CustomTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // setImageBitmap resolves to the receiving ImageView, since the target has no such
                // method; onFinish runs only after the bitmap is set.
                setImageBitmap(resource)
                onFinish()
            }
            override fun onLoadCleared(placeholder: Drawable?) {}
        })

    }
}
