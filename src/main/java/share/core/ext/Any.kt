/*
 * Small helpers used across the app: toasts that accept a null context, Gson serialization, a
 * null-checking let for two to five values, a LiveData trigger and dp/px conversion based on the
 * system display density.
 */
package share.core.ext

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import share.core.base.None

fun Any.toast(context: Context?, message: String, duration: Int = Toast.LENGTH_SHORT) {
    context?.let {
        Toast.makeText(it, message, duration).show()
    }
}

/**
 * isDebug defaults to true, so the toast shows unless a caller passes false.
 */
fun Any.dToast(context: Context?, message: String, isDebug: Boolean = true, duration: Int = Toast.LENGTH_SHORT) {
    if (isDebug) {
        toast(context, message, duration)
    }
}

fun Any.toJSON(): String {
    return Gson().toJson(this)
}

// Decodes a string of two-digit hex codes, shifting each code down by offset.
@Suppress("DEPRECATION")
fun String.r(offset: Int = 0): String {
    return chunked(2)
        .map { it.toInt(16).minus(offset).toChar() }
        .joinToString("")
}

/**
 * Runs block only when every argument is non-null and returns its result; otherwise returns null,
 * which cannot be told apart from a block that itself returns null.
 */
inline fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R) =
    if (p1 != null && p2 != null) block(p1, p2) else null

inline fun <T1, T2, T3, R> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R) =
    if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null

inline fun <T1, T2, T3, T4, R> safeLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R) =
    if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null

fun <T1, T2, T3, T4, T5, R> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    p5: T5?,
    block: (T1, T2, T3, T4, T5) -> R
) =
    if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) block(
        p1,
        p2,
        p3,
        p4,
        p5
    ) else null

/**
 * Uses setValue, so it must be called on the main thread, as LiveData requires.
 */
fun MutableLiveData<None>.invoke() {
    setValue(None())
}

/**
 * Both conversions truncate toward zero: with density 2.75, getPx(10) computes 27.5 and returns
 * 27.
 */
fun getDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
val Int.px: Int @JvmName("px") get() = getPx(this)
