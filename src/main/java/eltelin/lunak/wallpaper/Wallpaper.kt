/*
 * Sets up the process when the app starts. It starts Koin with appModule, applies the ad settings,
 * initializes the Mobile Ads SDK, builds the app-open ad unit and then sets the global AdConst
 * flags.
 */
package eltelin.lunak.wallpaper

import android.app.Application
import com.google.android.gms.ads.MobileAds
import app.di.modules.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import share.iklan.AdConst
import share.iklan.AdInjector
import share.iklan.unit.admob.OpenAppUnit

class Wallpaper : Application()
{
    /**
     * Assigned only in onCreate, so any read before the application is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var openAppUnit: OpenAppUnit

    override fun onCreate()
    {
        super.onCreate()

        startKoin {
            androidContext(this@Wallpaper)
            modules(appModule)
        }

        AdInjector.injectSetting(applicationContext, false)

        MobileAds.initialize(this)

        openAppUnit = OpenAppUnit(this, false)

        AdConst.IS_DEBUG = false
        AdConst.APP_VERSION_COMPILE = 59
        AdConst.APP_VERSION_REMOTE = 59
    }
}
