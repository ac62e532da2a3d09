/*
 * Lets the page parameters travel in a Parcel: writeToParcel writes the title and then the url,
 * and createFromParcel reads them back in that order.
 */
package share.core.presentation.screen.params

import android.os.Parcel
import android.os.Parcelable

/**
 * The title and the address of the page that WebActivity shows.
 */
data class WebParams(
    val title: String,
    val url: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WebParams> {
        /**
         * Both reads use !!, so a parcel that lacks either string throws instead of giving a null
         * field.
         */
        override fun createFromParcel(source: Parcel) = WebParams(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<WebParams?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
    }

    override fun describeContents() = 0
}
