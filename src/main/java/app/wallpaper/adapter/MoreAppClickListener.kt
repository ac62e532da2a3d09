package app.wallpaper.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MoreAppClickListener(
    private val adapter: MoreAppAdapter,
    private val viewHolder: MoreAppAdapter.MoreAppViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The cast holds because only MoreAppViewHolder, which always holds an AppItem, installs
        // this listener. A holder with no position yet (NO_POSITION) is ignored.
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
        val item = adapter.items[viewHolder.adapterPosition] as MoreAppAdapter.AppItem
        adapter.onItemClick.invoke(item)
    }
}
