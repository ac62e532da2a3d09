/*
 * Adapts one target object to several callback interfaces by casting target to whatever type each
 * override needs. A call only works when target has that type. onChanged does most of the work: it
 * draws ViewState updates onto either the favorites screen or the main screen, and kind chooses
 * which one. then reports whether a queued crash report was enqueued and deletes the report's
 * file. The other overrides only forward the call to target.
 */
package com.applovin.exoplayer2.a

import analytics.AnalyticsProxy
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.sikabustudio.bts_suga_wallpaper.R
import eltelin.lunak.wallpaper.databinding.ActivityMainBinding
import app.main.NativeAdCollector
import app.main.NativeAdLoadAction
import events.Listener
import guard.ListenerHolder
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.internal.Ref
import logging.Logger
import eltelin.lunak.wallpaper.presentation.screen.favorite.FavoriteActivity
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import persistence.GuardedUpdate
import report.QueuedReport
import share.core.base.ViewState
import share.core.model.Image
import share.iklan.data.NativeData

/**
 * target is cast per override. In onChanged, kind equal to 6 means FavoriteActivity, and any
 * other value is treated as MainActivity.
 */
class ImageListObserver(@JvmField val target: Any, @JvmField val kind: Int) :
    com.applovin.exoplayer2.l.p_2.a_2<Any?>, ListenerHolder.Callback<Any?>, Listener, Continuation<Any?, Any?>, OnCompleteListener<Any?>, Observer<Any?> {
    /**
     * Forwards the lifecycle call to the proxy's current eventLogger, so the logger in place at
     * call time gets it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        (target as AnalyticsProxy).let {
            it.eventLogger.onActivityCreated(savedInstanceState)
        }
    }

    /**
     * Returns true when the report was enqueued, even if deleting its file then fails. In that
     * case only a warning is logged. A failed task is logged with its exception and gives false.
     */
    override fun then(task: Task<Any?>): Any? {
        val enqueued: Boolean
        if (task.isSuccessful) {
            val report = task.result as QueuedReport
            Logger.instance.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getReportId())
            val reportFile = report.getReportFile()
            if (reportFile.delete()) {
                Logger.instance.debug("Deleted report file: " + reportFile.getPath())
            } else {
                Logger.instance.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null)
            }
            enqueued = true
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.exception
            )
            enqueued = false
        }
        return enqueued
    }

    /**
     * cancel(false) cancels the scheduled future once the task finishes, whatever the task's
     * outcome. A run that is already in progress is not interrupted.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).let {
            it.cancel(false)
        }
    }

    override fun create(): Any? {
        (target as GuardedUpdate).let {
            return it.execute()
        }
    }

    /**
     * Passes target and the cast listener on to a_2.h.
     */
    override fun invoke(listener: Any?) {
        (target as b_2.a_2).let {
            a_2.h(
                it,
                listener as b_2
            )
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            6 -> (target as FavoriteActivity).let {
                val state = value as ViewState<*>

                // A Loading state with isLoading false leaves the empty-favorites view as it is.
                // Only true hides it.
                if (state is ViewState.Loading) {
                    if (state.isLoading) {
                        it.binding.noFavorite.visibility = View.GONE
                    }
                } else if (state is ViewState.Success) {
                    // The empty-favorites view shows only when the success list is empty, so an
                    // empty list still calls setItems with no items.
                    it.binding.noFavorite.visibility =
                        if ((state.data as List<*>).isEmpty()) View.VISIBLE else View.GONE
                    // Every Image is wrapped in NativeData(false, image = image) before it reaches
                    // the adapter, so state.data must hold Image values.
                    val images = (state.data as Iterable<Image>).map { image -> NativeData(false, image = image) }.toMutableList()
                    it.adapter.setItems(images)
                } else if (state is ViewState.Error) {
                    state.throwable.printStackTrace()
                }
            }
            else -> (target as MainActivity).let {
                val state = value as ViewState<*>
                if (state is ViewState.Success) {
                    val binding: ActivityMainBinding? = it.safeBinding
                    // The recent list's loading flag is cleared only while the recent tab is
                    // selected.
                    if (binding?.bottomNavigation?.selectedItemId == R.id.menu_recent) {
                        it.imageAdapter.loading = false
                    }
                    val nativeUnit = it.nativeUnit
                    // nativeUnit.onCreate is called again on every Success state.
                    nativeUnit.onCreate(it, false)
                    // The list is built from viewModel.images, not from state.data.
                    val images = ArrayList<NativeData<*>>(it.viewModel.images.toList().map { image -> NativeData(false, image = image) })
                    // If viewModel.images is empty, the adapter is not touched and keeps whatever
                    // items it showed before.
                    if (!it.viewModel.images.isEmpty()) {
                        // The two Ref.IntRef boxes are shared by the collector and the load
                        // action, so their changes show up here. The counter starts at 1 and
                        // insertedCount starts at 0.
                        val adCounter = Ref.IntRef().apply { element = 1 }
                        val insertedCount = Ref.IntRef()
                        nativeUnit.setOnInsertAd("adnative",
                            NativeAdCollector(adCounter, images, insertedCount),
                            NativeAdLoadAction(it.imageAdapter, insertedCount, images)
                        )
                        // insertedCount.element is read right after setOnInsertAd returns, so only changes
                        // made during that call are counted.
                        it.imageAdapter.adCount = insertedCount.element
                        it.imageAdapter.setItems(images)
                    }
                } else if (state is ViewState.Error) {
                    // If the throwable has no message, toString on the null message shows the text
                    // "null".
                    Toast.makeText(it, state.throwable.message.toString(), Toast.LENGTH_SHORT).show()
                } else if (state is ViewState.Loading) {
                    // Loading changes redraw the list only while the recent tab is selected.
                    // notifyDataSetChanged rebinds every row.
                    if (it.safeBinding?.bottomNavigation?.selectedItemId == R.id.menu_recent) {
                        it.imageAdapter.loading = state.isLoading
                        it.imageAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
