/*
 * A callback of type (Image, Int) -> Unit that goes from the detail screen to FullScreenActivity
 * with a fade and passes the image along.
 */
package detail

import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity
import eltelin.lunak.wallpaper.presentation.screen.fullscreen.FullScreenActivity
import share.core.model.Image
import share.core.navigation.Navigate

class OpenFullScreenLambda(private val activity: DetailActivity) :
    (Image, Int) -> Unit {
    override fun invoke(image: Image, position: Int) {
        Navigate.upWithFade(activity, FullScreenActivity::class.java, image)
    }
}
