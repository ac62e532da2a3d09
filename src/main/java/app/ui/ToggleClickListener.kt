package app.ui

import android.view.View
import com.getbase.floatingactionbutton.FloatingActionsMenu
import eltelin.lunak.wallpaper.presentation.screen.fullscreen.FullScreenActivity

// kind selects which click action this listener performs on target
class ToggleClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 toggles the actions menu; any other kind shows or hides the full-screen UI.
            0 -> (target as FloatingActionsMenu).toggle()
            else -> {
                val activity = target as FullScreenActivity
                if (activity.controlsVisible) {
                    activity.hideControls()
                } else {
                    activity.safeBinding?.contentView?.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    activity.controlsVisible = true
                    val handler = activity.handler
                    // Cancel any pending hide so it cannot undo this show; the show runnable then
                    // fires after 300 ms.
                    handler.removeCallbacks(activity.hideTask)
                    handler.postDelayed(activity.showTask, 300L)
                }
            }
        }
    }
}
