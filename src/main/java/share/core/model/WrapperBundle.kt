package share.core.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Carries the launch extras (a notification payload) from the splash to the main screen.
 */
data class WrapperBundle(
    val bundle: Bundle?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WrapperBundle> {
        /**
         * The class's own loader lets the bundle's Parcelable values be rebuilt; a null bundle
         * written reads back as null.
         */
        override fun createFromParcel(source: Parcel) = WrapperBundle(source.readBundle(WrapperBundle::class.java.classLoader))

        override fun newArray(size: Int): Array<WrapperBundle?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(bundle)
    }
}
