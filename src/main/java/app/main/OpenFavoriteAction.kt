/*
 * Closes the dialog it was called from, when there is one, and then navigates from the main
 * activity to the favorites screen.
 */
package app.main

import android.app.Dialog
import eltelin.lunak.wallpaper.presentation.screen.favorite.FavoriteActivity
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.navigation.Navigate

class OpenFavoriteAction(val activity: MainActivity) : Function1<Dialog?, Unit>
{
    override fun invoke(dialog: Dialog?)
    {
        dialog?.dismiss();
        Navigate.up(activity, FavoriteActivity::class.java);
    }
}
