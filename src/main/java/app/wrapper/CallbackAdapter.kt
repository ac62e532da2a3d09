/*
 * Routes callbacks from five unrelated interfaces into one object that keeps only an untyped
 * target. Each override casts that target to the type its callback needs and forwards the event to
 * it. An adapter must therefore be registered only for callbacks that match what its target really
 * is. Otherwise the call fails with ClassCastException before any work is done.
 */
package app.wrapper

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import components.ComponentProvider
import components.DeferredComponent
import crashlytics.CrashlyticsHolder
import crashlytics.NativeComponent
import java.util.Objects
import kotlinx.coroutines.launch
import eltelin.lunak.wallpaper.Wallpaper
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import eltelin.lunak.wallpaper.presentation.screen.splash.SplashActivity
import ui.EventDispatcher
import share.core.Const
import share.core.base.ViewState
import share.core.helper.Connectivity
import share.core.helper.PrefHelper
import share.core.model.Config
import share.core.model.WrapperBundle
import share.core.navigation.Navigate
import share.iklan.AdInjector
import share.iklan.AdManifests
import share.iklan.AdUtils
import splash.AdShowCallback
import splash.SplashCheckTask
import sync.ListenerHolder

/**
 * The concrete type of target differs per method, for example SplashActivity for onChanged and
 * TaskCompletionSource for then.
 */
class CallbackAdapter(val target: Any) : com.applovin.exoplayer2.c.i_2.a_2, ListenerHolder.Callback,
    DeferredComponent.ComponentListener, Continuation<Any?, Any?>, Observer<Any?> {

    override fun onComponentReady(componentProvider: ComponentProvider) {
        val holder = target as CrashlyticsHolder
        // The message is only written when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = componentProvider.get() as NativeComponent
        // Stores the provider's component in the holder; the debug log above is informational only
        // and never gates this step.
        holder.availableComponent.set(component)
    }

    // Reacts to the splash screen's config state: sets up ads and leaves the splash on success,
    // retries loading on error while online.
    override fun onChanged(value: Any?) {
        val activity = target as SplashActivity
        val state = value as ViewState<*>
        if (state is ViewState.Success) {
            val loadingView = activity.safeBinding?.loadingView
            loadingView?.visibility = View.GONE
            // The stored build version and the app's current build version are both handed to
            // AdManifests.init below.
            val savedBuildVersion = PrefHelper(activity.applicationContext).getInt("pref-build-version")
            val buildVersion = Const.getApp(activity.applicationContext).buildVersion
            AdInjector.injectSetting(activity, false)
            val ads = (state.data as Config).ads
            AdManifests.init(
                activity,
                ads,
                activity.packageManager,
                "com.example.wallpaper",
                savedBuildVersion,
                buildVersion
            )
            val bundle = WrapperBundle(activity.intent.extras)
            // The app-open ad path runs only when the ad config is enabled and AdUtils reports the
            // app as already open. If the application is not a Wallpaper, the safe cast yields
            // null, so no ad is shown and no navigation happens.
            if (AdUtils.getConfig(activity).config.isEnabled && AdUtils.isAlreadyOpen(activity)) {
                val wallpaper = activity.application as? Wallpaper
                wallpaper?.openAppUnit?.showAdIfAvailable(activity, true, AdShowCallback(activity, bundle))
            } else {
                // finishAffinity closes the splash and the activities beneath it in the task, so
                // Back does not return to the splash.
                Navigate.up(activity, MainActivity::class.java, bundle)
                activity.finishAffinity()
            }
        } else if (state is ViewState.Error && Connectivity.hasInternet(activity)) {
            val viewModel = activity.viewModel
            // The launched retry is kept in currentJob so the view model holds a handle to it.
            viewModel.currentJob = viewModel.viewModelScope.launch(block = SplashCheckTask(viewModel, false))
        }
    }

    override fun notifyListeners(): Any? {
        val dispatcher = target as EventDispatcher
        // Each active context is scheduled with the value 1; with no active contexts nothing is
        // scheduled.
        for (context in dispatcher.store.loadActiveContexts()) {
            dispatcher.scheduler.schedule(context, 1)
        }
        return null
    }

    // Passes the task's result or failure on to the completion source.
    override fun then(task: Task<Any?>): Any? {
        val taskCompletionSource = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            taskCompletionSource.trySetResult(task.result)
        } else {
            val exception = task.exception
            // A failed task with a null exception throws NullPointerException here instead of
            // completing the source, while trySet calls return without throwing if the source was
            // already completed.
            Objects.requireNonNull(exception)
            taskCompletionSource.trySetException(exception!!)
        }
        return null
    }

    override fun releaseOutputBuffer(outputBuffer: com.applovin.exoplayer2.c.i_2) {
        // Both arguments are cast before the static call, so a buffer of another type throws
        // before anything is released.
        com.applovin.exoplayer2.i.c_2.a(
            target as com.applovin.exoplayer2.i.c_2,
            outputBuffer as com.applovin.exoplayer2.i.k_2
        )
    }
}
