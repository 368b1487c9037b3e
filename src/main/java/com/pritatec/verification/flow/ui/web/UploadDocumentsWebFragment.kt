package com.pritatec.verification.flow.ui.web

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.fragment.app.viewModels
import app.result.FileChooserContract
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.upload.documents.UploadDocumentsDependencies
import app.webview.WebViewModel
import app.ui.databinding2.WebViewDataBinding

class UploadDocumentsWebFragment : BaseDialogFragment2("upload_documents_web_screen", SlideDirection.BOTTOM) {

    /**
     * viewModels is lazy, so webHost must be assigned before onCreateView first reads viewModel;
     * otherwise the lateinit access throws.
     */
    private val viewModel by viewModels<WebViewModel> { webHost }

    /**
     * Hands the picked URIs to the pending callback, then clears it so that a later result finds
     * no callback to answer again.
     */
    private val filePickerLauncher = registerForActivityResult(FileChooserContract(0)) { uris ->
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    override fun navigateBack() {
        dismiss()
    }

    lateinit var webHost: UploadDocumentsDependencies
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, b: Bundle?): View? {
        val b = WebViewDataBinding.inflate(inflater, container, false)
        b.viewModel = viewModel

        return b.root
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Both string keys must stay in step with the code that reads this result.
        parentFragmentManager.d0(Bundle().apply {
            putBoolean("UploadDocumentsWebFragmentResultDismissed", true)
        }, "UploadDocumentsWebFragmentResult")
    }

    override fun onStart() {
        super.onStart()
        // Subscribing in onStart adds one subscription on every start, and each one is handed to
        // disposeOnStop.
        disposeOnStop(viewModel.events.actions.subscribe { handleViewAction(it) })
    }
}
