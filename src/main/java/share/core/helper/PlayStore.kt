package share.core.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the store app at an app's page or a publisher's listing; the web page opens instead when
 * no store app answers.
 */
object PlayStore {
    fun openApp(context: Context, packageName: String) = open(
        context,
        "market://details?id=$packageName",
        "https://play.google.com/store/apps/details?id=$packageName"
    )

    /**
     * storeId is the publisher name that both the pub: search and the developer page take.
     */
    fun openStore(context: Context, storeId: String) = open(
        context,
        "market://search?q=pub:$storeId",
        "https://play.google.com/store/apps/developer?id=$storeId"
    )

    /**
     * Only an ActivityNotFoundException from the store intent leads to the web URL; a failure of
     * that second start reaches the caller.
     */
    private fun open(context: Context, storeUri: String, webUrl: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
        }
    }
}
