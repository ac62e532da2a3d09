/*
 * Describes one image by an id, a relative path, its size and flags for which stored renditions
 * exist, and builds full URLs under the i.pinimg.com host from a chosen size folder. It is
 * Parcelable so it can travel in Intent extras; writeToParcel and createFromParcel must keep the
 * same field order.
 */
package share.core.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val id: String,
    val url: String,
    val isVertical: Boolean,
    val height: Int,
    val width: Int,
    val x236: Boolean = false,
    val x564: Boolean = false,
    val x736: Boolean = false,
    val x1200: Boolean = false,
    val xOriginal: Boolean = false,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * Reads fields in the exact order writeToParcel writes them; the !! on id and url throws
         * if a null string is read there.
         */
        override fun createFromParcel(source: Parcel) = Image(
            id = source.readString()!!,
            url = source.readString()!!,
            isVertical = source.readInt() != 0,
            height = source.readInt(),
            width = source.readInt(),
            x236 = source.readInt() != 0,
            x564 = source.readInt() != 0,
            x736 = source.readInt() != 0,
            x1200 = source.readInt() != 0,
            xOriginal = source.readInt() != 0,
        )

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }

    // Largest available rendition of the image.
    fun hdUrl(): String {
        // The first true flag from largest down wins, e.g. x736 and x564 both true gives "736x";
        // with no flags set it still falls back to "236x".
        val size = when {
            xOriginal -> "originals"
            x1200 -> "1200x"
            x736 -> "736x"
            x564 -> "564x"
            else -> "236x"
        }
        return "%s/%s".format("https://i.pinimg.com/".plus(size), url.replace(" ", "/"))
    }

    fun miniUrl(): String {
        // Only two sizes are possible here, so larger flags are ignored.
        val size = if (x564) "564x" else "236x"
        return "%s/%s".format("https://i.pinimg.com/".plus(size), url.replace(" ", "/"))
    }

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0 ints, which createFromParcel turns back with != 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeInt(if (isVertical) 1 else 0)
        out.writeInt(height)
        out.writeInt(width)
        out.writeInt(if (x236) 1 else 0)
        out.writeInt(if (x564) 1 else 0)
        out.writeInt(if (x736) 1 else 0)
        out.writeInt(if (x1200) 1 else 0)
        out.writeInt(if (xOriginal) 1 else 0)
    }
}
