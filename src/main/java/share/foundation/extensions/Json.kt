package share.foundation.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Extension function Any to JSON string.
 */
fun Any.toJSON(): String {
    return Gson().toJson(this)
}

/**
 * Extension function to convert JSON string to object.
 * Type safety with reified type to avoid type or class cast exception.
 */
inline fun <reified T> String.toObj(): T {
    // The reified T lets TypeToken keep generic arguments, so a List<Foo> parses into Foo elements
    // rather than plain maps.
    val type = object : TypeToken<T>() {}.type
    return Gson().fromJson(this, type)
}
