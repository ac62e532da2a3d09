package share.core.parser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.jsoup.Jsoup
import okhttp3.ResponseBody

object BlogHtmlToObject {
    inline fun <reified T> parse(response: ResponseBody?): T{
        // A null response still reaches the parser, as the text "null", because toString() on null
        // yields that string; the cast to T throws if the result is not a T.
        return Jsoup.parse(response?.string().toString()).text() as T
    }

    /**
     * The page's body text is the JSON of a T; the text "null" gives null.
     */
    inline fun <reified T> fromHTML(html: String): T? =
        Gson().fromJson(Jsoup.parse(html).body().text(), object : TypeToken<T>() {}.type)
}
