/*
 * Abstract binding holding a WebView and a WebViewModel variable, and reserving two observable
 * local field slots for its concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.webview.WebViewModel;

public abstract class WebBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;
    public final WebView webView;
    public WebViewModel webState;

    public WebBindingBase(DataBindingComponent dataBindingComponent, View view, WebView webView2) {
        super(dataBindingComponent, view, 2);
        this.webView = webView2;
    }
}
