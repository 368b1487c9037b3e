package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.upload.documents.UploadDocumentsClicks as FunnelClicks
import app.upload.documents.UploadDocumentsDependencies as FunnelWebPage

/**
 * Mode 0 serves the suitability page ([SuitabilityWebDependencies] with [SuitabilityWebClicks]),
 * any other mode a funnel page ([FunnelWebPage] with [FunnelClicks]).
 */
class SuitabilityWebViewClient(
    val mode: Int,
    val page: Any,
    val clicks: Any,
    val url: String
) : WebViewClient() {

    /**
     * Returning true stops the web view from loading the request itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        val host = request?.url?.host
        val pageHost = Uri.parse(url).host

        // A missing view, request or host falls back to default handling.
        if (view == null || request == null || host == null || pageHost == null) {
            return super.shouldOverrideUrlLoading(view, request)
        }

        val uri = request.url.toString()

        // Links the web view can't open are handed to another app
        if (!URLUtil.isValidUrl(uri)) {
            val appContext = when (mode) {
                0 -> (page as SuitabilityWebDependencies).appContext
                else -> (page as FunnelWebPage).appContext
            }
            // Started from the app context, so in a new task.
            try {
                appContext.startActivity(Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this link, so it is ignored.
            }
            return true
        }

        // Both checks are substring matches. Host "a.b.c" contains "b.c", and "logged-out"
        // anywhere in the URL counts as an expired token.
        if (host.contains(pageHost) && uri.contains("logged-out")) {
            when (mode) {
                0 -> (clicks as SuitabilityWebClicks).onTokenExpired.invoke()
                else -> (clicks as FunnelClicks).onTokenExpired.invoke()
            }
            return true
        }

        // Everything else, other hosts included, loads inside the web view.
        return false
    }

}
