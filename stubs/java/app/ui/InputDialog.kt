// Stand-in for Material's ClearTextEndIconDelegate (package-private in the library, so app code
// cannot name it), whose click handler ButtonClickListener kind 0 holds; only the members that line calls.
package app.ui

import android.widget.EditText

class InputDialog {
    var input: EditText? = null

    fun refresh() {
        input?.invalidate()
    }
}
