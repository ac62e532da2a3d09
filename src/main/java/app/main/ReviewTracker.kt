package app.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import share.core.Const
import share.core.helper.PrefHelper

/**
 * Counts the finished downloads (the count that Detail's single downloads add to as well) and
 * tells Main when to ask for a rating: at every third one, until the user has gone to rate the app.
 */
class ReviewTracker : KoinComponent {

    private val pref: PrefHelper by inject()

    fun recordEvent() = pref.saveInt(Const.PREF_DOWNLOADED, pref.getInt(Const.PREF_DOWNLOADED) + 1)

    fun isEnabled(): Boolean = !pref.getBoolean(KEY_RATED)

    // A yes moves the next ask EVENTS_PER_ASK downloads on.
    fun shouldShow(): Boolean {
        val downloaded = pref.getInt(Const.PREF_DOWNLOADED)
        // The next ask defaults to EVENTS_PER_ASK. For example, at 3 downloads this shows and
        // moves the next ask to 6, and at 4 and 5 it doesn't.
        if (downloaded < pref.getInt(KEY_NEXT_ASK, EVENTS_PER_ASK)) return false
        // Because of this write, a second call at the same count returns false. A jump to 10
        // downloads sets the next ask to 13.
        pref.saveInt(KEY_NEXT_ASK, downloaded + EVENTS_PER_ASK)
        return true
    }

    fun setRated() = pref.saveBoolean(KEY_RATED, true)

    companion object {
        const val KEY_NEXT_ASK = "pref-review-next-ask"
        const val KEY_RATED = "pref-review-rated"
        const val EVENTS_PER_ASK = 3
    }
}
