package app.main

import kotlin.jvm.internal.Ref
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import share.iklan.data.NativeData

class NativeAdLoadAction(val activity: MainActivity, val positionRef: Ref.IntRef, val nativeAds: ArrayList<NativeData<*>>) : (String) -> Unit
{
    // The offset is stored before the ads are handed to the adapter.
    override fun invoke(tag: String) { if (tag == "adnative") { activity.imageAdapter.adCount = positionRef.element; activity.imageAdapter.setItems(nativeAds) } }
}
