/*
 * Handles the result of a Dexter request for several permissions: when every one is granted it
 * downloads the image through DownloadHelper, and otherwise it shows a short toast.
 */
package detail

import android.widget.Toast
import helper.DownloadHelper
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity
import share.core.model.Image

class DownloadPermissionListener(
    private val activity: DetailActivity,
    private val image: Image
) :
    MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

        // A null report compares as not true, so it is handled like a denial and shows the toast.
        if (report?.areAllPermissionsGranted() == true) {

            DownloadHelper.download(activity, activity, image)

        } else {

            Toast.makeText(
                activity,
                "Approve permissions to use download feature",
                Toast.LENGTH_SHORT
            ).show()

        }

    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        // Continues the request without showing any rationale first.
        token.continuePermissionRequest()
    }

}
