/*
 * Base for dialog fragments whose binding is inflated in onCreateDialog and placed into an
 * AlertDialog, and whose onCreateView returns that same root. In onStart the window is stretched
 * to full width. It then gets either the bg_round drawable inset 24dp on every side or, when
 * defaultBackground is false, a transparent background. safeBinding lives from onCreateDialog
 * until onDestroyView clears it.
 */
package share.core.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import kotlin.math.roundToInt
import share.core.R

abstract class BaseDialog<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : DialogFragment() {
    var safeBinding: VB? = null
    val binding: VB get() = safeBinding!!

    /**
     * Open so subclasses can override it and choose the transparent background in onStart.
     */
    open var defaultBackground: Boolean = true

    // e.g dpToPx(activity, 24) -> margin 24dp
    fun dpToPx(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Uses densityDpi, the logical density; at 320 dpi, 24dp gives 48px.
        return (dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before onCreateView, which reads binding and would throw if safeBinding
        // were still null.
        safeBinding = inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)
        return builder.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE) // no title
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        safeBinding = null
    }

    override fun onStart() {
        super.onStart()
        context?.let { context ->
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) // full width
            if (defaultBackground) {
                // The 24dp inset on all four sides, for example 72px at densityDpi 480, leaves a
                // margin between the rounded background and the screen edges.
                dialog?.window?.setBackgroundDrawable(InsetDrawable(ContextCompat.getDrawable(context, R.drawable.bg_round), dpToPx(context, 24)))
            } else {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty
}
