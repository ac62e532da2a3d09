package share.core.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.b_2
import e3.c_2
import f3.d_2
import m2.l_2
import v2.h_2
import v2.u_2

inline fun ImageView.load(
    url: String,
    circular: Boolean = true,
    radius: Int = 0
) {
    // Transformations are collected into an array and spread into one call, so an empty list
    // leaves the image untransformed.
    b_2.f(context).d(url).s(
        *with(mutableListOf<l_2<Bitmap>>()) {
            if (circular) {
                add(h_2())
            }
            // A radius of zero or less adds no rounding transformation.
            if (radius > 0) {
                add(u_2(radius))
            }
            toTypedArray()
        }
    ).z(this)

}

inline fun ImageView.loadFromAssets(
    name: String,
    circular: Boolean = true,
    assetPath: String = "img",
    radius: Int = 0
) {
    b_2.f(context).a().C(android.net.Uri.parse("file:///android_asset/$assetPath/$name")).s(
        *with(mutableListOf<l_2<Bitmap>>()) {
            if (circular) {
                add(h_2())
            }
            if (radius > 0) {
                add(u_2(radius))
            }
            toTypedArray()
        }
    ).z(this)
}

fun ImageView.loadAsBitmap(
    url: String,
    circular: Boolean = true,
    radius: Int = 0,
    onFinish: () -> Unit = {}
) {
    with(b_2.f(context).a().C(url).s(
        *with(mutableListOf<l_2<Bitmap>>()) {
            if (circular) {
                add(h_2())
            }
            if (radius > 0) {
                add(u_2(radius))
            }
            toTypedArray()
        }
    )) {
        // The bitmap is set by hand in this callback, and onFinish runs only after a successful
        // load, never on failure or clear.
        A( object: c_2<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: d_2<in Bitmap>?) {
                setImageBitmap(resource)
                onFinish()
            }
            override fun onLoadCleared(placeholder: Drawable?) {}
        }, this)

    }
}
