package app.main

import android.app.Dialog
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.helper.PlayStore

class RateAppAction(val activity: MainActivity) : Function1<Dialog?, Unit>
{
    /**
     * Same fixed package id as the rate dialog action.
     */
    override fun invoke(p1: Dialog?) { PlayStore.openApp(activity, "com.example.gallery") }
}
