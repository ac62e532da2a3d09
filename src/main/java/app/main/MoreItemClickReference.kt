/*
 * Passes the tapped more-apps item's package name to PlayStore.openApp from the main activity.
 */
package app.main

import app.wallpaper.adapter.MoreAppAdapter
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.helper.PlayStore

class MoreItemClickReference(val activity: MainActivity) : Function1<MoreAppAdapter.AppItem, Unit>
{
    override fun invoke(item: MoreAppAdapter.AppItem) { PlayStore.openApp(activity, item.packageName) }
}
