package eltelin.lunak.wallpaper.presentation.screen

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import eltelin.lunak.wallpaper.presentation.screen.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; the app's background work posts back meanwhile. */
fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    // Each round advances the main looper 20 ms and then checks; past the timeout, 20 s by
    // default, the check fails.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        check(System.currentTimeMillis() < end) { "the app did not get there in time" }
        // A short real sleep gives background threads time to post back.
        Thread.sleep(10)
    }
}

/** The next activity the app starts, once it starts one; one of the app's own must be in the manifest. */
fun nextStarted(): Intent {
    val app = RuntimeEnvironment.getApplication()
    var intent: Intent? = null
    idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
    // An intent without a component passes; an explicit one must resolve against the manifest.
    check(intent!!.component == null || app.packageManager.resolveActivity(intent!!, 0) != null) { "not in the manifest: ${intent!!.component}" }
    return intent!!
}

/** Starts the launcher activity as the launcher does; answers the intent the splash goes on with. */
fun launchApp(): Intent {
    val app = RuntimeEnvironment.getApplication()
    // setup drives the splash through create, start and resume.
    Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    return nextStarted()
}

/** The view holder at [position], once [list] has laid it out on a phone-wide screen. */
fun holderAt(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
    // Exactly 1080 by 4000 pixels, so the first holders get laid out; an off-screen position gives
    // null and throws at the !!.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return list.findViewHolderForAdapterPosition(position)!!
}
