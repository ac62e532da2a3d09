/*
 * Feeds a RecyclerView grid from a mixed list of image and native-ad entries, and shows a fixed
 * set of shimmer rows while loading is true. getItemViewType picks a holder kind for each entry:
 * ads by their channel, images by orientation. onCreateViewHolder builds the matching binding, and
 * onBindViewHolder hands images to BaseViewHolder.bindImage and ads to NativeAdViewHolder.
 * Selection state lives in selectedImages and mode, which bindImage reads on every bind, and
 * toggleSelection changes them and redraws the whole list. Taps and long presses go to separate
 * listener classes that read items, spanMode and the callback fields.
 */
package app.wallpaper.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import databinding.LandscapeItemBinding
import databinding.PortraitItemBinding
import databinding.ShimmerItemBinding
import share.core.ext.px
import share.core.model.Image
import share.iklan.data.NativeData
import share.iklan.databinding.ItemNativeStaggeredBinding
import share.iklan.view_holder.NativeAdViewHolder
import kotlin.math.abs
import kotlin.random.Random

/**
 * showIndicator turns on the "new" mark, and indicatorCount is how many leading positions get it;
 * both are fixed at construction.
 */
class FavoriteAdapter(
    val showIndicator: Boolean = false,
    val indicatorCount: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Not 0: taps report the position among the images only, as the detail screen indexes them.
    var spanMode = 1
    /**
     * While true, the list shows DEFAULT_SHIMMER_ITEM_COUNT shimmer rows and ignores items; this
     * is a plain var, so a caller that changes it must also notify the adapter.
     */
    var loading = false
    /**
     * The setter's JVM name is changed because setItems(List) would otherwise have the same JVM
     * signature; assigning this property directly does not call notifyDataSetChanged, but setItems
     * does.
     */
    @set:JvmName("assignItems") var items = mutableListOf<NativeData<*>>()
    /**
     * Entries are matched by id, not by object identity, in toggleSelection and bindImage.
     */
    var selectedImages: MutableList<Image> = mutableListOf()
    /**
     * Receives the tapped view, its image and the resolved position from the click listener
     * classes.
     */
    var clickListener: (View, Image , Int) -> Unit = { _, _, _ -> }
    /**
     * Receives the long-pressed image and the same resolved position a tap would give.
     */
    var onItemLongClick: (Image?, Int) -> Unit = { _, _ -> }
    var adCount = 0
    var isStale = false
    // The images that carry the "new" mark.
    val newItems: List<Image> get() = if (showIndicator) getImages().take(indicatorCount) else emptyList()

    // 1 hides the selection marks on every item
    var mode = 1

    /**
     * Adds the image if no entry with its id is selected, and otherwise removes every entry with
     * that id; a null image does nothing. Either way the whole list is redrawn so the check marks
     * update.
     */
    fun toggleSelection(image: Image?) {
        image ?: return
        val isSelected = selectedImages.any { it.id == image.id }
        if (selectedImages.isEmpty() || !isSelected) {
            selectedImages.add(image)
            notifyDataSetChanged()
        } else if (isSelected) {
            // A new list is assigned instead of removing in place, so any list a caller read from
            // selectedImages earlier keeps its contents.
            selectedImages = selectedImages.filter { it.id != image.id }.toMutableList()
            if (selectedImages.isEmpty()) {
                // Emptying the selection leaves selection mode; nothing here sets mode to another
                // value, so entering selection mode is up to the caller.
                mode = 1
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Drops ad entries and casts the rest to Image, keeping the order of items, so index i is the
     * i-th image.
     */
    fun getImages(): List<Image> {
        return items.filter { !it.isAds() }.map { it.data as Image }.toList()
    }

    /**
     * Copies data, so later changes to the caller's list do not reach the adapter.
     */
    fun setItems(data: List<NativeData<*>>) {
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * While loading, position is never used to index items, so items may be empty; otherwise an ad
     * entry maps to a type by its channel and an image entry by its isVertical flag.
     */
    override fun getItemViewType(position: Int): Int {
        if (loading) return SHIMMER_VIEW_TYPE
        else if (items[position].isAds()) {
            if (items[position].channel == "admob")
                return ADMOB_AD_VIEW_TYPE
            else if (items[position].channel == "startapp")
                return STARTAPP_AD_VIEW_TYPE
            else if (items[position].channel == "applovin")
                return APPLOVIN_AD_VIEW_TYPE
        }
        // For example, a vertical image gives PORTRAIT_VIEW_TYPE (2) and any other image gives
        // LANDSCAPE_VIEW_TYPE (1).
        return if ((items[position].data as Image).isVertical)
            PORTRAIT_VIEW_TYPE
        else
            LANDSCAPE_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Shimmer holders need no data, and items may hold fewer than DEFAULT_SHIMMER_ITEM_COUNT
        // entries.
        if (loading) return
        val item = items[position]
        if (!item.isAds()) {
            (holder as BaseViewHolder).apply { bind(item.data as Image) }
        } else {
            (holder as NativeAdViewHolder).bind(item)
        }
    }

    /**
     * The three ad types (3, 4, 5) all fall to the else branch and share the staggered native-ad
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SHIMMER_VIEW_TYPE -> ShimmerViewHolder(
                ShimmerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            LANDSCAPE_VIEW_TYPE -> LandscapeViewHolder(
                LandscapeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            PORTRAIT_VIEW_TYPE -> PortraitViewHolder(
                PortraitItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> NativeAdViewHolder(
                ItemNativeStaggeredBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Must match getItemViewType: while loading, positions 0 to 3 are shimmer rows whatever items
     * holds.
     */
    override fun getItemCount() = if (loading) DEFAULT_SHIMMER_ITEM_COUNT else items.size

    inner class ShimmerViewHolder(binding: ShimmerItemBinding) : BaseViewHolder(binding.root) {
        init {
            val layoutParams = binding.ivImage.layoutParams
            // Picks 300.px or 260.px at random for each holder so the placeholders vary in height;
            // this runs once at creation, so a recycled holder keeps its height.
            layoutParams.height = listOf(300.px, 260.px)[abs(Random.nextInt()) % 2]
            binding.ivImage.layoutParams = layoutParams
        }
    }


    inner class LandscapeViewHolder(val binding: LandscapeItemBinding) :
        BaseViewHolder(binding.root) {
        init {
            with(binding.ivImage) {
                // The listeners keep this holder and read its adapterPosition when the tap
                // happens, not when the holder is bound.
                setOnClickListener(LandscapeClickListener(this@FavoriteAdapter, this@LandscapeViewHolder))
                setOnLongClickListener(LandscapeLongClickListener(this@FavoriteAdapter, this@LandscapeViewHolder))
            }
        }

        override fun bind(image: Image) {
            bindImage(
                image,
                binding.ivImage,
                binding.placeholder,
                binding.ivNew,
                binding.checked
            )
        }
    }

    inner class PortraitViewHolder(val binding: PortraitItemBinding) :
        BaseViewHolder(binding.root) {
        init {
            with(binding.ivImage) {
                setOnClickListener(PortraitClickListener(this@FavoriteAdapter, this@PortraitViewHolder))
                setOnLongClickListener(PortraitLongClickListener(this@FavoriteAdapter, this@PortraitViewHolder))
            }
        }

        override fun bind(image: Image) {
            bindImage(
                image,
                binding.ivImage,
                binding.placeholder,
                binding.ivNew,
                binding.checked
            )
        }

    }


    /**
     * Holds the binding logic shared by both image layouts; subclasses override bind to pass their
     * own views to bindImage.
     */
    abstract inner class BaseViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view) {
        fun bindImage(
            image: Image,
            ivImage: ImageView,
            placeholder: ImageView,
            ivNew: ImageView,
            checked: FrameLayout
        ) {
            placeholder.visibility = View.VISIBLE
            // The test uses the adapter position, which counts ads, so with indicatorCount 3 and
            // an ad at position 1, only the images at positions 0 and 2 get the mark.
            ivNew.visibility =
                if (showIndicator && adapterPosition < indicatorCount) View.VISIBLE else View.GONE
            // The placeholder made visible above stays on screen until ImageLoadCallback hides it
            // after success or failure.
            Glide.with(ivImage).load(image.miniUrl()).transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop(), RoundedCorners(25))
                .listener(ImageLoadCallback(placeholder))
                .into(ivImage)

            // Check marks show only when mode is not 1, whatever selectedImages holds.
            if (mode != 1) {
                val isSelected = selectedImages.any { it.id == image.id }
                checked.visibility = if (isSelected) View.VISIBLE else View.GONE
            } else {
                checked.visibility = View.GONE
            }
        }

        /**
         * The default does nothing; ShimmerViewHolder keeps it, and onBindViewHolder skips binding
         * while loading anyway.
         */
        open fun bind(item: Image) {}

    }

    /**
     * Hides the placeholder whether the load succeeds or fails.
     */
    class ImageLoadCallback(private val placeholder: ImageView) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            placeholder.visibility = View.GONE
            // Returning false lets Glide go on to set the drawable on the target as usual.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            placeholder.visibility = View.GONE
            return false
        }
    }

    /**
     * These are the view type values; SHIMMER_VIEW_TYPE must stay distinct from the rest because
     * getItemViewType returns it for every position while loading.
     */
    private companion object {
        const val SHIMMER_VIEW_TYPE = 0
        const val LANDSCAPE_VIEW_TYPE = 1
        const val PORTRAIT_VIEW_TYPE = 2
        const val ADMOB_AD_VIEW_TYPE = 3
        const val STARTAPP_AD_VIEW_TYPE = 4
        const val APPLOVIN_AD_VIEW_TYPE = 5
        const val DEFAULT_SHIMMER_ITEM_COUNT = 4
    }
}
