// Stand-in for a dialog library's message dialog that R8 merged into
// app/ui/ActionClickListener (its last kind); only the members that role calls.
package app.dialog

import android.app.Dialog
import androidx.fragment.app.DialogFragment

class MessageDialog : DialogFragment() {
    var ok: ((Dialog?) -> Unit)? = null
}
