// Stand-in for Unity Ads' WebViewBridgeInterface (not served): the member that
// app/ui/CategoryStateObserver's merged WebView role calls.
package com.unity3d.services.core.webview.bridge

import android.net.Uri
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat

interface WebViewBridgeInterface {
    fun onHandleInvocation(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    )
}
