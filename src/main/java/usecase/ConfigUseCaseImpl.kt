/*
 * Saves the config and the day it was saved in the preferences. It also keeps that day in memory
 * as savedDay, which isReady and isCacheValid compare against.
 */
package usecase

import java.util.Date
import share.core.Const
import share.core.ext.formatToServerDateDefaults
import share.core.helper.PrefHelper
import share.core.model.Config

/**
 * Keeps the config and the day it was saved; the config counts as valid on that day only.
 */
class ConfigUseCaseImpl(private val pref: PrefHelper) : ConfigUseCase {

    /**
     * This is read once at construction. A change made to the stored day elsewhere shows only
     * after refresh.
     */
    private var savedDay = pref.getString(KEY_CONFIG_DAY)

    override fun isReady(): Boolean = savedDay.isNotEmpty()

    override fun cachedConfig(): Config = pref.getObject(Const.PREF_CONFIG, Config::class.java)!!

    override fun refresh() {
        savedDay = pref.getString(KEY_CONFIG_DAY)
    }

    /**
     * A config saved during one day turns invalid at local midnight, because the day is formatted
     * in the default time zone.
     */
    override fun isCacheValid(): Boolean = savedDay == Date().formatToServerDateDefaults()

    override fun clear() {
        pref.clearContains(Const.PREF_CONFIG)
        savedDay = ""
    }

    override fun saveConfig(config: Config) {
        // The day is set in memory before the writes, so isCacheValid holds as soon as saveConfig
        // returns.
        savedDay = Date().formatToServerDateDefaults()
        pref.saveObject(Const.PREF_CONFIG, config)
        pref.saveString(KEY_CONFIG_DAY, savedDay)
    }

    private companion object {
        const val KEY_CONFIG_DAY = "config-day"
    }
}
