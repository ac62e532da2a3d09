/*
 * Passes the store_id string resource to PlayStore.openStore from the main activity, whatever
 * dialog it is called with.
 */
package app.main

import android.app.Dialog
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.helper.PlayStore
import com.sikabustudio.bts_suga_wallpaper.R

class OpenStoreAction(val activity: MainActivity) : Function1<Dialog?, Unit>
{
    override fun invoke(dialog: Dialog?) { PlayStore.openStore(activity, activity.getString(R.string.store_id)) }
}
