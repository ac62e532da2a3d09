package app.wallpaper.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import share.core.model.Category

class CategoryClickListener(
    private val adapter: CategoryAdapter,
    private val viewHolder: CategoryAdapter.CategoryViewHolder,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // adapterPosition is read at click time, so a holder reused for another row reports the
        // category it shows now. A holder with no position yet (NO_POSITION) is ignored.
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
        adapter.categories[viewHolder.adapterPosition].let {
            adapter.onItemClick.invoke(it)
        }
    }
}
