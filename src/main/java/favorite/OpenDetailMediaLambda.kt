/*
 * Handles a tap on a favorite. It builds DetailViewParams from the adapter's full image list, the
 * tapped image and its position. It navigates to DetailActivity only from the callback passed to
 * the interstitial's show.
 */
package favorite

import android.view.View
import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity
import eltelin.lunak.wallpaper.presentation.screen.detail.params.DetailViewParams
import eltelin.lunak.wallpaper.presentation.screen.favorite.FavoriteActivity
import share.core.model.Image
import share.core.navigation.Navigate

class OpenDetailMediaLambda(val activity: FavoriteActivity) : Function3<View, Image, Int, Unit> {
    /**
     * Opens the tapped favorite in the detail screen, paging through all favorites, after the
     * interstitial.
     */
    override fun invoke(view: View, image: Image, position: Int) {
        val params = DetailViewParams(activity.adapter.getImages(), image, position, false)
        activity.interstitialUnit.show(activity) { Navigate.up(activity, DetailActivity::class.java, params) }
    }
}
