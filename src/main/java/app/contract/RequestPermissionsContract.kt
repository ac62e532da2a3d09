/*
 * Asks for a set of runtime permissions by launching an intent that carries their names, and turns
 * the grant codes that come back into a map from permission name to a granted flag. If nothing is
 * requested, or every permission is already granted, it answers without launching anything.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat

class RequestPermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    /**
     * Returning a SynchronousResult makes the caller skip launching the intent. Returning null
     * makes the caller launch the intent and later call parseResult.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map, so the request intent is never
        // built.
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        return if (allGranted) {
            // Reached only when every permission is already granted. For example, [A, B] gives
            // {A=true, B=true}.
            val grantResults = mapOf(*input.map { it to true }.toTypedArray())
            SynchronousResult(grantResults)
        } else {
            null
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A cancelled or failed result, a missing intent, or a missing extra each give an empty
        // map, not a map of false values.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()
        // Codes map by position. Names [A, B] with codes [PERMISSION_GRANTED, PERMISSION_DENIED]
        // give {A=true, B=false}. zip stops at the shorter list, so any extra names or codes are
        // dropped.
        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        return permissions.filterNotNull().zip(result).toMap()
    }
}
