/*
 * Handles a tap on a grid image. In mode 1 it opens the detail screen behind an interstitial;
 * otherwise it toggles the image's selection and updates the download button.
 */
package app.main

import android.view.View
import eltelin.lunak.wallpaper.presentation.screen.detail.params.DetailViewParams
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.model.Image

class ImageClickReference(val activity: MainActivity) : Function3<View, Image?, Int, Unit>
{
    /**
     * The button shows the count, for example "Download 3 photos", and hides at zero. At 10
     * selected, a tap changes nothing, so no image can be deselected either, and a null image in
     * mode 1 throws.
     */
    override fun invoke(view: View, image: Image?, position: Int) {
        // Mode 1 opens the detail screen after an interstitial; otherwise the image joins the download selection until 10 are picked.
        if (activity.imageAdapter.mode == 1) { val openDetail = OpenDetailAction(activity, DetailViewParams(activity.imageAdapter.getImages(), image!!, position, false)); activity.interstitialUnit.show(activity) { openDetail() } } else if (activity.imageAdapter.selectedImages.size != 10) { activity.imageAdapter.toggleSelection(image); if (activity.imageAdapter.selectedImages.size > 0) { activity.safeBinding?.btnDownload?.text = "Download ${activity.imageAdapter.selectedImages.size} photos"; activity.safeBinding?.btnDownload?.visibility = View.VISIBLE } else activity.safeBinding?.btnDownload?.visibility = View.GONE }
    }
}
