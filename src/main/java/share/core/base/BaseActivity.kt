/*
 * Base for activities built on a view binding: onCreate inflates the binding through the
 * constructor's inflate function and sets its root as content. It then zeroes the action bar
 * elevation and calls setActivity and setObserve, in that order. The binding lives in safeBinding
 * from onCreate until onDestroy clears it. Subclasses set hasToolbarInLayout, hasBack and
 * fullscreen to install the layout toolbar as action bar, treat the home button as back, and
 * reapply immersive mode each time the window regains focus.
 */
package share.core.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import share.core.R

abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    var safeBinding: VB? = null
    /**
     * Non-null view of safeBinding; it throws before onCreate or after onDestroy.
     */
    val binding: VB get() = safeBinding!!

    open var fullscreen: Boolean = false

    var hasBack: Boolean = false
        set(value) {
            // When no action bar exists yet, this enables nothing, so set hasToolbarInLayout
            // first.
            if (value) {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            field = value
        }

    var hasToolbarInLayout: Boolean = false
        set(value) {
            // Set this only after onCreate has set the content view; otherwise findViewById cannot
            // find the toolbar.
            if (value) {
                val toolbar = findViewById<Toolbar>(R.id.toolbar)
                if (supportActionBar == null) {
                    setSupportActionBar(toolbar)
                }
            }
            field = value
        }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <VP> getViewParams(): VP? {
        // Reads the Parcelable stored under "view-params_default"; a missing extra gives null, and
        // because the cast is unchecked, a wrong VP fails only where the result is used.
        return intent.getParcelableExtra<Parcelable>("view-params_default") as VP?
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        safeBinding = inflate(layoutInflater)
        setContentView(safeBinding?.root)
        supportActionBar?.elevation = 0f
        setActivity()
        setObserve()
    }

    override fun onDestroy() {
        super.onDestroy()
        safeBinding = null
    }

    abstract fun setActivity()
    abstract fun setObserve()

    /**
     * Support back button on action bar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (hasBack && item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && fullscreen) {
            hideSystemUI()
        }
    }

    // fullscreen
    @Suppress("DEPRECATION")
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    // no fullscreen
    @Suppress("DEPRECATION")
    private fun showSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}
