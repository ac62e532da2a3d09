package app.main

import android.app.Dialog
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.helper.PlayStore

class RateAppAction(val activity: MainActivity) : Function1<Dialog?, Unit>
{
    /**
     * Same fixed package id as the update dialog action.
     */
    override fun invoke(dialog: Dialog?) { PlayStore.openApp(activity, "com.example.gallery") }
}
