/*
 * Shows an AdMob native ad in the staggered layout. setNativeAd registers the layout's views with
 * the ad view and fills in their text, and setStyles applies a StyleNative background.
 */
package share.iklan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import share.iklan.data.StyleNative
import share.iklan.databinding.AdmobNativeStaggeredBinding

/**
 * Wraps the staggered native layout for an AdMob ad; the twin of StartAppNativeView.
 */
class AdmobNativeView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The two-argument inflate adds the layout's views to this frame rather than returning a
     * detached view.
     */
    private val binding = AdmobNativeStaggeredBinding.inflate(LayoutInflater.from(context), this)

    fun setNativeAd(nativeAd: NativeAd) {
        val adView = binding.nativeAdView
        adView.setHeadlineView(binding.primary)
        adView.setBodyView(binding.body)
        adView.setCallToActionView(binding.cta)
        adView.setMediaView(binding.mediaView)
        binding.primary.text = nativeAd.headline
        binding.body.text = nativeAd.body
        binding.cta.text = nativeAd.callToAction
        // This call comes after the asset views are registered, so the ad view links clicks and
        // impressions to them.
        adView.setNativeAd(nativeAd)
    }

    fun setStyles(styles: StyleNative) {
        // A null background leaves the layout's own background in place.
        styles.mainBackgroundColor?.let { binding.background.background = it }
    }
}
