package share.iklan.data

/**
 * One grid item: a native ad of a channel, or an image (data then holds the image).
 */
class NativeData<T>(private val isAd: Boolean, val channel: String = "", data: T? = null, image: T? = null) {
    /**
     * An image passed as image lands in data when data is null; data wins if both are given.
     */
    val data: T? = data ?: image

    fun isAds(): Boolean = isAd
}
