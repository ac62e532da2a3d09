/*
 * Moves the detail pager to the position held in the activity's viewParams, then loads the
 * favorite state of the image at that position; nothing happens while viewParams is null.
 */
package detail

import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import eltelin.lunak.wallpaper.databinding.ActivityDetailBinding
import kotlinx.coroutines.launch
import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity

class PagerSelectRunnable(
    private val pager: ViewPager2,
    private val activity: DetailActivity,
    private val binding: ActivityDetailBinding
) : Runnable {

    override fun run() {

        activity.viewParams?.apply {
            // Passing false for smoothScroll jumps straight to the page without animating through
            // the pages in between.
            binding.viewPager.setCurrentItem(this.position, false)


            /**
             * Load the favorite state of the shown image
             */
            val viewModel = activity.viewModel
            // The position must lie inside the adapter's image list, or this indexing throws.
            val image = activity.adapter.images[this.position]
            viewModel.viewModelScope.launch {
                loadFavorite(viewModel, image)
            }

        }

    }
}
