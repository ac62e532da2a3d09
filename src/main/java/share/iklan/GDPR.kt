package share.iklan

import android.app.Activity
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.startapp.sdk.adsbase.StartAppSDK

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
        // Always marks the user as age restricted, because UNDER_AGE_CONSENT is fixed to true.
        AppLovinPrivacySettings.setIsAgeRestrictedUser(UNDER_AGE_CONSENT, activity)

        // Start App
        StartAppSDK.setUserConsent(
            activity,
            "pas",
            System.currentTimeMillis(),
            true
        )

        // Without a test device, the real geography decides whether consent is required.
        val debugSettings = if (useTestDevice) {
            ConsentDebugSettings.Builder(activity)
                // "Emulate being in the EEA" during tests
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build()
        } else null
        val parametersBuilder = ConsentRequestParameters.Builder().apply {
            // Set tag for under age of consent
            setTagForUnderAgeOfConsent(true)
            // Applied only for test devices, so debugSettings is non-null whenever it is set here.
            if (useTestDevice) setConsentDebugSettings(debugSettings)
        }

        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
        val parameters = parametersBuilder.build()
        // The form is loaded only after the consent info update succeeds. A failed update ends the
        // flow with nothing shown.
        consentInfo.requestConsentInfoUpdate(
            activity,
            parameters,
            { loadFormIfAvailable(activity, consentInfo) },
            { formError -> onConsentInfoError(formError) }
        )

    }

    private fun loadFormIfAvailable(activity: Activity, consentInfo: ConsentInformation) {
        // A form is available once the info manager holds one
        if (consentInfo.isConsentFormAvailable) {
            loadForm(activity, consentInfo)
        }
    }

    /**
     * Loading alone shows nothing; showConsentForm still checks that consent is required.
     */
    private fun loadForm(activity: Activity, consentInformation: ConsentInformation) {
        UserMessagingPlatform.loadConsentForm(
            activity,
            { form -> showConsentForm(consentInformation, activity, form) },
            { formError -> onFormError(formError) }
        )
    }

    private fun onConsentInfoError(formError: FormError?) {
        // Errors while updating consent info are ignored
    }

    /**
     * formError is ignored, so an error and a normal dismissal both lead to a reload.
     */
    private fun retryLoadForm(activity: Activity, consentInfo: ConsentInformation, formError: FormError?) {
        loadForm(activity, consentInfo)
    }

    private fun onFormError(error: FormError?) {
        // Errors while loading the form are ignored
    }

    // Shows the form while consent is required; once it is dismissed the form is loaded again, and shown
    // again only if consent is still required.
    private fun showConsentForm(consentInformation: ConsentInformation, activity: Activity, form: ConsentForm) {
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            // Each dismissal, with or without an error, loads a new form. The cycle stops once the
            // status is no longer REQUIRED.
            form.show(activity) { formError -> retryLoadForm(activity, consentInformation, formError) }
        }
    }

}
