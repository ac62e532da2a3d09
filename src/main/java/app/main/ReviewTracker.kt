package app.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import share.core.helper.PrefHelper

/**
 * Counts the finished downloads in the preferences and tells Main when to ask for a rating: after
 * every third one, until the user has gone to rate the app.
 */
class ReviewTracker : KoinComponent {

    private val pref: PrefHelper by inject()

    fun recordEvent() = pref.saveInt(KEY_EVENTS, pref.getInt(KEY_EVENTS) + 1)

    fun isEnabled(): Boolean = !pref.getBoolean(KEY_RATED)

    // A yes starts the count again, so the next ask comes after another EVENTS_PER_ASK events.
    fun shouldShow(): Boolean {
        if (pref.getInt(KEY_EVENTS) < EVENTS_PER_ASK) return false
        pref.saveInt(KEY_EVENTS, 0)
        return true
    }

    fun setRated() = pref.saveBoolean(KEY_RATED, true)

    companion object {
        const val KEY_EVENTS = "pref-review-events"
        const val KEY_RATED = "pref-review-rated"
        const val EVENTS_PER_ASK = 3
    }
}
