/*
 * Shows a bottom sheet on the default layout, filled in code with a rating prompt. Its one button
 * records through ReviewTracker that the user rated, opens the store page for this package and
 * dismisses the sheet. The transparent-background listener is attached when the dialog is created,
 * and the texts and the click handler are set once the view exists.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.dialogs.DefaultInflater
import app.dialogs.TransparentBackgroundListener
import app.main.ReviewTracker
import eltelin.lunak.wallpaper.databinding.BottomSheetDefaultBinding
import share.core.base.BaseBottomSheet
import share.core.helper.PlayStore

/**
 * The rating sheet: its button opens the app's store page, after which Main asks no more.
 */
class RatingDialog : BaseBottomSheet<BottomSheetDefaultBinding>(DefaultInflater) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // The listener is set before the dialog is returned, so it runs on the first show.
        d.setOnShowListener(TransparentBackgroundListener(d))
        return d
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = "Enjoying the app?"
        binding.tvMessage.text = "Rate it on the store and tell us what you think."
        binding.tvClose.text = "Rate now"
        binding.tvClose.setOnClickListener {
            ReviewTracker().setRated()
            PlayStore.openApp(requireContext(), requireContext().packageName)
            dismiss()
        }
    }
}
