package app.main

import kotlin.jvm.internal.Ref
import share.iklan.data.NativeData

class NativeAdCollector(val offsetRef: Ref.IntRef, val nativeAds: ArrayList<NativeData<*>>, val countRef: Ref.IntRef) : (NativeData<*>, String) -> Unit
{
    // Inserts the loaded ad at offset * 3 while that slot is inside the list, then advances the offset and the ad count.
    override fun invoke(adView: NativeData<*>, tag: String) { if (tag == "adnative") with (offsetRef) { val pos = element * 3; if (pos < nativeAds.size) { nativeAds.add(pos, adView); element += 3; countRef.element++ } } }
}
