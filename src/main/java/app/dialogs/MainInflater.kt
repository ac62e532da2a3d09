/*
 * Inflates the main sheet's binding; MainBottomSheet passes it to BaseBottomSheet as its inflater.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import eltelin.lunak.wallpaper.databinding.BottomSheetMainBinding

val MainInflater = { inflater : LayoutInflater, container: ViewGroup?, attach: Boolean ->
    BottomSheetMainBinding.inflate(inflater,container,attach)
}
