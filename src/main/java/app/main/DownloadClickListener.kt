/*
 * One click listener serves two targets chosen by kind: the main activity's download button, or
 * the bottom sheet's privacy policy row.
 */
package app.main

import android.view.View
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import app.dialogs.MainBottomSheet

class DownloadClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View)
    {
        when (kind) {
            // Only the first selected image is downloaded, and nothing happens with an empty
            // selection.
            0 -> { val activity = target as MainActivity; if (activity.imageAdapter.selectedImages.isNotEmpty()) activity.downloadImage(activity.imageAdapter.selectedImages.first()) }
            else -> { val sheet = target as MainBottomSheet; sheet.privacyPolicyAction(sheet.requireDialog()) }
        }
    }
}
