package app.upload.documents

import android.webkit.JavascriptInterface

/** The upload page's window.MobileWebView: the page's exit button closes the screen. */
class UploadDocumentsJsBridge(val clicks: UploadDocumentsClicks) {

    @JavascriptInterface
    fun onExitClick() {
        clicks.onExitClicked.invoke()
    }
}
