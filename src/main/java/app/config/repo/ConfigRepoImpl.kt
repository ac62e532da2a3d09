/*
 * Supplies the app's config, the more-apps list and categories as flows of ViewState, from a
 * remote blog post, a bundled JSON config and a preference store. getConfig fetches and parses the
 * post when online, or reads the bundled config when offline. Either way it saves the result
 * through pref and passes its ad settings to AdInjector before emitting Success. Online requests
 * emit Loading(true), then Loading(false), then Success or Error, and every flow runs on
 * Dispatchers.IO. Category loading is handed to CategoryFetchCollector, keyed by day and URL.
 */
package app.config.repo

import android.content.Context
import android.util.Log
import app.cache.dao.CategoryCache
import usecase.ConfigUseCase
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import eltelin.lunak.wallpaper.data.cache.raw.ConfigJson
import eltelin.lunak.wallpaper.data.network.service.Service
import share.core.Const
import share.core.base.ViewState
import share.core.data.remote.response.ConfigResponse
import share.core.ext.formatToServerDateDefaults
import share.core.ext.toJSON
import share.core.helper.PrefHelper
import share.core.model.Category
import share.core.model.Config
import share.core.model.MoreApp
import share.core.parser.BlogHtmlToObject
import share.iklan.AdConst
import share.iklan.AdInjector

class ConfigRepoImpl(
    private val context: Context,
    internal val service: Service,
    private val pref: ConfigUseCase,
    private val rawJSON: ConfigJson,
    internal val categoryCache: CategoryCache
) : ConfigRepository {

    override fun isConfigReady(): Boolean = pref.isReady()

    override fun getCachedConfig(): Config = pref.cachedConfig()

    /**
     * pref.refresh() runs before the validity check, so the check is made only after the refresh.
     */
    override fun isCacheValid(): Boolean {
        pref.refresh()
        return pref.isCacheValid()
    }

    override fun clearConfig() = pref.clear()

    override fun getMoreApps(url: String): Flow<ViewState<List<MoreApp>>> = flow {
        try {
            emit(ViewState.Loading(true))
            val query = mapOf(
                "origin" to "com.example.bts_suga_wallpaper",
                "version_name" to "1.4.9",
                "version_code" to "59",
                "view" to "json"
            )
            val res = service.getBloggerPost(url, query)
            // If the body is null, toString() turns it into the text "null" rather than null. A
            // parse that yields null becomes an empty list, which is reported as the "No Apps"
            // error.
            val list: List<MoreApp> =
                BlogHtmlToObject.fromHTML<List<MoreApp>>(res.body()?.string().toString()) ?: emptyList()
            emit(ViewState.Loading(false))
            if (list.isEmpty()) {
                emit(ViewState.Error(Exception("No Apps")))
            } else {
                emit(ViewState.Success(list))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the collector's cancellation propagates instead of being
            // emitted as an Error into a flow that is stopping.
            if (e is CancellationException) throw e
            emit(ViewState.Loading(false))
            emit(ViewState.Error(e))
        }
    }.flowOn(Dispatchers.IO)

    override fun getConfig(isOnline: Boolean): Flow<ViewState<Config>> = flow {
        if (isOnline) {
            try {
                emit(ViewState.Loading(true))
                val query = mapOf(
                    "origin" to "com.example.bts_suga_wallpaper",
                    "version_name" to "1.4.9",
                    "version_code" to "59",
                    "view" to "json"
                )
                val res = service.getBloggerPost("https://blog.example/2022/01/config-wallpaper-bts-suga.html", query)
                val conf = BlogHtmlToObject.fromHTML<ConfigResponse>(
                    res.body()?.string().toString()
                )?.mapToConfig()
                emit(ViewState.Loading(false))
                // A null result, from an empty body or a failed parse, is reported as an error and
                // nothing is saved.
                if (conf == null) {
                    emit(ViewState.Error(Exception("Empty Body")))
                } else {
                    // The config is saved and the ads are injected before Success is emitted, so a
                    // collector reacting to Success finds both in place.
                    pref.saveConfig(conf)
                    AdInjector.injectConfig(context, conf.ads.toJSON())
                    AdConst.APP_VERSION_REMOTE = conf.app.buildVersion
                    emit(ViewState.Success(conf))
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                e.message?.let { Log.i("ELTELIN-LOG", it) }
                emit(ViewState.Loading(false))
                emit(ViewState.Error(e))
            }
        } else {
            // Offline: the config bundled with the app is used
            try {
                // The offline path emits no Loading(true). It goes straight to Success unless
                // reading the bundled config throws.
                val conf = rawJSON.getConfig()
                pref.saveConfig(conf)
                AdInjector.injectConfig(context, conf.ads.toJSON())
                emit(ViewState.Success(conf))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                e.message?.let { Log.i("ELTELIN-LOG", it) }
                emit(ViewState.Loading(false))
                emit(ViewState.Error(e))
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun fetchCategories(url: String, tag: String): Flow<ViewState<List<Category>>> = flow {
        // The categories are cached for the day, under the day and the URL.
        val key = "${Date().formatToServerDateDefaults()}: $url"
        // The collector emits into this flow's collector. Because the key starts with today's
        // date, a request on a new day gets a new key and never matches the previous day's entry.
        CategoryFetchCollector(this@ConfigRepoImpl, key, key, url, tag).collect(this)
    }.flowOn(Dispatchers.IO)

    override fun setDownloaded() = PrefHelper(context).run {
        // Each call adds one to the stored download count, read and written under the same key.
        saveInt(Const.PREF_DOWNLOADED, getInt(Const.PREF_DOWNLOADED) + 1)
    }
}
