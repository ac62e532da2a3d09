/*
 * Lets a category and its tags travel in a Parcel under Android's Parcelable contract:
 * writeToParcel writes the four fields and the CREATOR companion rebuilds the object from them.
 */
package share.core.model

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val name: String,
    val image: String,
    val images_url: String,
    val tag: List<String>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Category> {
        // Reads fields in the order writeToParcel writes them.
        override fun createFromParcel(source: Parcel) = Category(
            name = source.readString()!!,
            image = source.readString()!!,
            images_url = source.readString()!!,
            tag = source.createStringArrayList()!!,
        )

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(image)
        out.writeString(images_url)
        // The tag list is written last, so it is read last; any change of order here must be
        // matched in createFromParcel.
        out.writeStringList(tag)
    }
}
