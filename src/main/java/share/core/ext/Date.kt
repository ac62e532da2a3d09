package share.core.ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The day of this date, as the cache keys carry it.
 */
fun Date.formatToServerDateDefaults(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)
