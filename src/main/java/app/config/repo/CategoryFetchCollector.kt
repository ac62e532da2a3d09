package app.config.repo

import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import org.jsoup.Jsoup
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import share.core.base.ViewState
import share.core.model.Category

internal class CategoryFetchCollector(
    private val owner: ConfigRepoImpl,
    private val cacheKey: String,
    private val requestedKey: String,
    private val url: String,
    private val tag: String,
) {
    suspend fun collect(collector: FlowCollector<ViewState<List<Category>>>) {
        try {
            collector.emit(ViewState.Loading(true))
            val cached = owner.categoryCache.getCategories(cacheKey)
            // The cache is used only when it is non-empty and its first row was stored under the
            // requested key; otherwise the list is fetched again.
            if (cached.isNotEmpty() && cached.first().key == requestedKey) {
                // Sorted by joined tags, then entries carrying the requested tag last
                val list = cached.map { it.toEntity() }
                    .sortedBy { it.tag.joinToString(",") }
                    .sortedBy { it.tag.contains(tag) }
                collector.emit(ViewState.Loading(false))
                collector.emit(ViewState.Success(list))
                return
            }
            val query = LinkedHashMap<String, String>().apply {
                put("origin", "com.example.wallpaper_app")
                put("version_name", "1.4.9")
                put("version_code", "59")
                put("view", "json")
            }
            val body = owner.service.getBloggerPost(url, query).body()
            // The post's HTML body text holds the category list as JSON
            val json = Jsoup.parse(body?.string().toString()).body()
            val type = object : TypeToken<List<Category>>() {}.getType()
            val list = Gson().fromJson(json.text(), type) as List<Category>?
            val finalList = list
                ?.sortedBy { it.tag.joinToString(",") }
                ?.sortedBy { it.tag.contains(tag) }
                .orEmpty()
            // sortedBy is stable, so the second sort keeps the joined-tag order inside each group.
            // False sorts before true, which puts the requested tag last.
            collector.emit(ViewState.Loading(false))
            // A null or empty parse ends as an Error and is never cached, so the next call fetches
            // again.
            if (finalList.isEmpty()) {
                collector.emit(ViewState.Error(Exception("Empty Body")))
                return
            }
            owner.categoryCache.insertCategories(cacheKey, url, finalList)
            collector.emit(ViewState.Success(finalList))
        } catch (e: Exception) {
            // A cancellation, or a collector that stopped early, is passed on and emits nothing.
            if (e is CancellationException) throw e
            // Any other failure, including a failed parse or insert, clears Loading before the
            // Error is emitted.
            collector.emit(ViewState.Loading(false))
            collector.emit(ViewState.Error(e))
        }
    }
}
