/*
 * Renders a mixed list of section headers and app entries, or four placeholder rows while
 * showShimmer is true. getItemViewType picks one of four types from showShimmer and the item's
 * class, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills only real
 * rows. Taps on app rows go through MoreAppClickListener, which casts the item at the holder's
 * position to AppItem and passes it to onItemClick; header rows get no listener.
 */
package app.wallpaper.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.databinding.HeaderItemBinding
import app.wallpaper.databinding.MoreAppItemBinding
import app.wallpaper.databinding.ShimmerHeaderItemBinding
import app.wallpaper.databinding.ShimmerMoreAppItemBinding
import com.sikabustudio.bts_suga_wallpaper.R
import share.core.ext.load

class MoreAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list object is fixed, so callers change its contents and must notify the adapter
     * themselves.
     */
    val items = arrayListOf<MoreAppItem>()
    var onItemClick: (AppItem) -> Unit = { }
    var showShimmer: Boolean = false
    var isStale = false

    override fun getItemViewType(position: Int): Int {
        if (showShimmer) {
            // With placeholders the count is 4, so position 0 becomes a header placeholder and
            // positions 1 to 3 become app placeholders.
            return if(position == 0) {
                TYPE_SHIMMER_HEADER
            } else {
                TYPE_SHIMMER_APP
            }
        }
        // Any item that is not an AppItem is typed as a header. onBindViewHolder fills such a row
        // only if it is a HeaderItem.
        return when (items[position]) {
            is AppItem -> TYPE_APP
            else -> TYPE_HEADER
        }
    }

    override fun getItemCount(): Int {
        return if (showShimmer) {
            4
        } else {
            items.size
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The else branch takes TYPE_SHIMMER_APP and any other value.
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                HeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            TYPE_APP -> MoreAppViewHolder(
                MoreAppItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_more_app, parent, false)
                )
            )
            TYPE_SHIMMER_HEADER -> {
                HeaderShimmerViewHolder(
                    ShimmerHeaderItemBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_more_app_shimmer_header, parent, false)
                    )
                )
            }
            else -> MoreAppShimmerViewHolder(
                ShimmerMoreAppItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_more_app_shimmer, parent, false)
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows show only their static layout, and returning keeps the casts below away
        // from shimmer holders.
        if (showShimmer) {
            return
        }
        val item = items[position]
        // Holder type follows from getItemViewType, so an AppItem meets a MoreAppViewHolder here
        // as long as showShimmer has not changed without a refresh.
        if (item is AppItem) {
            (holder as MoreAppViewHolder).binding.apply {
                ivImage.load(item.icon)
                tvAppName.text = item.name
                // Categories are joined with a middle dot, so ["Tools", "Music"] gives "Tools ·
                // Music" and an empty list gives an empty label.
                tvCategory.text = item.category.joinToString(" · ")
                // A null subtitle leaves the publisher text empty.
                tvPublisher.text = item.subtitle
            }
        } else if (item is HeaderItem) {
            (holder as HeaderViewHolder).binding.apply {
                // The header binding's root view is the text view itself, so the title is set on
                // it directly.
                root.text = item.title
            }
        }
    }

    /**
     * Common base that lets headers and apps share one list; it declares no members.
     */
    abstract class MoreAppItem

    /**
     * packageName is not shown on screen but reaches onItemClick along with the item.
     */
    class AppItem(
        val name: String,
        val packageName: String,
        val icon: String,
        val subtitle: String?,
        val category: List<String>
    ) : MoreAppItem()

    class HeaderItem(val title : String) : MoreAppItem()

    inner class HeaderViewHolder(val binding : HeaderItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class HeaderShimmerViewHolder(binding : ShimmerHeaderItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class MoreAppShimmerViewHolder(binding : ShimmerMoreAppItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class MoreAppViewHolder(val binding: MoreAppItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener(MoreAppClickListener(this@MoreAppAdapter, this))
        }
    }

    /**
     * View type ids only need to be distinct from one another.
     */
    companion object {
        private const val TYPE_APP = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_SHIMMER_HEADER = 2
        private const val TYPE_SHIMMER_APP = 3
    }
}
