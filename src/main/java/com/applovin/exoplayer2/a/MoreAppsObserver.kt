/*
 * Adapts one target object to several callback interfaces by casting target to whatever type each
 * override needs. A call only works when target has that type. onComponentAvailable connects an
 * analytics connector to an AnalyticsProxy and installs a new receiver and logger on it. apply
 * records every cursor row as a dropped event. onChanged rebuilds the main screen's more-apps list
 * from a ViewState. The rest forward the call to target.
 */
package com.applovin.exoplayer2.a

import analytics.AnalyticsProxy
import analytics.ConnectorListener
import android.database.Cursor
import android.util.Log
import androidx.lifecycle.Observer
import com.sikabustudio.bts_suga_wallpaper.R
import com.startapp.sdk.adsbase.adlisteners.VideoListener
import component.ComponentProvider
import component.DeferredComponent
import connector.AnalyticsConnector
import eltelin.lunak.wallpaper.databinding.ActivityMainBinding
import events.BlockingEventLogger
import events.EventReceiver
import guard.ListenerHolder
import java.util.concurrent.TimeUnit
import logging.Logger
import metrics.DroppedEvent
import app.wallpaper.adapter.MoreAppAdapter
import origin.OriginEventLogger
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import persistence.EventStore
import persistence.GuardedQuery
import share.core.base.ViewState
import share.core.helper.PlayStore
import share.core.model.MoreApp

/**
 * Each override casts target to a different type, so an instance works only through the interface
 * that matches its target. Any other call throws ClassCastException.
 */
class MoreAppsObserver(@JvmField val target: Any) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, com.applovin.exoplayer2.e.a_2.d_2,
    ListenerHolder.Callback<Any?>, EventStore.Function<Any?, Any?>, DeferredComponent.ComponentListener<Any?>,
    Observer<Any?>, VideoListener {
    override fun onComponentAvailable(provider: ComponentProvider<Any?>) {
        (target as AnalyticsProxy).let {
            Logger.instance.debug("AnalyticsConnector now available.")
            // provider.get() must return an AnalyticsConnector, or the cast throws.
            val analyticsConnector = provider.get() as AnalyticsConnector
            val firebase = OriginEventLogger(analyticsConnector)
            val connectorImpl = ConnectorListener()
            // The "clx" origin is tried first. The "crash" origin is tried only when that
            // registration returns null, and a warning is logged if the fallback succeeds.
            var handle = analyticsConnector.registerListener("clx", connectorImpl)
            if (handle == null) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d(
                        "FirebaseCrashlytics",
                        "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null
                    )
                }
                handle = analyticsConnector.registerListener("crash", connectorImpl)
                if (handle != null) {
                    Log.w(
                        "FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null
                    )
                }
            }

            // A null handle leaves the proxy's receiver and logger as they were.
            if (handle != null) {
                Logger.instance.debug("Registered Firebase Analytics listener.")
                val analyticsConnectorReceiver = EventReceiver()
                val analyticsConnectorDeferredProxy =
                    BlockingEventLogger(firebase, TimeUnit.MILLISECONDS)
                // Copying the pending handlers and swapping in the receiver and logger happen
                // inside one lock on the proxy. Other code that locks the same object therefore
                // never sees them half done.
                synchronized(it) {
                    // Each pending handler is registered on the new receiver before the receiver
                    // is installed, so none is dropped in the switch.
                    for (listener in it.pendingHandlers) {
                        analyticsConnectorReceiver.register(listener)
                    }

                    connectorImpl.eventReceiver = analyticsConnectorReceiver
                    connectorImpl.eventLogger = analyticsConnectorDeferredProxy
                    it.eventReceiver = analyticsConnectorReceiver
                    // connectorImpl and the proxy end up sharing the same receiver and logger
                    // instances.
                    it.eventLogger = analyticsConnectorDeferredProxy
                }
            } else {
                Logger.instance.warn(
                    "Could not register Firebase Analytics listener; a listener is already registered.",
                    null
                )
            }

        }
    }

    /**
     * Reads column 0 as an int id and column 1 as a string payload for each row. It records each
     * one with reason MESSAGE_TOO_OLD and returns null.
     */
    override fun apply(arg: Any?): Any? {
        (target as EventStore).let {
            val cursor = arg as Cursor
            // moveToNext steps from the cursor's current position, so only rows after it are read.
            // An empty cursor records nothing.
            while (cursor.moveToNext()) {
                val messageId = cursor.getInt(0)
                val payload = cursor.getString(1)
                it.recordDroppedEvents(messageId, DroppedEvent.Reason.MESSAGE_TOO_OLD, payload)
            }

            return null
        }
    }

    /**
     * Returns whatever the GuardedQuery's execute returns.
     */
    override fun create(): Any? {
        (target as GuardedQuery).let {
            return it.execute()
        }
    }

    /**
     * Passes target and the cast listener on to a_2.p.
     */
    override fun invoke(listener: Any?) {
        (target as b_2.a_2).let {
            a_2.p(
                it,
                listener as b_2
            )
        }
    }

    /**
     * Returns target.a(timeUs) unchanged.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        (target as com.applovin.exoplayer2.e.p_2).let {
            return it.a(timeUs)
        }
    }

    override fun onChanged(value: Any?) {
        (target as MainActivity).let {
            val state = value as ViewState<*>
            // Mengamati LiveData untuk more apps
            if (state is ViewState.Success) {
                val binding: ActivityMainBinding? = it.safeBinding
                // The shimmer is switched off only while the more-apps tab is selected. The list
                // is rebuilt on every Success either way.
                if (binding?.bottomNavigation?.selectedItemId == R.id.menu_more_app) {
                    it.moreAppAdapter.showShimmer = false
                }
                val moreAppAdapter: MoreAppAdapter = it.moreAppAdapter
                val moreApps: List<MoreApp> = state.data as List<MoreApp>
                // Items are cleared and then rebuilt as a flat list: each category header followed
                // by its apps. Two categories with 2 and 3 apps give 7 items.
                moreAppAdapter.items.clear()
                moreApps.forEach { moreApp ->
                    moreAppAdapter.items.add(MoreAppAdapter.HeaderItem(moreApp.category))
                    moreApp.apps.forEach { data ->
                        moreAppAdapter.items.add(
                            MoreAppAdapter.AppItem(
                                data.name, data.package_name, "https://raw.githubusercontent.com/example-dev/host/master/${data.package_name}/icon.png", data.publisher.replace("+", " "), data.category
                            )
                        )
                    }
                }
                // notifyDataSetChanged rebinds every row after the rebuild.
                moreAppAdapter.notifyDataSetChanged()
            } else if (state is ViewState.Error) {
                // Any error opens the store page named by the store_id string resource, not an
                // error message.
                PlayStore.openStore(it, it.getString(R.string.store_id))
            } else if (state is ViewState.Loading) {
                // Loading changes the shimmer and redraws only while the more-apps tab is
                // selected.
                if (it.safeBinding?.bottomNavigation?.selectedItemId == R.id.menu_more_app) {
                    it.moreAppAdapter.showShimmer = state.isLoading
                    it.moreAppAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onVideoCompleted() {
        // target must be a no-argument function, and it runs when the video completes.
        @Suppress("UNCHECKED_CAST")
        (target as () -> Unit).let {
            it()
        }
    }
}
