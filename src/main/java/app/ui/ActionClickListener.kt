/*
 * Routes a click to one action on an untyped target, chosen by kind: 0 toggles a password dialog
 * between plain and masked text, 1 downloads a favorites screen's last selected image, and any
 * other value runs a bottom sheet's confirm action. The target is cast unchecked, so kind must
 * match its type.
 */
package app.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.dialogs.DefaultBottomSheet
import eltelin.lunak.wallpaper.presentation.screen.favorite.FavoriteActivity

// kind selects which click action this listener performs on target
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val passwordDialog = target as PasswordInputDialog
                passwordDialog.input?.let { originalInput ->
                    // Store current cursor position
                    val originalCursorPosition = originalInput.selectionEnd

                    // Changing the transformation method can move the cursor, so its position is
                    // saved above and restored below only if it is non-negative.
                    if (originalInput.transformationMethod is PasswordTransformationMethod) {
                        // Show the text in plain form.
                        originalInput.transformationMethod = null
                    } else {
                        // Mask the text again.
                        originalInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    // Restore cursor position
                    if (originalCursorPosition >= 0) {
                        originalInput.setSelection(originalCursorPosition)
                    }

                    passwordDialog.refresh()
                }
            }
            1 -> {
                val activity = target as FavoriteActivity
                val adapter = activity.adapter
                // With no selection nothing happens; with several selected, only the last one is
                // downloaded.
                if(adapter.selectedImages.isNotEmpty()) {
                    activity.downloadImage(adapter.selectedImages.last())
                }
            }
            else -> {
                val messageDialog = target as DefaultBottomSheet
                val ok = messageDialog.confirmAction
                // Without a confirm action, the click only dismisses the sheet's dialog.
                if (ok != null) {
                    ok.invoke(messageDialog.requireDialog())
                } else {
                    messageDialog.dialog?.dismiss()
                }
            }
        }
    }
}
