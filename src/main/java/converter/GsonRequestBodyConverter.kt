/*
 * Serializes a value to JSON with a Gson TypeAdapter and wraps the bytes as a Retrofit request
 * body typed application/json with UTF-8. The value is written into an in-memory okio Buffer, and
 * the buffer's contents become the body.
 */
package converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

internal class GsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<T, RequestBody>
{
    companion object
    {
        private val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        private val UTF_8: Charset = Charset.forName("UTF-8")
    }

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody
    {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        // The JsonWriter comes from gson, so that instance's writer settings apply. Output passes
        // through the UTF-8 OutputStreamWriter into the buffer.
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the characters the writer still holds into the buffer. Without it, the
        // body read on the next line could be empty or cut short.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }
}
