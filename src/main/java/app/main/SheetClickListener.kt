/*
 * Routes clicks by kind: kind 0 opens the main activity's menu sheet, and the other kinds call one
 * of that sheet's action slots with its dialog.
 */
package app.main

import android.view.View
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import app.dialogs.MainBottomSheet

/**
 * The target must match the kind, a MainActivity for 0 and a MainBottomSheet otherwise, or the
 * cast throws.
 */
class SheetClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View)
    {
        when (kind) {
            // Shown only when the sheet is neither added nor visible, so a second tap does not
            // show it again.
            0 -> { val activity = target as MainActivity; if (!activity.navigator.isAdded && !activity.navigator.isVisible) { activity.navigator.show(activity.supportFragmentManager, "main-sheet") } }
            // The other kinds are the menu sheet's rows, each calling the slot its row is bound to.
            2 -> { val sheet = target as MainBottomSheet; sheet.downloadMultipleAction(sheet.requireDialog()) }
            3 -> { val sheet = target as MainBottomSheet; sheet.favoriteAction(sheet.requireDialog()) }
            4 -> { val sheet = target as MainBottomSheet; sheet.shareAction(sheet.requireDialog()) }
            5 -> { val sheet = target as MainBottomSheet; sheet.ratingAction(sheet.requireDialog()) }
            else -> { val sheet = target as MainBottomSheet; sheet.moreAppAction(sheet.requireDialog()) }
        }
    }
}
