/*
 * Parcels the detail screen's arguments by hand. writeToParcel writes list, image, position and
 * flag, and CREATOR reads them back in that order, so both must change together.
 */
package eltelin.lunak.wallpaper.presentation.screen.detail.params

import android.os.Parcel
import android.os.Parcelable
import share.core.model.Image

/**
 * What the detail screen opens with: the images to page through, the tapped image and its
 * position among them.
 */
data class DetailViewParams(
    val images: List<Image>,
    val image: Image,
    val position: Int,
    val flag: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DetailViewParams> {
        /**
         * The !! makes a null list throw, and any nonzero int reads back as true.
         */
        override fun createFromParcel(source: Parcel) = DetailViewParams(
            images = source.createTypedArrayList(Image.CREATOR)!!,
            image = Image.createFromParcel(source),
            position = source.readInt(),
            flag = source.readInt() != 0
        )

        override fun newArray(size: Int): Array<DetailViewParams?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(images)
        image.writeToParcel(dest, flags)
        dest.writeInt(position)
        // Written as 1 or 0 for the readInt test in createFromParcel.
        dest.writeInt(if (flag) 1 else 0)
    }
}
