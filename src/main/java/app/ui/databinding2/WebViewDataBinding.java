/*
 * Data binding for a layout that holds a WebView and exposes a WebViewModel variable. inflate
 * inflates upload_documents_web_fragment and passes the root view, with DataBindingUtil's default
 * component, to WebViewDataBindingImpl.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.webview.WebViewModel;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings({"common"})
public abstract class WebViewDataBinding extends ViewDataBinding {
    // Bound view model. It starts as null and is not assigned anywhere in this class.
    @SuppressWarnings({"common"})
    public WebViewModel viewModel;

    // Assigned once, in the constructor.
    public final WebView webView;

    public WebViewDataBinding(DataBindingComponent component, View root, WebView webView) {
        super(component, root, 2);
        this.webView = webView;
    }

    public static final int DEFAULT_FLAGS = 0;

    /** Inflates upload_documents_web_fragment and binds it with the app's default component. */
    public static WebViewDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to LayoutInflater. The binding wraps whatever root view
        // that call returns.
        return new WebViewDataBindingImpl(DataBindingUtil.getDefaultComponent(),
            inflater.inflate(app.R.layout.upload_documents_web_fragment, parent, attachToParent));
    }
}
