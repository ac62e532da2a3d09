/*
 * Dismisses any calling dialog, then reuses the activity's bulk download dialog to show the
 * disclaimer text and title.
 */
package app.main

import android.app.Dialog
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import com.sikabustudio.bts_suga_wallpaper.R

class DisclaimerAction(val activity: MainActivity) : Function1<Dialog?, Unit>
{
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss() ;
        // Shown only while the fragment is neither added nor visible.
        with (activity.bulkDownloadDialog) { if (!isAdded && !isVisible) { message = this@DisclaimerAction.activity.getString(R.string.disclaimer_desc); title = "Disclaimer"; show(this@DisclaimerAction.activity.supportFragmentManager, "Disclaimer") } }
    }
}
