package favorite

import android.view.View
import eltelin.lunak.wallpaper.presentation.screen.favorite.FavoriteActivity

/**
 * Holds the activity, so register it only on that activity's views.
 */
class BackClickListener(val activity: FavoriteActivity) : View.OnClickListener {
    /**
     * The toolbar's navigation icon leaves the screen.
     */
    override fun onClick(view: View?) { activity.onBackPressed() }
}
