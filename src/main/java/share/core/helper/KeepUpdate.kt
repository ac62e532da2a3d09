package share.core.helper

import share.core.model.App

/**
 * Compares the build that the config announces with the installed build.
 */
object KeepUpdate {
    /**
     * True only for a strictly newer build; an equal build number is no update.
     */
    fun isHasUpdate(app: App, version: Int): Boolean = app.buildVersion > version

    // Forced only for a newer build that the config marks as forced.
    fun isForceUpdate(app: App, version: Int): Boolean = isHasUpdate(app, version) && app.forceUpdate
}
