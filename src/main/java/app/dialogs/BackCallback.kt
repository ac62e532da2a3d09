/*
 * A lambda that ignores its Dialog; the default privacyPolicyAction in MainBottomSheet.
 */
package app.dialogs

import android.app.Dialog

val BackCallback = { dialog: Dialog -> }
