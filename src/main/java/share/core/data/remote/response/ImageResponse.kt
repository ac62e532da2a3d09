/*
 * Gson target for an image list response: short JSON keys such as v, w and h map onto readable
 * fields, and mapToImage turns each entry into the domain Image.
 */
package share.core.data.remote.response

import com.google.gson.annotations.SerializedName
import share.core.model.Image

data class ImageResponse(
    val name: String,
    val total: Int,
    val images: List<ImageModel>
) {
    data class ImageModel(
        val id: String,
        val img: String,
        @SerializedName("v")
        val isVertical: Boolean,
        @SerializedName("w")
        val width: Int,
        @SerializedName("h")
        val height: Int,
        @SerializedName("x236")
        val x236: Boolean,
        @SerializedName("x564")
        val x564: Boolean,
        @SerializedName("x736")
        val x736: Boolean,
        @SerializedName("x1200")
        val x1200: Boolean,
        @SerializedName("xOriginals")
        val xOriginals: Boolean
    ) {
        /**
         * Arguments are passed by position, height before width, so this order must follow the
         * Image constructor's parameter order.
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
