/*
 * WebChromeClient that hands every WebView file-chooser request, with its callback and parameters,
 * to one FileChooserHandler.
 */
package app.upload.documents;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.concurrent.FileChooserHandler;

public final class FileChooserClient extends WebChromeClient {
    public final FileChooserHandler fileChooser;

    public FileChooserClient(FileChooserHandler fileChooserHandler) {
        this.fileChooser = fileChooserHandler;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, FileChooserParams fileChooserParams) {
        this.fileChooser.invoke(valueCallback, fileChooserParams);
        // Returning true tells WebView the request is handled here. The handler then owns the
        // ValueCallback and must eventually call it, even with null, or later chooser requests
        // fail.
        return true;
    }
}
