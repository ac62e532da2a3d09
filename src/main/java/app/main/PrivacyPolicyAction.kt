/*
 * Opens the web screen with WebParams that carry the fixed title "Privacy and Policy" and the URL
 * from the privacy_policy_url string resource.
 */
package app.main

import android.app.Dialog
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.navigation.Navigate
import share.core.presentation.screen.WebActivity
import share.core.presentation.screen.params.WebParams
import com.sikabustudio.bts_suga_wallpaper.R

class PrivacyPolicyAction(val activity: MainActivity) : Function1<Dialog?, Unit>
{
    override fun invoke(dialog: Dialog?) { Navigate.up(activity, WebActivity::class.java, WebParams("Privacy and Policy", activity.getString(R.string.privacy_policy_url))) }
}
