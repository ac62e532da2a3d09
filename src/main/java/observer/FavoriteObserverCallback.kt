package observer

import androidx.lifecycle.Observer
import com.sikabustudio.bts_suga_wallpaper.R
import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity

/** Shows the shown image's favorite state on the bottom bar's favorite item. */
class FavoriteObserverCallback(private val activity: DetailActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // safeBinding is null once the views are gone, and the update is then skipped.
        activity.safeBinding?.bottomNavBar?.menu?.findItem(R.id.menu_favorite)
            ?.setIcon(if (value) R.drawable.ic_favorite else R.drawable.ic_picture_favorite)
    }
}
