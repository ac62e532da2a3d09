package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * This [ActivityResultContract] passes the input [Intent] through unchanged and wraps the
 * result code and data in an [ActivityResult].
 */
class PassThroughContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The caller builds the whole intent; context is not used.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * The result code is kept as it is, so callers must check it themselves.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
