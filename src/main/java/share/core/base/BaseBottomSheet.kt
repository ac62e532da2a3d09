/*
 * Base for bottom sheet dialogs whose binding is inflated in onCreateView without attaching to the
 * container and cleared in onDestroyView, so binding works only between those two callbacks. Each
 * resume makes the dialog window background transparent, and view models made by default factories
 * get empty creation extras.
 */
package share.core.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheet<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BottomSheetDialogFragment() {
    var safeBinding: VB? = null
    val binding: VB get() = safeBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs only if a dialog already exists at this point; when dialog is null, the null-safe
        // chain skips the call.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE) // no title
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        safeBinding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        safeBinding = null
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty
}
