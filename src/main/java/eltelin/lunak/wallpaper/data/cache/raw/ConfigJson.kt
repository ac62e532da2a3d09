/*
 * Loads the bundled raw configuration JSON, parses it with Gson into ConfigResponse and maps it to
 * the Config model, exposed as a suspend call. The work runs synchronously on the caller's thread,
 * and the coroutine resumes exactly once, either with the result or with the failure.
 */
package eltelin.lunak.wallpaper.data.cache.raw

import android.content.Context
import com.google.gson.Gson
import com.sikabustudio.bts_suga_wallpaper.R
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import share.core.data.remote.response.ConfigResponse
import share.core.model.Config

class ConfigJson(private val context: Context)
{
    suspend fun getConfig(): Config = suspendCancellableCoroutine { continuation ->
        try {
            val stream = context.resources.openRawResource(R.raw.configuration)
            val reader = BufferedReader(InputStreamReader(stream))
            // use closes the reader even when parsing throws. An empty resource makes fromJson
            // return null, which fails the non-null declaration and is delivered through the
            // catch.
            val configResp: ConfigResponse = reader.use { Gson().fromJson(it, ConfigResponse::class.java) }

            continuation.resume(configResp.mapToConfig())
        } catch (e: Exception) {
            // Failures in opening, parsing or mapping all surface as an exception thrown from
            // getConfig.
            continuation.resumeWithException(e)
        }
    }
}
