package com.pritatec.verification.flow.ui.web

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.fragment.app.viewModels
import app.concurrent.FileChooserHandler
import app.result.FileChooserContract
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.upload.documents.FileChooserClient
import app.upload.documents.UploadDocumentsAction
import app.upload.documents.UploadDocumentsClicks
import app.upload.documents.UploadDocumentsDependencies
import app.upload.documents.UploadDocumentsJsBridge
import app.webview.SuitabilityWebViewClient
import app.webview.WebViewModel
import app.ui.databinding2.WebViewDataBinding

class UploadDocumentsWebFragment : BaseDialogFragment2("upload_documents_web_screen", SlideDirection.BOTTOM) {

    /**
     * Built by the vmProviderFactory that the injector sets; created on first access, it starts
     * loading the page's access token at once.
     */
    internal val viewModel by viewModels<WebViewModel> { vmProviderFactory }

    /**
     * Hands the picked URIs to the pending callback, then clears it so that a later result finds
     * no callback to answer again.
     */
    val filePickerLauncher = registerForActivityResult(FileChooserContract(0)) { uris ->
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    override fun navigateBack() {
        dismiss()
    }

    /** The page's context, config and strings; the page load reads them as [webPage]. */
    lateinit var webHost: UploadDocumentsDependencies
    val webPage: UploadDocumentsDependencies get() = webHost
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, b: Bundle?): View? {
        val b = WebViewDataBinding.inflate(inflater, container, false)
        b.viewModel = viewModel

        return b.root
    }

    /** The web view's binding; throws before onViewCreated and after onDestroyView. */
    fun requireBinding(): WebViewDataBinding = getBinding() as WebViewDataBinding

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Both string keys must stay in step with the code that reads this result.
        parentFragmentManager.setFragmentResult("UploadDocumentsWebFragmentResult", Bundle().apply {
            putBoolean("UploadDocumentsWebFragmentResultDismissed", true)
        })
    }

    override fun onStart() {
        super.onStart()
        // Subscribing in onStart adds one subscription on every start, and each one is handed to
        // disposeOnStop. Each access token the view model loads opens the page for it.
        disposeOnStop(viewModel.state.toWebView.subscribe { loadPage(it as String) })
    }

    /**
     * Loads the upload page for [token]: the client hands links the web view can't open to other
     * apps and reloads the session when the page reports a logged-out token; the page's file inputs
     * open the file picker and its exit button closes the screen.
     */
    private fun loadPage(token: String) {
        val webView = requireBinding().webView
        val clicks = UploadDocumentsClicks(UploadDocumentsAction(this, 1), UploadDocumentsAction(this, 2))
        // Only flavor "production" gets the first template; every other flavor gets the second.
        val urlTemplate = webPage.strings.getString(if (webPage.appConfig.flavor == "production") 2132019263 else 2132019264)
        // The token fills the template's placeholder. The same url goes to the client and to loadUrl.
        val url = String.format(urlTemplate, token)
        webView.webViewClient = SuitabilityWebViewClient(1, webPage, clicks, url)
        webView.webChromeClient = FileChooserClient(FileChooserHandler(this))
        // The bridge and settings are set before loadUrl, because an added JavaScript interface only
        // appears on pages loaded afterwards.
        webView.addJavascriptInterface(UploadDocumentsJsBridge(clicks), "MobileWebView")
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.loadUrl(url)
    }
}
