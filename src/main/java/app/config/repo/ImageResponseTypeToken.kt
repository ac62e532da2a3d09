/*
 * Captures the ImageResponse type for Gson deserialization in ImageRepoImpl.
 */
package app.config.repo

import com.google.gson.reflect.TypeToken
import share.core.data.remote.response.ImageResponse

class ImageResponseTypeToken : TypeToken<ImageResponse>()
