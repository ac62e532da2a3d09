package share.core.parser

import fb.BufferFactory
import oa.ApiResponseBody

object BlogHtmlToObject {
    inline fun <reified T> parse(response: ApiResponseBody?): T{
        // A null response still reaches the parser, as the text "null", because toString() on null
        // yields that string; the cast to T throws if the result is not a T.
        return BufferFactory.parse(response?.string().toString()).text() as T
    }
}
