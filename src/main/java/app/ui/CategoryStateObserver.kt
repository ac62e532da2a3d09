/*
 * Drives a category screen from view-model states and forwards WebView messages to a bridge,
 * casting its untyped target in each callback. On success it wraps the loaded images in a list,
 * lets the native ad unit insert ads into it, then stores the insertion count and sets the items.
 */
package app.ui

import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import app.main.NativeAdCollector
import app.main.NativeAdLoadAction
import app.listener.ValueListener
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import kotlin.jvm.internal.Ref
import org.json.JSONException
import eltelin.lunak.wallpaper.presentation.screen.category.CategoryActivity
import share.core.base.ViewState
import share.iklan.data.NativeData

class CategoryStateObserver(val target: Any) : ValueListener, WebViewCompat.WebMessageListener, Observer<ViewState<*>> {
    override fun onChanged(state: ViewState<*>) {
        val activity = target as CategoryActivity
        val adapter = activity.adapter
        if(state is ViewState.Success) {
            adapter.loading = false
            activity.nativeUnit.onCreate(activity, false)

            val items = ArrayList<NativeData<*>>(activity.viewModel.images.toList().map { image -> NativeData(false, image = image) })
            // With no images the list is never set, so the adapter keeps its previous items
            // although loading is already off.
            if(activity.viewModel.images.isNotEmpty()) {
                // adCounter starts at 1 and insertedCount at 0; because they are shared refs, the
                // condition and action given to setOnInsertAd can update the same counts and list.
                val adCounter = Ref.IntRef()
                adCounter.element = 1
                val insertedCount = Ref.IntRef()
                val insertCondition = NativeAdCollector(adCounter, items, insertedCount)
                val insertAction = NativeAdLoadAction(activity.adapter, insertedCount, items)
                activity.nativeUnit.setOnInsertAd("adnative", insertCondition, insertAction)
                // Reads the count as it stands once setOnInsertAd returns.
                adapter.adCount = insertedCount.element
                adapter.setItems(items)
            }
        } else if(state is ViewState.Error) {
            Toast.makeText(activity, state.throwable.message.toString(), Toast.LENGTH_SHORT).show()
        } else if(state is ViewState.Loading) {
            adapter.loading = state.isLoading
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * This callback casts target to WebViewBridgeInterface, so the observer must be built with a
     * bridge to receive messages.
     */
    @Throws(JSONException::class)
    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    ) {
        (target as WebViewBridgeInterface).onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy)
    }
}
