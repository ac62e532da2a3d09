/*
 * Navigates to the detail screen with prepared parameters; ImageClickReference builds one and
 * invokes it from the interstitial's show callback.
 */
package app.main

import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity
import eltelin.lunak.wallpaper.presentation.screen.detail.params.DetailViewParams
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.navigation.Navigate

class OpenDetailAction(val activity: MainActivity, val params: DetailViewParams) : Function0<Unit>
{
    override fun invoke() { Navigate.up(activity, DetailActivity::class.java, params) }
}
