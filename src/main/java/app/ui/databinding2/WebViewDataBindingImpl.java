/*
 * Binds a layout whose only view reference is a web view and which binds no expression, so the
 * dirty flag only drives the binding lifecycle. The constructor maps two views, clears their tags
 * and marks the binding dirty. executeBindings then just clears the flag, and setVariable and
 * onFieldChange accept nothing.
 */
package app.ui.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

/** Binding of upload_documents_web_fragment: the page's web view (binding_1); no expression is bound. */
public final class WebViewDataBindingImpl extends WebViewDataBinding {
    /**
     * All bits are set at the start so that hasPendingBindings reports true until invalidateAll
     * sets the flag to 1 and the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public WebViewDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private WebViewDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (WebView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
