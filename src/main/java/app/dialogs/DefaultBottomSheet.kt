/*
 * Shows a bottom sheet with an optional title, an optional message and a close label, opened fully
 * expanded over a transparent container. Callers set the public fields before the view is created,
 * because onViewCreated reads them only once. Clicks on the close view go to ActionClickListener
 * with this sheet and index 2.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import eltelin.lunak.wallpaper.databinding.BottomSheetDefaultBinding
import app.ui.ActionClickListener
import share.core.base.BaseBottomSheet

class DefaultBottomSheet : BaseBottomSheet<BottomSheetDefaultBinding>(DefaultInflater) {

    companion object {
        const val initialIndex = 0
    }

    var title: String? = null
    var message: String? = null
    var closeText: String = "close"
    var confirmAction: ((Dialog) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        d.setOnShowListener(TransparentBackgroundListener(d))
        return d
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as BottomSheetDialog?)?.run {
            val behavior = this.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // A null title or message leaves the layout's own text in place; only non-null values
        // overwrite it.
        title?.let { safeBinding?.tvTitle?.text = it }
        message?.let { safeBinding?.tvMessage?.text = it }
        safeBinding?.tvClose?.text = closeText
        safeBinding?.tvClose?.setOnClickListener(ActionClickListener(this, 2))
    }
}
