// Stand-in for the password input dialog of an outside dialog library that the release build
// merged into app.ui (ActionClickListener kind 0 toggles its masking); only the members called.
package app.ui

import android.widget.EditText

class PasswordInputDialog {
    var input: EditText? = null

    fun refresh() {
        input?.invalidate()
    }
}
