package app.wallpaper.adapter

import android.view.View
import share.core.model.Category

class CategoryClickListener(
    private val adapter: CategoryAdapter,
    private val viewHolder: CategoryAdapter.CategoryViewHolder,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // adapterPosition is read at click time, so a holder reused for another row reports the
        // category it shows now.
        adapter.categories[viewHolder.adapterPosition].let {
            adapter.onItemClick.invoke(it)
        }
    }
}
