/*
 * Binding for a layout that holds one TextView and declares no variables, extending
 * ViewDataBinding directly. It keeps a dirty flag so hasPendingBindings can report a pending
 * rebind, and executeBindings clears that flag without writing to the text view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public final class SingleTextBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public long dirtyFlags;
    public final TextView textView;

    public SingleTextBinding(DataBindingComponent dataBindingComponent, View view, TextView textView2) {
        // 0 observable fields, which is why onFieldChange has nothing to handle.
        super(dataBindingComponent, view, 0);
        this.textView = textView2;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object source, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
