package app.ui

import android.view.View
import app.dialogs.MainBottomSheet

// kind selects which click action this listener performs on target
class ButtonClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kind 0 clears the input dialog's text; any other kind runs the menu sheet's disclaimer
        // action.
        when (kind) {
            0 -> {
                val inputDialog = target as InputDialog
                // With no input view, nothing is cleared and refresh is skipped.
                inputDialog.input?.apply {
                    text?.clear()
                    inputDialog.refresh()
                }
            }
            else -> {
                val sheet = target as MainBottomSheet
                sheet.disclaimerAction.invoke(sheet.requireDialog())
            }
        }
    }
}
