/*
 * Shows the splash screen and starts the app's startup logic. It loads the app icon into ivLogo
 * and scales the logo up to 1.4 times after a 500 ms delay, over 600 ms. It then starts the
 * injected SplashViewModel with the current connectivity. setObserve passes each state the model
 * emits to a CallbackAdapter tied to this activity.
 */
package eltelin.lunak.wallpaper.presentation.screen.splash

import android.annotation.SuppressLint
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.sikabustudio.bts_suga_wallpaper.R
import databinding.ActivitySplashBinding
import app.wrapper.CallbackAdapter
import org.koin.android.ext.android.inject
import share.core.base.BaseActivity
import share.core.helper.Connectivity
import share.iklan.AdInjector
import splash.SplashViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>(SplashInflater) {

    object SplashInflater : (android.view.LayoutInflater) -> ActivitySplashBinding {
        override fun invoke(inflater: android.view.LayoutInflater): ActivitySplashBinding {
            return ActivitySplashBinding.inflate(inflater)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override var fullscreen: Boolean = true

    /**
     * Koin's inject() resolves the model lazily, on first access.
     */
    val viewModel: SplashViewModel by inject()

    override fun setActivity() {
        safeBinding?.let { mBinding ->
            mBinding.ivLogo?.let { icon ->
                Glide.with(this).load(R.drawable.icon).into(icon)
            }
        }
        // The scale ends 1100 ms after start: a 500 ms delay plus a 600 ms duration, slowing
        // toward the end.
        ViewCompat.animate(binding.ivLogo).apply {
            scaleX(1.4F)
            scaleY(1.4F)
            setStartDelay(500)
            setDuration(600)
            setInterpolator(DecelerateInterpolator(1.2F))
            start()
        }
        AdInjector.resetScreenInterval(this)
        // Connectivity is sampled once here; later changes are not passed to the model by this
        // code.
        viewModel.run(
            hasInternet = Connectivity.hasInternet(this@SplashActivity)
        )
    }

    override fun setObserve() {
        viewModel.state.observe(this, CallbackAdapter(this))
    }
}
