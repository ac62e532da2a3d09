/*
 * Shows one Image full screen: setActivity reads the Image from the view params and loads its
 * hdUrl into ivImage with Glide and a cross-fade. The action bar and controls start visible and
 * are hidden shortly after creation. onPostCreate posts initialHideTask after 100 ms, and that
 * task calls hideControls. hideControls hides the action bar and controls, cancels any pending
 * showTask and posts hideTask 300 ms later to apply the immersive system UI flags. Every task runs
 * on the one handler, so removeCallbacks cancels only what was queued there.
 */
package eltelin.lunak.wallpaper.presentation.screen.fullscreen

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.ui.ToggleClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import databinding.ActivityFullScreenBinding
import share.core.base.BaseActivity
import share.core.model.Image

class FullScreenActivity : BaseActivity<ActivityFullScreenBinding>(FullScreenInflater) {

    /**
     * Passed to BaseActivity's constructor as the function that builds this screen's view binding
     * from a LayoutInflater.
     */
    object FullScreenInflater : (android.view.LayoutInflater) -> ActivityFullScreenBinding {
        override fun invoke(inflater: android.view.LayoutInflater): ActivityFullScreenBinding {
            return ActivityFullScreenBinding.inflate(inflater)
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    /**
     * True from setActivity until hideControls runs.
     */
    var controlsVisible: Boolean = false
    var image: Image? = null
    @SuppressLint("InlinedApi")
    val hideTask = Runnable {
        safeBinding?.contentView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    val showTask = Runnable {
        supportActionBar?.show()
        safeBinding?.fullscreenContentControls?.visibility = View.VISIBLE
    }
    val initialHideTask = Runnable { hideControls() }
    val handler: Handler = Handler()

    fun hideControls() {
        supportActionBar?.hide()
        safeBinding?.fullscreenContentControls?.visibility = View.GONE
        controlsVisible = false
        handler.removeCallbacks(showTask)
        handler.postDelayed(hideTask, 300)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called right after super, which finishes the activity by default, so the exit uses a
        // fade instead of the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * initialHideTask is removed before it is posted again, so only one copy is ever queued. It
     * fires 100 ms after onPostCreate.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        handler.removeCallbacks(initialHideTask)
        handler.postDelayed(initialHideTask, 100)
    }

    override fun setActivity() {
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        image = getViewParams<Image>()
        controlsVisible = true
        binding.ivImage.setOnClickListener(ToggleClickListener(this, 1))
        val glide: RequestManager = Glide.with(binding.ivImage)
        // image may be null here, so the model handed to Glide may be null as well.
        glide.load(image?.hdUrl()).transition(DrawableTransitionOptions.withCrossFade()).listener(DrawableLoadListener()).into(binding.ivImage)
    }

    override fun setObserve() {
    }

    /**
     * Both callbacks return false, so Glide still puts the drawable into ivImage on success and
     * applies its own failure handling on error.
     */
    class DrawableLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean) = false
    }
}
