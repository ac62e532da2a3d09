package app.compat

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.N)
object Api24Impl {
    /** Sets the bitmap as the home and lock screen wallpaper, allowing backup. */
    fun setBitmap(manager: WallpaperManager, bitmap: Bitmap) {
        // A null crop hint means the whole bitmap is used.
        manager.setBitmap(bitmap, null, true)
    }
}
