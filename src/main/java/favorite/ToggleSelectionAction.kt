package favorite

import eltelin.lunak.wallpaper.presentation.screen.favorite.FavoriteActivity
import share.core.model.Image

/**
 * Throws NullPointerException if the adapter passes a null image.
 */
class ToggleSelectionAction(val activity: FavoriteActivity) : Function2<Image?, Int, Unit> {
    /**
     * A long press adds the favorite to the download selection; the position is not used.
     */
    override fun invoke(image: Image?, position: Int) { activity.toggleSelection(image!!) }
}
