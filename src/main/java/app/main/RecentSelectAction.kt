/*
 * Switches the bottom navigation to the recent tab, preselects the first two images, then
 * dismisses the dialog.
 */
package app.main

import android.app.Dialog
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import com.sikabustudio.bts_suga_wallpaper.R

class RecentSelectAction (val activity: MainActivity) : Function1<Dialog?, Unit>
{
    override fun invoke(dialog: Dialog?) {
        // Needs at least two images; with fewer, nothing happens and the dialog stays open.
        if (activity.imageAdapter.getImages().isNotEmpty() && activity.imageAdapter.getImages().size > 1) { activity.safeBinding?.bottomNavigation?.selectedItemId = R.id.menu_recent; activity.addSelectedImage(activity.imageAdapter.getImages().first()); activity.addSelectedImage(activity.imageAdapter.getImages()[1]); dialog?.dismiss() }
    }
}
