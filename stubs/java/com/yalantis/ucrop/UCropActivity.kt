// Stand-in for uCrop's crop screen (see UCrop.kt): loads the source, cuts the largest centred part in the
// requested proportions, writes it as JPEG to the destination file and finishes with its Uri.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        val destination = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        thread {
            val cropped = try {
                val bitmap = Glide.with(applicationContext).asBitmap().load(source).submit().get()
                var width = bitmap.width
                var height = bitmap.height
                if (ratioX > 0 && ratioY > 0) {
                    if (width * ratioY > height * ratioX) width = (height * ratioX / ratioY).toInt()
                    else height = (width * ratioY / ratioX).toInt()
                }
                val part = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
                FileOutputStream(File(destination.path!!)).use { part.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                true
            } catch (e: Exception) {
                false
            }
            // Only the output Uri comes back and a failure carries no error, whereas uCrop adds
            // the crop's ratio, size and offsets, or the exception.
            runOnUiThread {
                if (cropped) setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
                else setResult(UCrop.RESULT_ERROR)
                finish()
            }
        }
    }
}
