package eltelin.lunak.wallpaper.presentation.screen.fullscreen

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.h_2
import androidx.appcompat.widget.e2_2
import androidx.lifecycle.w_2
import com.bumptech.glide.b_2
import com.bumptech.glide.n_2
import databinding.ActivityFullScreenBinding
import listener.ImageClickListener
import request.LoadListener
import share.core.base.BaseActivity
import share.core.model.Image
import transition.DrawableTransitions

/**
 * Shows one Image full screen. The Image arrives through viewParams, and its hdUrl() is loaded
 * into ivImage.
 */
class FullScreenActivity : BaseActivity<ActivityFullScreenBinding>(FullScreenInflater) {

    object FullScreenInflater : (android.view.LayoutInflater) -> ActivityFullScreenBinding {
        override fun invoke(p0: android.view.LayoutInflater): ActivityFullScreenBinding {
            return ActivityFullScreenBinding.inflate(p0)
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    var controlsVisible: Boolean = false
    var image: Image? = null
    @SuppressLint("InlinedApi")
    val hideTask: h_2 = h_2(this, 3)

    val showTask: w_2 = w_2(this, 5)
    val initialShowTask: e2_2 = e2_2(this, 5)
    val handler: Handler = Handler()

    /**
     * Hides the controls at once and cancels any pending showTask so it cannot bring them back.
     * hideTask then runs 300 ms later.
     */
    fun hideControls() {
        supportActionBar?.f()
        getSafeBinding()?.fullscreenContentControls?.visibility = View.GONE
        controlsVisible = false
        handler.removeCallbacks(showTask)
        handler.postDelayed(hideTask, 300)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super.onBackPressed(), so the finishing activity leaves with a fade
        // instead of the default animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * initialShowTask is removed before it is posted again, so only one copy is ever queued. It
     * fires 100 ms after onPostCreate.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        handler.removeCallbacks(initialShowTask)
        handler.postDelayed(initialShowTask, 100)
    }

    override fun setActivity() {
        setContentView(binding.root)
        supportActionBar?.n(true)

        // viewParams may be null, which leaves image null. Glide is then given a null URL.
        image = viewParams as Image?
        controlsVisible = true
        binding.ivImage.setOnClickListener(ImageClickListener(this, 1))
        val glide: n_2 = b_2.g(binding.ivImage)
        glide.d(image?.hdUrl()).E(DrawableTransitions.crossFade()).B(DrawableLoadListener()).z(binding.ivImage)
    }

    override fun setObserve() {
    }

    class DrawableLoadListener : LoadListener<Drawable> {
        override fun onFailed() {
        }

        override fun onLoaded(resource: Drawable?) {
        }
    }
}
