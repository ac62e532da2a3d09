/*
 * Starts activities through Intents, each optionally carrying one Parcelable under the extra key
 * "view-params_default", so receiving screens must read that same key. The variants differ only in
 * how the activity is started: plainly, as a cleared new task, with a fade transition, or for a
 * result through either a request code or an ActivityResultLauncher.
 */
package share.core.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.activity.result.ActivityResultLauncher

import androidx.core.app.ActivityOptionsCompat

object Navigate {
    fun up(context: Context, clazz: Class<*>, parcelable: Parcelable? = null) {
        val intent = Intent(context, clazz)
        parcelable?.let {
            // A null parcelable leaves the extra out entirely, so receivers must handle its
            // absence.
            intent.putExtra("view-params_default", parcelable)
        }
        context.startActivity(intent)
    }

    fun upClear(context: Context, clazz: Class<*>, parcelable: Parcelable? = null) {
        val intent = Intent(context, clazz)
        // NEW_TASK together with CLEAR_TASK finishes the existing task's activities, so the target
        // becomes the root and Back cannot return to them.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        parcelable?.let {
            intent.putExtra("view-params_default", parcelable)
        }
        context.startActivity(intent)
    }

    fun upWithFade(activity: Activity, clazz: Class<*>, parcelable: Parcelable? = null) {
        val intent = Intent(activity, clazz)
        parcelable?.let {
            intent.putExtra("view-params_default", parcelable)
        }
        // The fade_in and fade_out platform animations apply to this one transition only.
        activity.startActivity(
            intent,
            ActivityOptionsCompat.makeCustomAnimation(
                activity,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            ).toBundle()
        )
    }

    /**
     * The result arrives in the calling activity's onActivityResult.
     */
    fun upWithResult(
        activity: Activity,
        requestCode: Int,
        clazz: Class<*>,
        parcelable: Parcelable? = null
    ) {
        val intent = Intent(activity, clazz)
        parcelable?.let {
            intent.putExtra("view-params_default", parcelable)
        }
        // onActivityResult sees requestCode as the request code.
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * The result is delivered to the callback the launcher was registered with, not to
     * onActivityResult.
     */
    fun upWithResult(
        context: Context, clazz: Class<*>,
        resultLauncher: ActivityResultLauncher<Intent>,
        parcelable: Parcelable? = null
    ) {
        val intent = Intent(context, clazz)
        parcelable?.let {
            intent.putExtra("view-params_default", parcelable)
        }
        resultLauncher.launch(intent)
    }
}
