/*
 * Writes a bitmap as a JPEG into the app cache, gets a FileProvider content URI for that file, and
 * opens the system share chooser with the URI as the stream extra.
 */
package detail

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.sikabustudio.bts_suga_wallpaper.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity

class ShareImageLambda(private val activity: DetailActivity) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        // FileProvider only serves files under paths it is configured for, so this folder has to
        // match that configuration.
        val cachePath = File(
            activity.cacheDir,
            "image_manager_disk_cache"
        )
        // The name is twelve digits at one-second resolution on a 24-hour clock. Two shares within
        // the same second get the same name, and the later write overwrites the file.
        val date: String =
            SimpleDateFormat("yyMMddHHmmss", Locale.US).format(Date())
        val imageName = activity.getString(R.string.app_name) + "-" + date

        // save bitmap to cache directory
        val contentUri: Uri? = try {

            // mkdirs returns false when the folder already exists; its result is not checked, so
            // that case is harmless.
            cachePath.mkdirs()
            val file = File(cachePath, "$imageName.jpg")
            // Quality 100 is the maximum JPEG quality; the stream is closed before the URI is
            // handed out, and also when writing fails.
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }

            FileProvider.getUriForFile(activity, "com.example.wallpaper.fileprovider", file)

        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }

        activity.startActivity(Intent.createChooser(sendIntent, "Share Image"))
    }

}
