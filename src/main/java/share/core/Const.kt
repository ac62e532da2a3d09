package share.core

import android.content.Context
import share.core.helper.PrefHelper
import share.core.model.App
import share.core.model.Config

/**
 * getApp throws NullPointerException if no config is stored under PREF_CONFIG yet.
 */
object Const {
    /** The preference key of the last loaded config. */
    const val PREF_CONFIG = "config"

    /** The preference key of the count of downloaded images. */
    const val PREF_DOWNLOADED = "downloaded"

    /**
     * The app part of the last loaded config.
     */
    fun getApp(context: Context): App = PrefHelper(context).getObject(PREF_CONFIG, Config::class.java)!!.app
}
