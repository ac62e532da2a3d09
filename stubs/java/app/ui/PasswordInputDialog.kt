// Stand-in for a dialog library's password input dialog that R8 merged into
// app/ui/ActionClickListener (kind 0); only the members that role calls.
package app.ui

import android.widget.EditText

class PasswordInputDialog(var input: EditText? = null) {
    // Redraws the input after its transformation method changed.
    fun refresh() {
        input?.invalidate()
    }
}
