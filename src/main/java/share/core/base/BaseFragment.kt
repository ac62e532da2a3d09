/*
 * Base for fragments whose binding is inflated in onCreateView without attaching to the container
 * and cleared in onDestroyView, so binding throws outside that span. View models from default
 * factories get empty creation extras, and onVisibleToScreen is an empty hook that subclasses can
 * override.
 */
package share.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : Fragment() {
    var safeBinding: VB? = null
    val binding: VB get() = safeBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        safeBinding = inflate(inflater, container, false)
        return binding.root
    }

    open fun onVisibleToScreen() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        safeBinding = null
    }

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty
}
