package splash

import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import eltelin.lunak.wallpaper.presentation.screen.splash.SplashActivity
import share.core.model.WrapperBundle
import share.core.navigation.Navigate

/**
 * Runs after the app-open ad: on to the main screen with the launch payload, as the direct path does.
 */
class AdShowCallback(val activity: SplashActivity, val bundle: WrapperBundle) : () -> Unit {
    override fun invoke() {
        Navigate.up(activity, MainActivity::class.java, bundle)
        // finishAffinity closes the splash and the activities below it, so back does not return to
        // them.
        activity.finishAffinity()
    }
}
