// Stand-in for the input dialog of an outside dialog library that the release build merged into
// app.ui (ButtonClickListener kind 0 clears it); only the members that line calls.
package app.ui

import android.widget.EditText

class InputDialog {
    var input: EditText? = null

    fun refresh() {
        input?.invalidate()
    }
}
