/*
 * Shows categories as round images with their names, or six placeholder rows while showShimmer is
 * true. showShimmer alone decides the item count, the view type, which holder is created and
 * whether binding happens. Because of that, changing it needs a full refresh so RecyclerView does
 * not mix holder kinds. Taps on a category image go through CategoryClickListener, which looks up
 * the category at the holder's current position and passes it to onItemClick.
 */
package app.wallpaper.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.databinding.CategoryItemBinding
import app.wallpaper.databinding.ShimmerCategoryItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sikabustudio.bts_suga_wallpaper.R
import share.core.model.Category

class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows are bound by index into this list, so callers that change it directly must notify the
     * adapter themselves; addItems does this.
     */
    var categories = ArrayList<Category>()
    var onItemClick: (category: Category) -> Unit = { }
    var showShimmer: Boolean = false
    var isStale = false

    /**
     * Appends rather than replaces, so passing the same items twice shows them twice.
     * notifyDataSetChanged redraws every row because no changed range is reported.
     */
    fun addItems(items: List<Category>) {
        categories.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // While placeholders show, the count ignores categories, so six rows appear even when
        // categories is empty.
        return if (showShimmer) {
            6 // fixed number of shimmer place holders
        } else {
            categories.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (showShimmer) {
            VIEW_TYPE_SHIMMER
        } else {
            VIEW_TYPE_DATA
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Branches on showShimmer rather than on viewType; the two agree only while showShimmer
        // does not change without a refresh.
        return if (showShimmer) {
            ShimmerViewHolder(
                ShimmerCategoryItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_category_shimmer, parent, false)
                )
            )
        } else {
            CategoryViewHolder(
                CategoryItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_grid_category, parent, false)
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows carry no data, and returning here keeps the cast below from meeting a
        // ShimmerViewHolder.
        if (showShimmer) {
            return
        }
        val category = categories[position]
        val binding = (holder as CategoryViewHolder).binding
        // Loading into the ImageView replaces any earlier Glide request on that same recycled
        // view, so an older image does not land in a reused row.
        Glide.with(binding.ivImage)
            .load(category.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(CircleCrop())
            .into(binding.ivImage)

        binding.tvCategory.text = category.name
    }

    inner class CategoryViewHolder(val binding : CategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener sits on the image only, so tapping the category name does nothing.
            binding.ivImage.setOnClickListener(CategoryClickListener(this@CategoryAdapter, this))
        }
    }

    inner class ShimmerViewHolder(binding : ShimmerCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIEW_TYPE_SHIMMER = 0
        private const val VIEW_TYPE_DATA = 1
    }
}
