package eltelin.lunak.wallpaper.data.network.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The blog's posts, read by absolute URL; the page is HTML whose body text is JSON.
 */
interface Service {
    @GET
    suspend fun getBloggerPost(@Url url: String, @QueryMap query: Map<String, String>): Response<ResponseBody>
}
