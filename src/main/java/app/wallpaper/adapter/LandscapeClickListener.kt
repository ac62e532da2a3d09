/*
 * Turns a tap on a landscape image into a call to the adapter's clickListener with the image and
 * its position. When spanMode is not 0, the position leaves out non-image entries up to and
 * including the tapped one; when it is 0, the raw adapter position is passed.
 */
package app.wallpaper.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import share.core.model.Image

class LandscapeClickListener(private val adapter: FavoriteAdapter, private val viewHolder: FavoriteAdapter.LandscapeViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.spanMode != 0) {
            // Position among the images only, without the ads placed up to this item
            val size = adapter.items.take(viewHolder.adapterPosition + 1).filter { it.data !is Image }.size
            // For example, items image, ad, image with a tap at position 2 counts one non-image
            // entry, so the reported position is 1.
            val resolvePosition = viewHolder.adapterPosition - size

            // A holder with no position (-1) gives take(0), so size is 0, resolvePosition is -1
            // and the range 0..-1 is empty, so nothing is reported.
            if (resolvePosition in 0..viewHolder.adapterPosition &&
                viewHolder.adapterPosition != RecyclerView.NO_POSITION &&
                resolvePosition != RecyclerView.NO_POSITION
            ) {
                val data = adapter.items[viewHolder.adapterPosition]
                adapter.clickListener.invoke(view, data.data as Image, resolvePosition)
            }
        } else {
            val resolvePosition = viewHolder.adapterPosition

            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                // In this branch the position counts ads, so it indexes items directly.
                val data = adapter.items[resolvePosition]
                adapter.clickListener.invoke(view, data.data as Image, resolvePosition)
            }
        }
    }
}
