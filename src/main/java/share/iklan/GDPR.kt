package share.iklan

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.gms.internal.ads.ql0
import com.google.android.gms.internal.consent_sdk.zzj
import com.startapp.sdk.adsbase.StartAppSDK
import ads.b_2
import ads.c_2
import y4.e_2
import y4.i0_2
import y4.i_2
import y4.j_2
import y4.k_2
import y4.n0_2
import y4.o0_2
import y4.q_2
import y4.r_2
import y4.s_2
import y4.t0_2
import y4.w0_2
import y4.w_2

/**
 * Object helper for handle user consent.
 */
object GDPR {

    // Passed to AppLovin as the age restricted user flag
    private const val UNDER_AGE_CONSENT = true

    /**
     * Getting user consent for the ads sdk libraries like as admob, applovin and startapp.
     */
    fun getConsentInfo(activity: Activity, useTestDevice: Boolean = false) {
        /**
         * App lovin, one of the ad provider
         */
        AppLovinPrivacySettings.setHasUserConsent(true, activity)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(UNDER_AGE_CONSENT, activity)

        // Start App
        StartAppSDK.setUserConsent(
            activity,
            "pas",
            System.currentTimeMillis(),
            true
        )

        val debugSettings = if (useTestDevice) {
            s6.a_2.a_3(activity).apply {
                c = 1 // "Emulate being in the EEA" during tests
            }
                .a()
        } else null
        val debug = s6.d_2.a_2().apply {
            // Set tag for under age of consent
            a = true
            if (useTestDevice) b = debugSettings
        }

        val consentInfo = o0_2.a(activity).b()
        val parameters = s6.d_2(debug)
        val consentInfoManager = consentInfo.b
        consentInfoManager.c.execute(
            w0_2(
                consentInfoManager,
                activity,
                parameters,
                { loadFormIfAvailable(activity, consentInfo) },
                { formError -> onConsentInfoError(formError) }
            )
        )

    }

    private fun loadFormIfAvailable(activity: Activity, consentInfo: c_2) {
        // A form is available once the info manager holds one
        if ((consentInfo as t0_2).c.b.get() != null) {
            loadForm(activity, consentInfo)
        }
    }

    private fun loadForm(activity: Activity, consentInformation: c_2) {
        val loadForm = o0_2.a(activity).c()
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Method must be call on main thread.")
        }
        val formData = loadForm.b.get()
        if (formData == null) {
            onFormError(zzj(3, "No available form can be built.").a())
        } else {
            val builder = loadForm.a.zzb()
            builder.b = formData
            val consentForm = (ql0(builder.a as e_2, formData).e as n0_2).zzb() as k_2
            val factory = consentForm.e as s_2
            val webViewData = factory.c.zzb()
            val handler = i0_2.a
            a7.a_2.x(handler)
            val webViewConfig = (factory.d as w_2).zzb()
            val webView = r_2(webViewData, handler, webViewConfig)
            consentForm.g = webView
            webView.setBackgroundColor(0)
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = q_2(webView)
            consentForm.i.set(
                j_2(
                    { form -> showConsentForm(consentInformation, activity, form) },
                    { formError -> onFormError(formError) }
                )
            )
            val formWebView = consentForm.g
            val content = consentForm.d
            formWebView.loadDataWithBaseURL(content.a, content.b, "text/html", "UTF-8", null)
            // Time out the form load after ten seconds
            handler.postDelayed(i4.j_2(consentForm, 2), 10000L)
        }
    }

    private fun onConsentInfoError(formError: s6.e_2?) {
        // Errors while updating consent info are ignored
    }

    private fun retryLoadForm(activity: Activity, consentInfo: c_2, formError: s6.e_2?) {
        loadForm(activity, consentInfo)
    }

    private fun onFormError(error: s6.e_2?) {
        // Errors while loading the form are ignored
    }

    private fun showConsentForm(consentInformation: c_2, activity: Activity, form: b_2) {
        if ((consentInformation as t0_2).a.b.getInt("consent_status", 0) == 2) {
            val consentForm = form as k_2
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalStateException("Method must be call on main thread.")
            }
            if (consentForm.h.compareAndSet(false, true)) {
                val callbacks = i_2(
                    consentForm,
                    activity
                )
                val consentForm1 = consentForm.a.registerActivityLifecycleCallbacks(callbacks).run {
                    consentForm.k.set(callbacks)
                    consentForm.b.a = activity
                    Dialog(
                        activity,
                        android.R.style.Theme_Translucent_NoTitleBar
                    )
                }
                consentForm1.setContentView(consentForm.g)
                consentForm1.setCancelable(false)
                val window = consentForm1.window
                if (window == null) {
                    retryLoadForm(activity, consentInformation, zzj(3, "Activity with null windows is passed in.").a())
                } else {
                    window.setLayout(-1, -1)
                    window.setBackgroundDrawable(ColorDrawable(0))
                    consentForm.j.set { formError -> retryLoadForm(activity, consentInformation, formError) }
                    consentForm1.show()
                    consentForm.f = consentForm1
                    consentForm.g.a("UMP_messagePresented", "")
                }
            } else retryLoadForm(activity, consentInformation, zzj(3, "ConsentForm#show can only be invoked once.").a())
        }
    }

}
