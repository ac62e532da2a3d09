/*
 * Serves the image list for a URL as a flow of ViewState values on the IO dispatcher. It reads
 * first from a local cache keyed by date and URL, and a hit ends the flow early. On a miss it
 * fetches the page, strips the HTML with Jsoup, parses the text as JSON with Gson, maps the result
 * to Image models, caches them under the same key and emits them.
 */
package app.config.repo

import app.cache.dao.ImageCache
import com.google.gson.Gson
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import eltelin.lunak.wallpaper.data.network.service.Service
import share.core.base.ViewState
import share.core.data.remote.response.ImageResponse
import share.core.ext.formatToServerDateDefaults
import share.core.model.Image
import org.jsoup.Jsoup
import java.util.Date

class ImageRepoImpl(
    val service: Service,
    val imageCache: ImageCache
) : ImageRepo {
    override fun getImage(
        url: String,
        queryParams: Map<String, String>
    ): Flow<ViewState<List<Image>>> = flow {
        val date: Date = Date()
        val query: String = date.formatToServerDateDefaults()

        // The key joins today's formatted date with the URL, so a new day gives a new key and
        // forces a fresh fetch.
        val cacheKey: String = "$query: $url"
        try {
            // Loading(true) comes before any cache or network work, and every exit path, errors
            // included, emits Loading(false) before its result.
            emit(ViewState.Loading(true))
            val cachedData = imageCache.getCachedImages(cacheKey)

            // Cached images are reused only while the stored key matches today's date
            if (cachedData.isNotEmpty() && cachedData[0].key.contains(query)) {
                val entityList = cachedData.map { it.toEntity() }
                emit(ViewState.Loading(false))
                emit(ViewState.Success(entityList))
                return@flow
            }
            val map: MutableMap<String, String> = mutableMapOf()
            map.put("origin", "com.example.app")
            map.put("version_name", "1.4.9")
            map.put("version_code", "59")
            map.put("view", "json")
            map.putAll(queryParams)
            val response = service.getBloggerPost(url, map)
            val html = response.body()?.string().toString()
            val json = Jsoup.parse(html).body().text()
            val typeToken = ImageResponseTypeToken()
            val data: ImageResponse? = Gson().fromJson(json, typeToken.getType())

            // If the response has no images, the result is an empty list, which is still cached
            // and emitted as Success.
            val entityList = data?.images?.map { it.mapToImage() } ?: emptyList()
            imageCache.saveImages(cacheKey, url, entityList)

            emit(ViewState.Loading(false))
            emit(ViewState.Success(entityList))
        } catch (error: Exception) {
            // Cancellation is rethrown so that it is not reported as an Error state.
            if (error is CancellationException) throw error
            emit(ViewState.Loading(false))
            emit(ViewState.Error(error))
        }
    }.flowOn(Dispatchers.IO)
}
