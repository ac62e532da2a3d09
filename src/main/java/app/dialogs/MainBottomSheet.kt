/*
 * Shows a bottom sheet of rows that opens fully expanded over a transparent container. It loads
 * the icon drawable with Glide and prints a label built from config. Each row gets a click
 * listener bound to this sheet and a row index. The action fields start as do-nothing callbacks
 * and are vars, so callers can replace them.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sikabustudio.bts_suga_wallpaper.R
import eltelin.lunak.wallpaper.databinding.BottomSheetMainBinding
import app.main.DownloadClickListener
import app.main.SheetClickListener
import app.ui.ButtonClickListener
import share.core.base.BaseBottomSheet
import share.core.model.Config

class MainBottomSheet : BaseBottomSheet<BottomSheetMainBinding>(MainInflater) {

    companion object {
        const val initialIndex = 0
    }

    /**
     * Read only once, in onViewCreated, for the label, so set it before the view is created.
     */
    var config: Config? = null

    var downloadMultipleAction: (Dialog) -> Unit = ShowCallback
    var shareAction: (Dialog) -> Unit =  CancelCallback
    /**
     * favoriteAction starts as ButtonCallback and disclaimerAction as DismissCallback; both are
     * empty, so the swap changes nothing.
     */
    var favoriteAction: (Dialog) -> Unit =  ButtonCallback
    var moreAppAction: (Dialog) -> Unit =  HideCallback
    var privacyPolicyAction: (Dialog) -> Unit =  BackCallback
    var disclaimerAction: (Dialog) -> Unit = DismissCallback
    var ratingAction: (Dialog) -> Unit =  CloseCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        d.setOnShowListener(SheetBackgroundListener(d))
        return d
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Image loading is skipped when the fragment has no context or the binding is null.
        context?.let { ctx ->
            safeBinding?.ivImage?.let { card ->
                Glide.with(ctx)
                    .load(R.drawable.icon)
                    .into(card)
            }
        }

        (dialog as BottomSheetDialog?)?.run {
            val behavior = this.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Version label: first letter of the app source and the last two characters of the main ad channel
        safeBinding?.tvAppDetail?.text = "1.4.9-${config?.app?.source?.first()}.${config?.ads?.config?.mainChannel?.takeLast(2)}"

        // Rows are told apart by the listener class together with its index, since index 1 appears
        // under three different classes.
        safeBinding?.tvDownloadMultiple?.setOnClickListener(SheetClickListener(this, 2))
        safeBinding?.tvFavorite?.setOnClickListener(SheetClickListener(this, 3))
        safeBinding?.tvShare?.setOnClickListener(SheetClickListener(this, 4))
        safeBinding?.tvMoreApp?.setOnClickListener(SheetClickListener(this, 1))
        safeBinding?.tvPrivacyAndPolicy?.setOnClickListener(DownloadClickListener(this, 1))
        safeBinding?.tvDisclaimer?.setOnClickListener(ButtonClickListener(this, 1))
        safeBinding?.tvRating?.setOnClickListener(SheetClickListener(this, 5))
    }
}
