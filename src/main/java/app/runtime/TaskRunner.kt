package app.runtime

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList
import android.util.Log
import com.unity3d.services.ads.operation.load.LoadOperationState
import app.runtime.h_2
import app.runtime.u_2
import e8.f0_2
import java.lang.ref.WeakReference

/**
 * Runs one of several unrelated jobs on target, chosen by taskType; target must be of the type
 * that branch casts to, or the cast throws.
 */
class TaskRunner : Runnable {
    val taskType: Int
    val target: Any

    constructor(target: Any, taskType: Int) {
        this.taskType = taskType
        this.target = target
    }
    
    override fun run() {
        when (this.taskType) {
            0 -> {
                val context: Context = this.target as Context
                // Syncs the stored app locales to the framework once on API 33+
                if (Build.VERSION.SDK_INT >= 33) {
                    val componentName: ComponentName =
                        ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    val packageManager: PackageManager = context.getPackageManager()!!
                    // Value 1 is PackageManager's enabled state, so the sync runs only until the
                    // component has been enabled once.
                    if (packageManager.getComponentEnabledSetting(componentName) != 1) {
                        var appLocales: i0.f_2
                        if (i0.a_2.b()) {
                            val iterator: MutableIterator<WeakReference<h_2>>? = h_2.i.iterator()
                            var localeManager: Any? = null
                            // Takes locales from the first live delegate with a context; if that
                            // context has no locale service, or no delegate qualifies, the empty
                            // default is used.
                            while (true) {
                                if (iterator!!.hasNext()) {
                                    val delegate: h_2? = iterator.next().get()
                                    if (delegate != null) {
                                        val delegateContext: Context? = delegate.g()
                                        if (delegateContext != null) {
                                            localeManager = delegateContext.getSystemService("locale")
                                            if (localeManager != null) {
                                                val platformLocales: LocaleList = h_2.b_2.a(localeManager)
                                                appLocales = i0.f_2(i0.i_2(platformLocales))
                                                break
                                            }
                                            appLocales = i0.f_2.b
                                            break
                                        } else {
                                            continue
                                        }
                                    } else {
                                        continue
                                    }
                                } else {
                                    appLocales = i0.f_2.b
                                    break
                                }
                            }
                        } else {
                            appLocales = h_2.e_4 ?: i0.f_2.b
                        }
                        // The stored locale tags are pushed to the platform only when the
                        // framework reports no app locales, so existing platform choices are left
                        // alone.
                        if (appLocales.a.isEmpty()) {
                            val localeTags: String? = u_2.b(context)
                            val systemService: Any? = context.getSystemService("locale")
                            if (systemService != null) {
                                h_2.b_2.b(systemService, h_2.a_2.a(localeTags))
                            }
                        }
                        val packageManager2: PackageManager = context.getPackageManager()!!
                        // Enabling the component with flag 1 marks the sync done so later runs
                        // skip it; flag 1 is PackageManager's don't-kill-app option.
                        packageManager2.setComponentEnabledSetting(componentName, 1, 1)
                    }
                }
                // Set on every run of this branch, including below API 33 and when the sync was
                // already done.
                h_2.h = true
            }
            1 -> {
                val emojiTask: androidx.emoji2.text.l_2.b_2 = this.target as androidx.emoji2.text.l_2.b_2
                emojiTask.c()
            }
            2 -> {
                val owner: f1.l_2 = this.target as f1.l_2
                // Both of these branches always throw after the cast.
                throw NullPointerException()
            }
            3 -> {
                val owner: f1.o = this.target as f1.o
                throw NullPointerException()
            }
            4 -> {
                com.applovin.exoplayer2.ui.f_2.u(this.target as com.applovin.exoplayer2.ui.f_2)
            }
            5 -> {
                val request: f0_2.a_2 = this.target as f0_2.a_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.action + " App may get closed.")
                // Completes the pending result with null so waiters are released after the timeout
                // warning.
                request.b.trySetResult(null)
            }
            else -> {
                LoadOperationState.a(this.target as LoadOperationState)
            }
        }
    }
}
