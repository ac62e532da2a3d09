/*
 * On show, sets the background of the Material design_bottom_sheet container to transparent,
 * looking it up in the constructor's dialog rather than the argument. The !! throws a
 * NullPointerException if that view is missing.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R

class TransparentBackgroundListener(
    private val dialog: Dialog
) : DialogInterface.OnShowListener {

    @SuppressLint("PrivateResource")
    override fun onShow(dialog: DialogInterface?) {
        this.dialog
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            .setBackgroundResource(android.R.color.transparent)
    }
}
