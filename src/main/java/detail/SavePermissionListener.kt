/*
 * When Dexter reports that all permissions are granted, this asks BitmapLoader for the HD version
 * of the image and passes a ShareImageLambda to receive the bitmap and share it.
 */
package detail

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.IOException
import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity
import share.core.model.Image

class SavePermissionListener(
    private val activity: DetailActivity,
    private val image: Image
) :
    MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

        // A null report or any denied permission skips the load entirely.
        if (report?.areAllPermissionsGranted() == true) {

            try {

                BitmapLoader.loadHd(activity, image, ShareImageLambda(activity))

            } catch (e: IOException) {
                e.printStackTrace()
            }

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
