package share.core.helper

import android.content.Context
import android.content.Intent

/**
 * Sends a text through the system share sheet.
 */
object Social {
    fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        // The chooser lists every app that accepts plain text, under the title "Share".
        context.startActivity(Intent.createChooser(intent, "Share"))
    }
}
