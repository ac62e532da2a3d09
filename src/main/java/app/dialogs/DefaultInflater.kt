/*
 * Inflates the default sheet's binding; DefaultBottomSheet passes it to BaseBottomSheet as its
 * inflater.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import eltelin.lunak.wallpaper.databinding.BottomSheetDefaultBinding

val DefaultInflater = { inflater : LayoutInflater, container: ViewGroup?, attach: Boolean ->
    BottomSheetDefaultBinding.inflate(inflater,container,attach)
}
