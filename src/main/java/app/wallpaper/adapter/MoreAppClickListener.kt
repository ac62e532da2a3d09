package app.wallpaper.adapter

import android.view.View

class MoreAppClickListener(
    private val adapter: MoreAppAdapter,
    private val viewHolder: MoreAppAdapter.MoreAppViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The cast holds because only MoreAppViewHolder, which always holds an AppItem, installs
        // this listener.
        val item = adapter.items[viewHolder.adapterPosition] as MoreAppAdapter.AppItem
        adapter.onItemClick.invoke(item)
    }
}
