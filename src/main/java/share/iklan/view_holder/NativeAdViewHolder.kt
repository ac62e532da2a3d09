/*
 * Binds one NativeData item into a recycled row that holds three ad views, one per channel string
 * ("admob", "startapp", "applovin"). bind shows the view for the item's channel and hides the
 * other two. AdMob and StartApp ads are set on their view and then given the same white main
 * background. An AppLovin item's ready-made MaxNativeAdView is moved into the container. An
 * unknown channel changes nothing, so the row keeps what it showed before.
 */
package share.iklan.view_holder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.startapp.sdk.ads.nativead.NativeAdDetails

import share.iklan.data.NativeData
import share.iklan.data.StyleNative
import share.iklan.databinding.ItemNativeStaggeredBinding

class NativeAdViewHolder(private val binding: ItemNativeStaggeredBinding) : RecyclerView.ViewHolder(binding.root) {
  fun bind(item: NativeData<*>) {
    if(item.channel == "admob") {
      val style: StyleNative = StyleNative.Builder()
        .withMainBackgroundColor(ColorDrawable(Color.parseColor("#ffffff")))
        .build()
      (item.data as NativeAd).let {
        // INVISIBLE rather than GONE keeps the hidden views' layout space.
        binding.startappNative.visibility = View.INVISIBLE
        binding.applovinNative.visibility = View.INVISIBLE
        binding.admobNative.visibility = View.VISIBLE
        binding.admobNative.setNativeAd(it)
        binding.admobNative.setStyles(style)
      }
    } else if(item.channel == "startapp") {
      val style: StyleNative = StyleNative.Builder()
        .withMainBackgroundColor(ColorDrawable(Color.parseColor("#ffffff")))
        .build()
      (item.data as NativeAdDetails).let {
        binding.admobNative.visibility = View.INVISIBLE
        binding.applovinNative.visibility = View.INVISIBLE
        binding.startappNative.visibility = View.VISIBLE
        binding.startappNative.setNativeAd(it)
        binding.startappNative.setStyles(style)
      }
    } else if(item.channel == "applovin") {
      // If the data is not a MaxNativeAdView, the cast throws and is ignored, leaving visibility
      // as it was.
      try {
        (item.data as MaxNativeAdView).let {
          binding.startappNative.visibility = View.INVISIBLE
          binding.admobNative.visibility = View.INVISIBLE
          binding.applovinNative.visibility = View.VISIBLE

          // Clears the ad view a previous bind of this recycled holder added, so only one is
          // shown.
          binding.applovinNative.removeAllViewsInLayout()
          // An ad view can only have one parent, so it is taken from a holder that still shows it
          // and added directly rather than copied.
          (it.parent as? ViewGroup)?.removeView(it)
          binding.applovinNative.addView(it)
        }
      } catch (e: Exception) {
      }
    }
  }
}
