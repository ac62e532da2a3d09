/*
 * Shares the share_app string resource through Social.share, started from the main activity, for
 * whichever dialog triggers it.
 */
package app.main

import android.app.Dialog
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.helper.Social
import com.sikabustudio.bts_suga_wallpaper.R

class ShareAppAction(val activity: MainActivity) : Function1<Dialog?, Unit>
{
    override fun invoke(dialog: Dialog?) { Social.share(activity, activity.getString(R.string.share_app)) }
}
