/*
 * Turns a tap on a portrait image into a call to the adapter's clickListener with the image and
 * its position. When spanMode is not 0, the position leaves out non-image entries up to and
 * including the tapped one; when it is 0, the raw adapter position is passed.
 */
package app.wallpaper.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import share.core.model.Image

class PortraitClickListener(private val adapter: FavoriteAdapter, private val viewHolder: FavoriteAdapter.PortraitViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.spanMode != 0) {

            // Position among the images only, without the ads placed up to this item
            val size = adapter.items.take(viewHolder.adapterPosition + 1).filter { it.data !is Image }.size
            // For example, items ad, image, ad, image with a tap at position 3 counts two
            // non-image entries, so the reported position is 1.
            val resolvePosition = viewHolder.adapterPosition - size
            val resolve = resolvePosition in 0..viewHolder.adapterPosition

            // This range check already rules out position -1, because take(0) counts nothing and
            // 0..-1 is empty, so items is never indexed with -1.
            if (resolve) {
                val data = adapter.items[viewHolder.adapterPosition]

                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION &&
                    resolvePosition != RecyclerView.NO_POSITION
                ) {
                    adapter.clickListener.invoke(view, data.data as Image, resolvePosition)
                }
            }
        } else {
            val resolvePosition = viewHolder.adapterPosition

            // In this branch the position counts ads, so it indexes items directly.
            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                val data = adapter.items[resolvePosition]
                adapter.clickListener.invoke(view, data.data as Image, resolvePosition)
            }
        }
    }
}
