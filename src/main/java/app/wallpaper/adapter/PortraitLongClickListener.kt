package app.wallpaper.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import share.core.model.Image

/**
 * A long press reports through the adapter's onItemLongClick, using the same ad-skipping
 * position as a tap.
 */
class PortraitLongClickListener(private val adapter: FavoriteAdapter, private val viewHolder: FavoriteAdapter.PortraitViewHolder) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (adapter.spanMode != 0) {
            // Position among the images only, without the ads placed up to this item
            val size = adapter.items.take(viewHolder.adapterPosition + 1)
                .filter { it.data !is Image }.size
            // Example: items [ad, img, ad, img] and a long press at 3. The two ads are subtracted,
            // giving 1.
            val resolvePosition = viewHolder.adapterPosition - size
            // NO_POSITION yields -1, which is outside 0..-1, so items is never indexed with -1.
            val resolve = resolvePosition in 0..viewHolder.adapterPosition
            if (resolve) {
                val data = adapter.items[viewHolder.adapterPosition]
                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION &&
                    resolvePosition != RecyclerView.NO_POSITION
                ) {
                    adapter.onItemLongClick.invoke(data.data as Image, resolvePosition)
                }
            }
        } else {
            // When spanMode is 0, the raw adapter position is used, with ads included.
            val resolvePosition = viewHolder.adapterPosition

            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                val data = adapter.items[resolvePosition]
                adapter.onItemLongClick.invoke(data.data as Image, resolvePosition)
            }
        }
        // Consumes the long press.
        return true
    }
}
