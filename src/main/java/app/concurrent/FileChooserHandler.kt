package app.concurrent

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.pritatec.verification.flow.ui.web.UploadDocumentsWebFragment

/**
 * Opens the file picker for the upload page's file input: a chooser still waiting is answered with
 * null first (the web view offers no further chooser until it is answered), then the new callback
 * waits for the picker's result.
 */
class FileChooserHandler(val fragment: UploadDocumentsWebFragment) :
    (ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Unit {

    override fun invoke(callback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?) {
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = callback
        val intent = params?.createIntent() ?: return
        fragment.filePickerLauncher.launch(intent)
    }
}
