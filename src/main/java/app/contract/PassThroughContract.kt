package app.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

/**
 * This [ResultContract] passes the input [Intent] through unchanged and wraps the
 * result code and data in an [ActivityResult].
 */
class PassThroughContract : ResultContract<Intent, ActivityResult>() {
    /**
     * The caller builds the whole intent; context is not used.
     */
    override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        return input
    }

    /**
     * The result code is kept as it is, so callers must check it themselves.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
