package app.main

import kotlin.jvm.internal.Ref
import app.wallpaper.adapter.FavoriteAdapter
import share.iklan.data.NativeData

class NativeAdLoadAction(val adapter: FavoriteAdapter, val countRef: Ref.IntRef, val nativeAds: ArrayList<NativeData<*>>) : (String) -> Unit
{
    // The ad count is stored before the ads are handed to the grid's adapter (Main's or a category's).
    override fun invoke(tag: String) { if (tag == "adnative") { adapter.adCount = countRef.element; adapter.setItems(nativeAds) } }
}
