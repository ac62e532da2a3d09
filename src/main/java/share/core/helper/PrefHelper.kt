/*
 * Wraps one private SharedPreferences file, named by the caller or the default, with typed getters
 * and savers; each save opens its own editor and calls apply(), so memory updates at once and disk
 * later.
 */
package share.core.helper

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import share.core.ext.toJSON

class PrefHelper(context: Context, name: String = "rangkaian.otak:short_memory") {

    private val sharedPref: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = sharedPref.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int = 0): Int = sharedPref.getInt(key, defaultValue)

    /**
     * A missing key reads as 0; unlike getInt, no default can be passed.
     */
    fun getLong(key: String): Long = sharedPref.getLong(key, 0)

    // Returns null when the stored JSON can't be parsed into the given class
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        return try {
            // A missing key falls back to "{}", so Gson returns an instance with default fields,
            // not null.
            Gson().fromJson(sharedPref.getString(key, "{}"), clazz)
        } catch (e: Exception) {
            null
        }
    }

    fun getString(key: String): String {
        // A missing key or a stored null both come back as "".
        return sharedPref.getString(key, "") ?: ""
    }

    fun saveBoolean(key: String, value: Boolean) = with(sharedPref.edit()) {
        putBoolean(key, value)
        apply()
    }

    fun saveInt(key: String, value: Int) = with(sharedPref.edit()) {
        putInt(key, value)
        apply()
    }

    fun saveLong(key: String, value: Long) = with(sharedPref.edit()) {
        putLong(key, value)
        apply()
    }

    fun saveObject(key: String, value: Any) = with(sharedPref.edit()) {
        putString(key, value.toJSON())
        apply()
    }

    fun saveString(key: String, value: String) = with(sharedPref.edit()) {
        putString(key, value)
        apply()
    }

    fun clear() = sharedPref.edit().clear().apply()

    fun clearContains(key: String){
        // Substring match: "user" also removes "old_user_id", and an empty key removes every
        // entry.
        sharedPref.all.mapNotNull { s -> if(s.key.contains(key)) s.key else null }.forEach {
            sharedPref.edit().remove(it).apply()
        }
    }
}
