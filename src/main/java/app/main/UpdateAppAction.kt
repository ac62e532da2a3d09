/*
 * Passes a fixed package id to PlayStore.openApp from the main activity; RateAppAction uses the
 * same id.
 */
package app.main

import android.app.Dialog
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.core.helper.PlayStore

class UpdateAppAction(val activity: MainActivity) : Function1<Dialog?, Unit>
{
    override fun invoke(dialog: Dialog?) { PlayStore.openApp(activity, "com.example.gallery") }
}
