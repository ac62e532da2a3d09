/*
 * Shares files like FileProvider, but reports image/jpeg as every URI's type.
 */
package eltelin.lunak.wallpaper.utils

import android.net.Uri
import androidx.core.content.FileProvider

class ImageFileProvider : FileProvider() {
    override fun getType(uri: Uri): String {
        return "image/jpeg"
    }
}
