package app.wallpaper.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImageClickListener(
    private val adapter: ImageAdapter,
    private val viewHolder: ImageAdapter.ImageViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Position is read twice at click time; both reads see the same holder state, giving the
        // image and its index together. A holder with no position yet (NO_POSITION) is ignored.
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
        adapter.onItemClick.invoke(
            adapter.images[viewHolder.adapterPosition],
            viewHolder.adapterPosition
        )
    }
}
