/*
 * Implements the LayoutInflater-to-ActivityWebBinding function type, so passing this object
 * inflates an ActivityWebBinding.
 */
package share.core.presentation.screen

import android.view.LayoutInflater
import share.core.databinding.ActivityWebBinding

internal object ActivityWebBindingInflater : (LayoutInflater) -> ActivityWebBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityWebBinding.inflate(inflater)
}
