// Stand-in for a dialog library's message dialog that R8 merged into
// app/ui/ActionClickListener (its last kind); only the members that role calls.
package app.dialog

import android.app.Dialog

class MessageDialog(var dialog: Dialog? = null) {
    var ok: ((Dialog?) -> Unit)? = null
}
