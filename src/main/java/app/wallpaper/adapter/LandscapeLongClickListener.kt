package app.wallpaper.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import share.core.model.Image

/**
 * A long press reports through the adapter's onItemLongClick, with the same position rules as a tap.
 */
class LandscapeLongClickListener(private val adapter: FavoriteAdapter, private val viewHolder: FavoriteAdapter.LandscapeViewHolder) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (adapter.spanMode != 0) {
            // Position among the images only, without the ads placed up to this item
            val size = adapter.items.take(viewHolder.adapterPosition + 1).filter { it.data !is Image }.size
            // Example: items [ad, img, img] and a long press at 2. One ad comes before it, so the
            // reported position is 1.
            val resolvePosition = viewHolder.adapterPosition - size

            // A NO_POSITION holder gives -1 here, which fails this range check.
            val resolve = resolvePosition in 0..viewHolder.adapterPosition

            if (resolve &&
                viewHolder.adapterPosition != RecyclerView.NO_POSITION &&
                resolvePosition != RecyclerView.NO_POSITION
            ) {
                val data = adapter.items[viewHolder.adapterPosition]
                adapter.onItemLongClick.invoke(data.data as Image, resolvePosition)
            }
        } else {
            // When spanMode is 0, ads before this row still count in the reported position.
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
