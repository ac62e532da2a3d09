// Stand-in for Material's PasswordToggleEndIconDelegate (package-private in the library, so app code
// cannot name it), whose click handler app/ui/ActionClickListener kind 0 holds; only the members that role calls.
package app.ui

import android.widget.EditText

class PasswordInputDialog(var input: EditText? = null) {
    // Redraws the input after its transformation method changed.
    fun refresh() {
        input?.invalidate()
    }
}
