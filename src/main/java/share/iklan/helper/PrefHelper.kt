/*
 * Wraps one private SharedPreferences file, chosen by name, with typed getters and setters. The
 * getters fall back to false, 0 or an empty string, and each setter commits through apply. Objects
 * go in as Gson JSON strings and come back through getObject, which returns null when parsing
 * throws.
 */
package share.iklan.helper

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Serializes any receiver with a fresh Gson; the result is what saveObject stores and
 * getObject reads back.
 */
fun Any.toJSON(): String = Gson().toJson(this)

class PrefHelper(context: Context, name: String){

    private val sharedPref = context.getSharedPreferences(name,Context.MODE_PRIVATE)

    // Keys match by substring, not by prefix: with key "ad", both "ad_count" and "load" are
    // removed. Matching keys are gathered first, then each removal is applied in its own edit.
    fun clearContains(key: String){
        val removeList = mutableListOf<String>()
        sharedPref.all.keys.forEach {
            if (it.contains(key))
                removeList.add(it)
        }

        removeList.forEach {
            sharedPref.edit().remove(it).apply()
        }
    }

    fun getBoolean(key: String): Boolean {
        return sharedPref.getBoolean(key, false)
    }

    fun getInt(key: String): Int {
        return sharedPref.getInt(key, 0)
    }

    // A call with only a key resolves to the one-argument getInt above, so initVal matters only
    // when it is passed.
    fun getInt(key: String, initVal: Int = 0): Int {
        return sharedPref.getInt(key, initVal)
    }

    fun getLong(key: String): Long {
        return sharedPref.getLong(key, 0)
    }

    fun <T> getObject(key: String, cls: Class<T>): T? {
        var ret: T? = null
        // A missing key reads as "{}", so it yields what Gson builds from an empty object rather
        // than null. Only a parse exception leaves ret null.
        val data = sharedPref.getString(key, "{}")
        try{
            ret = Gson().fromJson(data, cls)
        } catch (e: Exception){
        }
        return ret
    }

    fun getString(key: String): String {
        return sharedPref.getString(key, "") ?: ""
    }

    fun saveBoolean(key: String, value: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun saveInt(key: String, value: Int) {
        val editor = sharedPref.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun saveLong(key: String, value: Long) {
        val editor = sharedPref.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun saveObject(key: String, value: Any) {
        val editor = sharedPref.edit()
        editor.putString(key, value.toJSON())
        editor.apply()
    }

    fun saveObjectJSON(key: String, value: String) {
        val editor = sharedPref.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun saveString(key: String, value: String) {
        val editor = sharedPref.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun clear() {
        sharedPref.edit().clear().apply()
    }
}
