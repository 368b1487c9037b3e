/*
 * Binds the account_fragment layout, which holds one GeneralContentView and declares no variables,
 * so the binding keeps a single dirty bit. invalidateAll raises that bit and requests a rebind,
 * and executeBindings clears it without touching any view. The content view is reached only
 * through the public contentView field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.pritatec.core.ui.content.GeneralContentView;

public final class GeneralContentBinding extends ViewDataBinding {
    public final GeneralContentView contentView;
    public long mDirtyFlags;
    public static final int defaultIndex = 0;

    public GeneralContentBinding(DataBindingComponent bindingComponent, View root, GeneralContentView contentView) {
        super(bindingComponent, root, 0);
        this.contentView = contentView;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, so hasPendingBindings reports true from here until the next
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The constructor registers no observable fields (count 0), so there is never a change to
        // report.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // account_fragment declares no variable.
        return false;
    }

    /** Inflates account_fragment; the account module's mapper creates the binding that its root tag names. */
    public static GeneralContentBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached and its layout_
        // attributes get no parent params, so the caller must attach it.
        return androidx.databinding.DataBindingUtil.<GeneralContentBinding>inflate(inflater, app.R.layout.account_fragment, null, false);
    }
}
