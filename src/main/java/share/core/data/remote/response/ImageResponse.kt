package share.core.data.remote.response

import i8.b_2
import share.core.model.Image

data class ImageResponse(
    val name: String,
    val total: Int,
    val images: List<ImageModel>
) {
    /**
     * Keys in the annotations are the serialized field names, so renaming a property does not
     * change the wire format.
     */
    data class ImageModel(
        val id: String,
        val img: String,
        @b_2("v")
        val isVertical: Boolean,
        @b_2("w")
        val width: Int,
        @b_2("h")
        val height: Int,
        @b_2("x236")
        val x236: Boolean,
        @b_2("x564")
        val x564: Boolean,
        @b_2("x736")
        val x736: Boolean,
        @b_2("x1200")
        val x1200: Boolean,
        @b_2("xOriginals")
        val xOriginals: Boolean
    ) {
        /**
         * Arguments are positional and height goes before width here, so reordering either this
         * call or the constructor silently swaps them.
         */
        fun mapToImage(): Image {
            return Image(
                id,
                img,
                isVertical,
                height,
                width,
                x236,
                x564,
                x736,
                x1200,
                xOriginals
            )
        }
    }
}
